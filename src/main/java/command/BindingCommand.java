package command;

/**
 * A command a layout binds to a view event (see viewadapter.ViewAdapter).
 */
public class BindingCommand<T> {
    private final Action execute;

    public BindingCommand(Action execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
