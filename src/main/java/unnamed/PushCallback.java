package unnamed;

/** Told on the main thread whether the backend took the push-token change. */
public interface PushCallback {
    void onResult(boolean ok);
}
