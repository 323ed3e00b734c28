/*
 * Wraps a bitmap with FrameInput.fromBitmap and submits it to one of two sessions held in static
 * caches on MediaAudioUtils, returning the PendingTask that session gives back. invoke picks the
 * session by kind, and both static helpers can also be called directly.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * kind 0 runs the face finder (waveformCache) and any other kind the segmenter (frameCache). Both
 * take the same bitmap.
 */
public final class BitmapProcessor implements Action2 {
    public final int kind;
    public final Bitmap bitmap;

    public BitmapProcessor(int i, Bitmap bitmap) {
        this.kind = i;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Bitmap bitmap = this.bitmap;
        switch (i) {
            case 0:
                return processWaveform(bitmap);
            default:
                return processFrame(bitmap);
        }
    }

    /**
     * The cached value is cast to SegmenterSession, so the cache must hold that type or a
     * ClassCastException follows.
     */
    public static PendingTask processFrame(Bitmap bitmap) {
        return ((SegmenterSession) MediaAudioUtils.frameCache.getValue()).process(FrameInput.fromBitmap(bitmap));
    }

    public static PendingTask processWaveform(Bitmap bitmap) {
        MediaAudioUtils mediaAudioUtils = MediaAudioUtils.INSTANCE;
        return ((ProbeSession) MediaAudioUtils.waveformCache.getValue()).process(FrameInput.fromBitmap(bitmap));
    }
}
