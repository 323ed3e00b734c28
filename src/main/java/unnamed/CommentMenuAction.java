package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dranotix.dranotix.profile.ProfileActivity;

/**
 * An item of the TV chat comment menu that needs only the activity: kind 0 copies the comment's
 * text, 1 opens its author's profile.
 */
public final class CommentMenuAction implements Action2 {
    public final Activity activity;
    public final TvComment comment;
    public final int kind;

    public CommentMenuAction(Activity activity, TvComment comment, int kind) {
        this.activity = activity;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("comment", comment.body));
                Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
            }
        } else {
            String handle = Strings.removePrefix(comment.authorName, "@");
            activity.startActivity(new Intent(activity, ProfileActivity.class).putExtra("handle", handle));
        }
        return KotlinUnit.INSTANCE;
    }
}
