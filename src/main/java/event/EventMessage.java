package event;

/**
 * EventBus payload: a code telling what happened and an optional value that goes with it.
 */
public class EventMessage<T> {
    private int code;
    private T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Same value as getCode.
     */
    public int getType() {
        return code;
    }

    public T getData() {
        return data;
    }
}
