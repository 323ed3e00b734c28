package unnamed;

import com.dranotix.dranotix.chat.ShareReceiverActivity;

/**
 * Kind 2: shows an upload's progress in the share-into-chat dialog: the status text, and the bar
 * (out of 1000) at the fraction sent. Nothing happens while the dialog isn't shown.
 */
public final class StatusProgressTask implements Runnable {
    public final ShareReceiverActivity activity;
    public final String status;
    public final float fraction;
    public final int kind;

    public StatusProgressTask(ShareReceiverActivity activity, String status, float fraction, int kind) {
        this.activity = activity;
        this.status = status;
        this.fraction = fraction;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.activity.statusView != null) {
            this.activity.statusView.setText(this.status);
        }
        if (this.activity.progressBar != null) {
            this.activity.progressBar.setIndeterminate(false);
            this.activity.progressBar.setMax(1000);
            this.activity.progressBar.setProgress((int) (this.fraction * 1000));
        }
    }
}
