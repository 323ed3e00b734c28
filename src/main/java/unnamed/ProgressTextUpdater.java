package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Step 0 shows the editor-opening text, step 2 a download's progress; any other step shows the
 * saving text. Steps 0 and 1 set the bar to 1000.
 */
public final class ProgressTextUpdater implements Runnable {
    public final int step;
    public final TextView label;
    public final ProgressBar progressBar;
    /** Step 2: the fraction done (0 to 1) and the status text shown with it. */
    public final float fraction;
    public final String status;

    public ProgressTextUpdater(TextView textView, ProgressBar progressBar, int i) {
        this.step = i;
        this.label = textView;
        this.progressBar = progressBar;
        this.fraction = 0f;
        this.status = null;
    }

    /** Step 2: shows a download's progress, the bar out of 1000, with its status text. */
    public ProgressTextUpdater(ProgressBar progressBar, float fraction, TextView textView, String status) {
        this.step = 2;
        this.label = textView;
        this.progressBar = progressBar;
        this.fraction = fraction;
        this.status = status;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.step) {
            case 2:
                this.label.setText(this.status);
                this.progressBar.setProgress((int) (this.fraction * 1000));
                return;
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
