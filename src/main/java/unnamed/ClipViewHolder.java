package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

/** One clip page of the Clips tab. */
public final class ClipViewHolder extends RecyclerView.ViewHolder {
    public final ClipPageBinding binding;
    public final MeetupClipsFragment fragment;
    public final ClipListener playback;
    /** The clip bound last. */
    public FeedPost boundPost;
    /** Whether this page started playback of its clip. */
    public boolean playing;

    public ClipViewHolder(ClipPageBinding binding, MeetupClipsFragment fragment, ClipListener playback) {
        super(binding.root);
        this.binding = binding;
        this.fragment = fragment;
        this.playback = playback;
    }

    /** Shows the clip's like state and count. */
    public final void bindCounts(FeedPost post) {
        binding.likeIcon.setImageResource(post.liked ? R.drawable.ic_heart_filled : R.drawable.ic_heart_outline);
        binding.likeCount.setText(TextFormatter.formatCount(post.likeCount));
    }
}
