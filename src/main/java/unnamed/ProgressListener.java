/*
 * Receives typed events carrying a payload, then a completion signal.
 */
package unnamed;

public interface ProgressListener {

    void onFinished();

    void onEvent(int type, Object obj);
}
