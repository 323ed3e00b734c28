package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.feed.ImmersivePostActivity;

/**
 * Kind 0: the answer to blocking a post's author from the post viewer. A block closes the viewer,
 * whose posts may be theirs; a refusal says so.
 */
public final class ImmersivePostCallback implements ResultFunction {
    public final ImmersivePostActivity activity;
    public final int kind;

    public ImmersivePostCallback(ImmersivePostActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ok) {
        if (this.activity.isFinishing()) {
            return KotlinUnit.INSTANCE;
        }
        if (Boolean.TRUE.equals(ok)) {
            Toast.makeText(this.activity, "Blocked. You won't see their posts.", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, "Couldn't block \u2014 try again.", Toast.LENGTH_SHORT).show();
        }
        return KotlinUnit.INSTANCE;
    }
}
