/*
 * Callback that receives a toggle result and a count, writes them into the shared ImmersivePost
 * and redraws that row in the activity's adapter.
 */
package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.feed.ImmersivePostActivity;

// Applies a toggle result to the post; a negative count restores the previous values and asks the user to sign in.
public final class TvHandleResultCallback implements Function2 {
    public final ImmersivePostActivity activity;
    public final ImmersivePost state;
    public final boolean signedIn;
    public final int handleId;
    public final int position;

    public TvHandleResultCallback(ImmersivePostActivity activity, ImmersivePost state, boolean signedIn, int handleId, int position) {
        this.activity = activity;
        this.state = state;
        this.signedIn = signedIn;
        this.handleId = handleId;
        this.position = position;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean toggled = (Boolean) first;
        int count = (Integer) second;
        ImmersivePostActivity activity = this.activity;
        boolean finishing = activity.isFinishing();
        KotlinUnit unit = KotlinUnit.INSTANCE;
        // Once the activity is finishing, nothing is written or redrawn.
        if (finishing) {
            return unit;
        }
        ImmersivePost state = this.state;
        if (count < 0) {
            // The restore uses the signedIn and handleId values captured at construction. Example:
            // count 5 with toggled true sets likedByMe true and likeCount 5; count -1 writes back
            // the captured pair.
            state.likedByMe = signedIn;
            state.likeCount = handleId;
            Toast.makeText(activity, "Sign in with an active TV handle to do that", Toast.LENGTH_SHORT).show();
        } else {
            state.likedByMe = toggled;
            state.likeCount = count;
        }
        ImmersivePostAdapter adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Only the row at position is redrawn, after the state change above.
        adapter.notifyItemChanged(position);
        return unit;
    }
}
