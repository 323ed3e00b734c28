package unnamed;

/**
 * Receives integer progress reports and a separate completion call.
 */
public interface Callback5 {
    void onFinished();

    void onProgress(int num);
}
