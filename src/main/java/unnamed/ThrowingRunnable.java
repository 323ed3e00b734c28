/*
 * Task contract whose run may fail with FrameError or ParseFailure.
 */
package unnamed;

public interface ThrowingRunnable {
    void run() throws FrameError, ParseFailure;
}
