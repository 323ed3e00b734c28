package unnamed;

/** Receives the answer of a call to the measurement service (null when there is none). */
public interface TaskCallback {
    void complete(Object result);
}
