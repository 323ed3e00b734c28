package unnamed;

public interface MediaCallback {
    /**
     * May throw ao1, the same type that onError receives.
     */
    FrameSink fetch(Request2 request) throws ao1;

    boolean handle(int type, Request2 request);

    void onError(ao1 error);

    void onProgress(int value);

    void seekTo(long value);
}
