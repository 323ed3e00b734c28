/*
 * Declares the operations of a video sink that consumes frames: surface and frame-callback setup,
 * frame queueing and scheduling, timing, rate and offset control, seeking, effects, and
 * end-of-input, drain, pause, clear and release steps.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface VideoEncoderSink{
    void setFrameCallback(FrameListener callback);
    void configureSurface(Surface surface, Dimensions dimensions);
    boolean queueFrame(long v, FrameRequest frameRequest);
    Surface getInputSurface();
    void release();
    void setInputBuffersEnabled(boolean z);
    void setTimeInfo(TimeOffsets offsets);
    void setPlaybackRate(float playbackRate);

    void signalEndOfInput();
    void drain();

    void clearState();
    void pause();
    /**
     * canScheduleFrame and seekBottom are the only members declared to throw, both with
     * MediaCodecWrapperException.
     */
    boolean canScheduleFrame(TrackFormat delayedFrameReading) throws MediaCodecWrapperException;
    boolean hasOutput();
    void submitBuffers(int gpuId, long presentationTimeUs, TrackFormat format, List metadataList);
    void seekBottom(long targetPositionUs, long elapsedRealtimeUs) throws MediaCodecWrapperException;
    boolean clearOverlayRequested();
    void clearCodec();

    void setSeekBottomVideo(boolean seekTo);

    boolean checkReady(boolean seekTo);

    void close();

    void setOffsetUs(long offsetUs);

    void setMode(int mode);

    void setEffects(List effects);
}
