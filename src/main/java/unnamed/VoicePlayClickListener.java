package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.io.File;

/**
 * Kind 1: the play/pause button of a voice message bubble. Plays the kept copy when there is one,
 * else the server's; the bubble's progress and time follow the player while it is bound to this
 * message.
 */
public final class VoicePlayClickListener implements View.OnClickListener {
    public final Context context;
    public final ChatMessage message;
    public final String title;
    public final ShapeState views;
    public final int kind;

    public VoicePlayClickListener(Context context, ChatMessage message, String title, ShapeState views, int kind) {
        this.context = context;
        this.message = message;
        this.title = title;
        this.views = views;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        long id = message.id;
        File local = FileStore3.fileFor(context, id);
        String source = local.exists() ? local.getPath()
                : (message.mediaUrl != null && message.mediaUrl.startsWith("/") ? AppBackend.url().concat(message.mediaUrl) : message.mediaUrl);
        if (source == null) {
            return;
        }
        ImageButton button = (ImageButton) views.bottomLeftCorner;
        ProgressBar progress = (ProgressBar) views.bottomLeftSize;
        TextView time = (TextView) views.topEdge;
        ErrorCallback onTick = new ErrorCallback() {
            @Override
            public Object invoke(Object playingId, Object position, Object duration) {
                // A recycled row shows another message: leave it alone.
                if (!Long.valueOf(id).equals(button.getTag())) {
                    return KotlinUnit.INSTANCE;
                }
                int pos = ((Integer) position).intValue();
                int dur = ((Integer) duration).intValue();
                if (dur > 0) {
                    progress.setMax(dur);
                }
                progress.setProgress(pos);
                time.setText(MessageBubbleBinder.formatDuration(pos) + " / " + MessageBubbleBinder.formatDuration(dur));
                return KotlinUnit.INSTANCE;
            }
        };
        ResultCallback9 onDone = new ResultCallback9() {
            @Override
            public Object invoke(Object doneId) {
                if (Long.valueOf(id).equals(button.getTag())) {
                    button.setImageResource(R.drawable.ic_play_triangle);
                    progress.setProgress(0);
                }
                return KotlinUnit.INSTANCE;
            }
        };
        AudioPlayerController.INSTANCE.play(context, source, id, title, onTick, onDone);
        button.setImageResource(AudioPlayerController.isPlayingId(id) ? R.drawable.ic_pause_bars : R.drawable.ic_play_triangle);
    }
}
