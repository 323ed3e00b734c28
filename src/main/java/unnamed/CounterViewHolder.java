package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;


public final class CounterViewHolder extends ViewHolder {

    public final NowPlayingAnimator animator;
    public final FeedHeaderBinding binding;
    public final MeetupFeedFragment fragment;

    // Starts with a key no real item can have, so the first bind always rebinds the animator.
    public String boundKey;

    public CounterViewHolder(FeedHeaderBinding binding, MeetupFeedFragment fragment) {
        super(binding.root);
        this.binding = binding;
        this.fragment = fragment;
        this.animator = new NowPlayingAnimator(binding.nowPlaying);
        this.boundKey = "\u0000unbound";
    }

    public final void bind(CounterState s) {
        if (!Intrinsics.areEqual(s.key, boundKey)) {
            boundKey = s.key;
            animator.bind(s.key);
        }
        int count1 = s.count1;
        int count2 = s.count2;
        NowPlayingBinding view = (NowPlayingBinding) animator.views;
        if (animator.viewsReady) {
            view.nowPlayingLikes.setText(String.valueOf(count1));
            view.nowPlayingDislikes.setText(String.valueOf(count2));
        }
    }
}
