/*
 * Callback that receives integer progress updates and a completion signal.
 */
package unnamed;

public interface ProgressCallback {
    void onFinished();

    void onProgress(int num);
}
