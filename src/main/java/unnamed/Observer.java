package unnamed;

/** Receives the values of an observed source, or the error that ended it. */
public interface Observer {
    void onNext(Object value);

    void onError(Throwable error);
}
