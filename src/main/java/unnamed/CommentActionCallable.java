/*
 * Runs one of two actions on a TvComment from a BaseActivity, chosen by kind, and returns
 * KotlinUnit.INSTANCE. Kind 0 copies the comment body to the system clipboard under the label
 * "comment" and shows a "Copied." toast. Any other kind opens the profile of the comment's author.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dranotix.dranotix.profile.ProfileActivity;

public final class CommentActionCallable implements Action2 {
    public final int kind;
    public final BaseActivity context;
    public final TvComment comment;

    public CommentActionCallable(BaseActivity context, TvComment comment, int kind) {
        this.kind = kind;
        this.context = context;
        this.comment = comment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
                Context context = this.context;
                // The "clipboard" service name is the value of Context.CLIPBOARD_SERVICE, which is
                // why the cast to ClipboardManager holds.
                Object systemService = context.getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("comment", this.comment.body));
                BiometricLoginHelper.showToast(context, "Copied.");
                return kotlinUnit;
            }
            default: {
                KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
                Context context = this.context;
                String profileExtra = ProfileActivity.EXTRA_USERNAME;
                // The leading "@" is removed from authorName before ProfileIntents builds the
                // intent, so "@user" becomes "user", while a name without the prefix passes
                // through unchanged.
                context.startActivity(ProfileIntents.forHandle(context, Strings.removePrefix(this.comment.authorName, "@")));
                return kotlinUnit;
            }
        }
    }
}
