package unnamed;

import android.graphics.Bitmap;

/**
 * kind 0 runs the waveform analyzer and any other kind runs the frame analyzer. Both take the same
 * bitmap.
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

    public static AsyncResult processFrame(Bitmap bitmap) {
        // The analyzer is fetched from frameCache on every call. The asynchronous result is
        // returned without waiting for it to finish.
        return ((FrameAnalyzerImpl) ((FrameAnalyzer) MediaAudioUtils.frameCache.getValue())).process(FrameInput.fromBitmap(bitmap));
    }

    public static AsyncResult processWaveform(Bitmap bitmap) {
        MediaAudioUtils mediaAudioUtils = MediaAudioUtils.INSTANCE;
        return ((WaveformAnalyzerImpl) ((WaveformAnalyzer) MediaAudioUtils.waveformCache.getValue())).process(FrameInput.fromBitmap(bitmap));
    }
}
