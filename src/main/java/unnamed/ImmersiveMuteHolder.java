/*
 * A RecyclerView view holder for a post card that keeps the card's binding, a MeetupBrowseFragment
 * for callbacks and a ClipListener for playback; updateMuteIcon reads the playback's muted flag to
 * pick both the mute button's icon and its accessibility label.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.ImageView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.feed.AspectRatioFrameLayout;

public final class ImmersiveMuteHolder extends ViewHolder {
    public final MyPostCardBinding binding;
    public final MeetupBrowseFragment callbacks;
    public final ClipListener playback;

    public ImmersiveMuteHolder(
        MyPostCardBinding binding,
        MeetupBrowseFragment callbacks,
        ClipListener playback
    ) {
        super(binding.root);
        this.binding = binding;
        this.callbacks = callbacks;
        this.playback = playback;
    }

    /**
     * While muted, the button shows the muted icon but is described by the unmute string, so the
     * label names what a tap would do next.
     */
    public final void updateMuteIcon() {
        binding.muteButton
            .setImageResource(playback.muted ? R.drawable.ic_video_muted
            : R.drawable.ic_video_sound);
        binding.muteButton.setContentDescription(
            binding.root.getContext().getString(
                playback.muted ? R.string.unmute : R.string.mute
            )
        );
    }

    /** The post bound last. */
    public MyPost boundPost;
    /** Whether this holder started playback of its post. */
    public boolean playing;
}
