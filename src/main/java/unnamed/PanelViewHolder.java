/*
 * RecyclerView holder for a feed panel that keeps its binding, owning fragment, a main-looper
 * Handler and mutable panel state.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.os.Handler;
import android.os.Looper;

public final class PanelViewHolder extends ViewHolder {
    public final FeedAdBinding binding;
    public final MeetupFeedFragment owner;
    public final Handler mainHandler;

    public PanelState panelState;

    public PanelViewHolder(FeedAdBinding binding, MeetupFeedFragment owner){
        super(binding.root);
        // A null owner throws NullPointerException; a null binding fails earlier, on binding.root.
        owner.getClass();
        this.binding = binding;
        this.owner = owner;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
