package unnamed;

public interface MediaCallback {
    /**
     * May throw ExportFailure, the same type that onError receives.
     */
    FrameSink fetch(TrackFormat request) throws ExportFailure;

    boolean handle(int type, TrackFormat request);

    void onError(ExportFailure error);

    void onProgress(int value);

    void seekTo(long value);
}
