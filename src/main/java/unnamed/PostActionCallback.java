package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.feed.ImmersivePostActivity;

/**
 * Kind 4: the answer to deleting a post from the post viewer (ok, server reply). A deleted post
 * leaves the viewer; a refusal says so.
 */
public final class PostActionCallback implements Function2 {
    public final int kind;
    public final ImmersivePostActivity activity;
    public final ImmersivePost post;

    public PostActionCallback(int kind, ImmersivePostActivity activity, ImmersivePost post) {
        this.kind = kind;
        this.activity = activity;
        this.post = post;
    }

    @Override
    public Object invoke(Object ok, Object response) {
        if (this.activity.isFinishing()) {
            return KotlinUnit.INSTANCE;
        }
        if (Boolean.TRUE.equals(ok)) {
            new PostAction(this.post, this.activity, 1).invoke();
            Toast.makeText(this.activity, "Post deleted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity, "Couldn't delete that post.", Toast.LENGTH_SHORT).show();
        }
        return KotlinUnit.INSTANCE;
    }
}
