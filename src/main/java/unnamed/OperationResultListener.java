package unnamed;

/** Takes the result of a finished operation. */
public interface OperationResultListener {
    void onResult(Object result);
}
