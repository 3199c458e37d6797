package observer;

import io.reactivex.Observer;

/**
 * An observer of one API call; the caller handles each of its events.
 */
public abstract class ApiObserver<T> implements Observer<T> {
}
