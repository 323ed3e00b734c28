/*
 * Reacts to player errors by posting a delayed follow-up task, with id choosing one of two uses.
 * Id 0 serves the call path, where target is a broadcast id. Id 1 serves the live viewer, where
 * target is the activity. Each constructor sets id and target together, so the cast in
 * onPlayerError always matches the constructor that was used.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.dranotix.dranotix.live.LiveViewerActivity;

public final class DelayedPostCallback implements Player.Listener {
    public final int id;
    public final Object target;
    public final ExoPlayerHandle playerHandle;

    public DelayedPostCallback(ExoPlayerHandle exoPlayerHandle, String broadcastId) {
        this.id = 0;
        this.playerHandle = exoPlayerHandle;
        this.target = broadcastId;
    }

    @Override
    public final void onPlayerError(PlaybackException bundledException) {
        // Throws NullPointerException on a null error before either branch runs.
        bundledException.getClass();
        switch (this.id) {
            case 0: {
                ExoPlayerHandle exoPlayerHandlePrepareVideoStream = this.playerHandle;
                String broadcastId = (String) this.target;
                CallState callState = PhoneCall.state;
                // Only while a call is in progress: after 700 ms a CallActionTask with id 17 gets
                // the player and the broadcast id.
                if (PhoneCall.isInCall()) {
                    Handler handler = PhoneCall.mainHandler;
                    handler.postDelayed(new CallActionTask(17, exoPlayerHandlePrepareVideoStream, broadcastId), 700L);
                }
                return;
            }
            default: {
                ExoPlayerHandle exoPlayerHandlePrepareVideoStream2 = this.playerHandle;
                LiveViewerActivity liveViewerActivity = (LiveViewerActivity) this.target;
                // Once the live has ended nothing is posted; otherwise a DispatchTask7 is posted
                // on the activity's ui view after 2000 ms.
                if (!liveViewerActivity.liveEnded) {
                    liveViewerActivity.ui.postDelayed(new DispatchTask7(7, liveViewerActivity, exoPlayerHandlePrepareVideoStream2), 2000L);
                }
                return;
            }
        }
    }

    public DelayedPostCallback(LiveViewerActivity activity, ExoPlayerHandle exoPlayerHandle) {
        this.id = 1;
        this.target = activity;
        this.playerHandle = exoPlayerHandle;
    }
}
