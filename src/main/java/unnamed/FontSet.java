package unnamed;

import android.view.View;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.chat.VoiceMiniPlayerView;
import com.dranotix.dranotix.sella.SellaSavedActivity;
import com.dranotix.dranotix.sella.SellaShopActivity;

/**
 * A no-argument action picked by kind, used as a click listener ("Try again" buttons), as the
 * voice player's change callback and as the editor's media picker reload. target's type depends
 * on kind.
 */
public final class FontSet implements Action2, View.OnClickListener {
    public final int kind;
    public final Object target;

    public FontSet(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        invoke();
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                // Reach settings: load them again after a failure.
                ((com.dranotix.dranotix.profile.ReachSettingsActivity) target).load();
                break;
            case 5:
                // Saved/liked ads: load the list again.
                ((SellaSavedActivity) target).loadList();
                break;
            case 7: {
                // Shop: clear the failure row and fetch the first page again.
                SellaShopActivity activity = (SellaShopActivity) target;
                activity.headerItem.loadFailed = false;
                activity.headerItem.notifyDataSetChanged();
                activity.showLoading(true);
                ApiClient2.requestExecutor.execute(new FetchTask(activity.shopKey, 1, new SellaShopCallback(activity, 0), 1));
                break;
            }
            case 11:
                // Editor Resources panel: draw its list again (the media picker's renderer in the holder).
                ((Action2) ((ObjectRef) target).element).invoke();
                break;
            case 13: {
                // The voice player changed state: redraw the mini player, and in a chat thread its
                // notes (bubbles bind from isPlayingId) and the voice bar's button.
                VoiceMiniPlayerView mini = (VoiceMiniPlayerView) target;
                mini.updateView();
                if (mini.getContext() instanceof ChatThreadActivity) {
                    ChatThreadActivity chat = (ChatThreadActivity) mini.getContext();
                    chat.adapter.notifyDataSetChanged();
                    chat.binding.voicePlayButton.setImageResource(AudioPlayerController.isPlayingId(chat.playingAudioId) ? R.drawable.ic_pause_bars : R.drawable.ic_play_triangle);
                }
                break;
            }
            default:
                throw new IllegalStateException("FontSet kind " + kind);
        }
        return KotlinUnit.INSTANCE;
    }
}
