/*
 * One click-listener class covers three actions on an audio item in MusicPickerActivity, chosen by
 * kind. Kind 0 toggles preview playback. Kind 1 stops the preview, shows the loading bar and
 * imports the item on a new thread. Any other kind asks for confirmation before deleting. The
 * preview path reads and writes the activity's playingId and pendingJob player, then calls
 * renderContent so the screen shows the new playing state.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.media3.common.MediaItem;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.MusicPickerActivity;

public final class MusicPickerClickListener implements View.OnClickListener {
    public final int kind;
    public final MusicPickerActivity activity;
    public final AudioItem item;

    public MusicPickerClickListener(MusicPickerActivity musicPickerActivity, AudioItem audioItem, int kind) {
        this.kind = kind;
        this.activity = musicPickerActivity;
        this.item = audioItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioItem item = this.item;
        MusicPickerActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // Tapping the item that is already previewing stops the preview.
                String playingId = activity.playingId;
                String id = item.id;
                boolean samePlaying = Intrinsics.areEqual(playingId, id);
                ExoPlayerHandle player = activity.pendingJob;
                if (samePlaying) {
                    if (player != null) {
                        // The player is only stopped, not released, so pendingJob still holds it
                        // and the next preview releases it.
                        player.stop();
                    }
                    activity.playingId = null;
                    activity.renderContent();
                } else {
                    if (player != null) {
                        // The old player is released before the new one is built, so at most one
                        // player is held at a time.
                        player.release();
                    }
                    ExoPlayerHandle newPlayer = new PlayerBuilder(activity).build();
                    AudioPlaybackUtil.applyPlaybackParams(newPlayer, true);
                    newPlayer.setMediaItem(MediaItem.fromUri(item.url));
                    newPlayer.prepare();
                    newPlayer.setPlayWhenReady(true);
                    // Storing the player and the id is how a later tap on the same item finds it
                    // and stops playback.
                    activity.pendingJob = newPlayer;
                    activity.playingId = id;
                    activity.renderContent();
                }
                return;
            }
            case 1: {
                ExoPlayerHandle player = activity.pendingJob;
                if (player != null) {
                    // Stops any running preview before the import starts.
                    player.stop();
                }
                View loading = activity.loadingBar;
                // An unset loadingBar throws the uninitialized-property exception; the throw null
                // after it is never reached.
                if (loading == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loading");
                    throw null;
                }
                loading.setVisibility(View.VISIBLE);
                // The import runs off the click thread, so the UI stays responsive while it works.
                new Thread(new MusicImportTask(item, activity)).start();
                return;
            }
            default:
                // The Keep button has no listener, so it only closes the dialog; Delete passes the
                // activity and the item to ActionClickListener2 with code 9.
                new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.DranoTixDialogTheme))
                        .setTitle("Delete this audio?")
                        .setMessage("\"" + item.title
                        + "\" will be removed from this phone. Projects that already use it lose the sound.")
                        .setNegativeButton("Keep", null).setPositiveButton("Delete", new ActionClickListener2(9, activity, item)).show();
                return;
        }
    }
}
