package unnamed;

import android.os.Handler;
import android.widget.TextView;

import java.util.Locale;

/**
 * A task that re-posts itself while something runs. Kind 1: shows the time since startedAt as m:ss
 * on a label, once a second.
 */
public final class PollTask implements Runnable {
    public final int kind;
    public final long startedAt;
    public final TextView label;
    public final Handler handler;

    public PollTask(long startedAt, TextView label, Handler handler) {
        this.kind = 1;
        this.startedAt = startedAt;
        this.label = label;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                long seconds = Math.max(0L, System.currentTimeMillis() - startedAt) / 1000L;
                label.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
                handler.postDelayed(this, 1000L);
                return;
            }
            default:
                throw new IllegalStateException("PollTask kind " + kind);
        }
    }
}
