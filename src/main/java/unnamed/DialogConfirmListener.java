package unnamed;

import android.content.DialogInterface;

import com.dranotix.dranotix.profile.PostDetailActivity;

/** The confirm button of the post detail prompts: action 0 deletes the post, 1 hides or unhides it. */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final PostDetailActivity activity;
    public final int action;

    public DialogConfirmListener(PostDetailActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.action == 0) {
            this.activity.deletePost();
        } else {
            this.activity.toggleVisibility();
        }
    }
}
