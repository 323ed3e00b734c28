package unnamed;

import android.media.MediaRecorder;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/** While a voice take records: shows the elapsed m:ss and the input level (0..100), ten times a second. */
public final class RecordingTicker implements Runnable {
    public final long startedAt;
    public final TextView elapsed;
    public final ProgressBar level;
    public final Handler handler;
    public final MediaRecorder recorder;

    public RecordingTicker(long startedAt, TextView elapsed, ProgressBar level, Handler handler, MediaRecorder recorder) {
        this.startedAt = startedAt;
        this.elapsed = elapsed;
        this.level = level;
        this.handler = handler;
        this.recorder = recorder;
    }

    @Override
    public void run() {
        long seconds = (System.currentTimeMillis() - startedAt) / 1000L;
        elapsed.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        int amplitude;
        try {
            amplitude = recorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            amplitude = 0;
        }
        // getMaxAmplitude runs 0..32767; the bar shows it on a 0..100 scale.
        level.setProgress(Math.min(100, amplitude * 100 / 32767));
        handler.postDelayed(this, 100L);
    }
}
