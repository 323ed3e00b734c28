/*
 * Builds and shows a dialog with a label and a horizontal bar as soon as it is constructed, and
 * the user cannot cancel it. The caller then reports finished sends through update and closes the
 * dialog with dismiss.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatThreadActivity;

/** A dialog counting the sends of a forward to several chats: "Forwarding… 3 of 6". */
public final class ProgressTracker {
    public final int total;
    public final AlertDialog dialog;
    public final ProgressBar bar;
    public final TextView label;

    public ProgressTracker(ChatThreadActivity activity, int total) {
        this.total = total;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = Dimens.dp(activity, 20);
        box.setPadding(pad, pad, pad, pad / 2);
        this.label = new TextView(new android.view.ContextThemeWrapper(activity, R.style.DranoTixDialogTheme));
        this.bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // A max of at least 1 keeps the bar usable when total is 0.
        this.bar.setMax(Math.max(total, 1));
        box.addView(this.label);
        box.addView(this.bar, new LinearLayout.LayoutParams(-1, Dimens.dp(activity, 8)));
        this.dialog = new AlertDialog.Builder(activity, R.style.DranoTixDialogTheme).setTitle("Forwarding")
                .setView(box).setCancelable(false).create();
        // Sets the label to "0 of total" before the dialog first appears.
        update(0);
        this.dialog.show();
    }

    /** done sends of the total have finished (sent or failed). */
    public void update(int done) {
        this.bar.setProgress(done);
        // The label caps done at total, so an overcount of 7 with a total of 6 still reads "6 of
        // 6".
        this.label.setText("Forwarding\u2026 " + Math.min(done, this.total) + " of " + this.total);
    }

    public void dismiss() {
        // Dismissing only while the dialog is showing lets dismiss be called more than once.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
