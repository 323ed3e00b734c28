package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;

/**
 * The voice-message views of a room bubble (bubbleVoiceCard and its children): keys is the card,
 * owner the play button, handler the progress bar, params the duration and state the name.
 */
public final class BubbleVoiceViews {
    public final View keys;
    public final ImageButton owner;
    public final ProgressBar handler;
    public final TextView params;
    public final TextView state;

    public BubbleVoiceViews(View root) {
        this.keys = root.findViewById(R.id.bubbleVoiceCard);
        this.owner = root.findViewById(R.id.bubbleVoicePlayBtn);
        this.handler = root.findViewById(R.id.bubbleVoiceProgress);
        this.params = root.findViewById(R.id.bubbleVoiceDuration);
        this.state = root.findViewById(R.id.bubbleVoiceName);
    }
}
