package unnamed;

public interface MediaCallback {
    /**
     * May throw ExportFailure, the same type that onError receives.
     */
    FrameSink fetch(Request2 request) throws ExportFailure;

    boolean handle(int type, Request2 request);

    void onError(ExportFailure error);

    void onProgress(int value);

    void seekTo(long value);
}
