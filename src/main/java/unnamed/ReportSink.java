/*
 * Listener for info and debug messages, progress in milliseconds, pause and finish.
 */
package unnamed;

public interface ReportSink {
    void onInfo(String message);

    void onDebug(String message);

    void onFinish();

    void onPause();

    void onProgress(long millis);
}
