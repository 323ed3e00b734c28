/*
 * A callback that receives a failure code, its cause and raw feedback bytes.
 */
package unnamed;

public interface FailureReporter {

    void reportFailure(int failureCode, Throwable cause, byte[] feedback);
}
