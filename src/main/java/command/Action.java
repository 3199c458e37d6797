package command;

/**
 * What a {@link BindingCommand} runs.
 */
public interface Action {
    void call();
}
