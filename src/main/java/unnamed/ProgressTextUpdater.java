package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Step 0 shows the editor-opening text; any other step shows the saving text. Both set the bar to
 * 1000 whatever the step.
 */
public final class ProgressTextUpdater implements Runnable {
    public final int step;
    public final TextView label;
    public final ProgressBar progressBar;

    public ProgressTextUpdater(TextView textView, ProgressBar progressBar, int i) {
        this.step = i;
        this.label = textView;
        this.progressBar = progressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.step) {
            case 0:
                this.label.setText("Opening the editor…");
                this.progressBar.setProgress(1000);
                return;
            default:
                this.label.setText("Saving…");
                this.progressBar.setProgress(1000);
                return;
        }
    }
}
