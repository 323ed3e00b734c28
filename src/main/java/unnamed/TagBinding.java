package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.dranotix.meetup.R;

/**
 * Feed row holder of a media post. Only the focused video post plays, in the shared player of
 * clipListener; as an Action2 it is told when that playback has started.
 */
public final class TagBinding extends ViewHolder implements Action2 {
    public final FeedMediaBinding binding;
    public final MeetupFeedFragment callbacks;
    public final ClipListener clipListener;
    public FeedPost post;
    /** True while this row's video is the one the shared player plays. */
    public boolean playing;
    /** The image load running for this row now. */
    public Job currentJob;

    public TagBinding(FeedMediaBinding binding, MeetupFeedFragment callbacks, ClipListener clipListener) {
        super(binding.root);
        this.binding = binding;
        this.callbacks = callbacks;
        this.clipListener = clipListener;
    }

    /** Shows the mute button's icon for the player's current mute state. */
    public final void applyMute() {
        ImageView muteButton = binding.muteButton;
        muteButton.setImageResource(clipListener.muted ? R.drawable.ic_video_muted : R.drawable.ic_video_sound);
        muteButton.setContentDescription(clipListener.muted ? "Unmute" : "Mute");
    }

    /** Playback started: the poster photo gives way to the video while this row still plays. */
    @Override
    public Object invoke() {
        if (playing) {
            binding.photo.setVisibility(android.view.View.INVISIBLE);
        }
        return KotlinUnit.INSTANCE;
    }
}
