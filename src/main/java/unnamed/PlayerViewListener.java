/*
 * Passes player, controller, layout and click events to one PlayerView and updates its child
 * views. The listener's own state is lastPeriodUid, the period whose tracks were last seen
 * non-empty, which onTracksChanged keeps across track changes. The shared PeriodInfo is a scratch
 * object reused by every timeline lookup. The play-when-ready and playback-state handlers end the
 * same way: they hide the popup when d() and P0 both hold, and otherwise call e(false).
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

public final class PlayerViewListener implements PlayerEventListener, View.OnClickListener, ControllerListener, LayoutListener {
    public Object lastPeriodUid;
    public final PlayerView playerView;
    public final PeriodInfo period;

    public PlayerViewListener(PlayerView playerView) {
        this.playerView = playerView;
        this.period = new PeriodInfo();
    }

    @Override
    public final void onTracksChanged(TrackInfo tracks) {
        PlayerView playerView = this.playerView;
        PlayerControl playerControl = playerView.E0;
        playerControl.getClass();
        Timeline timeline;
        // Without command 17 the empty timeline is used, which clears lastPeriodUid.
        if (playerControl.isCommandAvailable(17)) {
            timeline = playerControl.getCurrentTimeline();
        } else {
            timeline = Timeline.EMPTY;
        }
        if (timeline.isEmpty()) {
            this.lastPeriodUid = null;
        } else {
            boolean canReadTracks = playerControl.isCommandAvailable(30);
            PeriodInfo period = this.period;
            // With command 30 and non-empty tracks, the current period's uid is remembered;
            // getPeriod with true fills uid into the scratch PeriodInfo.
            if (canReadTracks && !playerControl.getCurrentTracks().groups.isEmpty()) {
                this.lastPeriodUid = timeline.getPeriod(playerControl.getCurrentPeriodIndex(), period, true).uid;
            } else {
                // With no readable tracks, the method returns early, skipping n(false), while the
                // remembered period is still in the timeline and its window is the current media
                // item. Otherwise the uid is dropped.
                Object uid = this.lastPeriodUid;
                if (uid != null) {
                    int periodIndex = timeline.getIndexOfPeriod(uid);
                    if (periodIndex != -1) {
                        int windowIndex = timeline.getPeriod(periodIndex, period, false).windowIndex;
                        if (playerControl.getCurrentMediaItemIndex() == windowIndex) {
                            return;
                        }
                    }
                    this.lastPeriodUid = null;
                }
            }
        }
        // Reached in every case except that early return.
        playerView.n(false);
    }

    @Override
    public final void onPositionDiscontinuity(int reason, Extent oldPosition, Extent newPosition) {
        int ignored = PlayerView.S0;
        PlayerView playerView = this.playerView;
        // On a discontinuity the popup is hidden only when d() and P0 both hold; nothing else
        // changes.
        if (playerView.d() && playerView.P0) {
            PopupHost popupHost = playerView.x0;
            if (popupHost != null) {
                popupHost.hide();
            }
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        PlayerView playerView = this.playerView;
        View view = playerView.o0;
        if (view != null) {
            // Once a frame is drawn, o0 becomes INVISIBLE (4). Then s0 is hidden too when b()
            // holds; otherwise c() is called.
            view.setVisibility(4);
            if (playerView.b()) {
                ImageView imageView = playerView.s0;
                if (imageView != null) {
                    imageView.setVisibility(4);
                }
            } else {
                playerView.c();
            }
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        PlayerView playerView = this.playerView;
        View view = playerView.p0;
        // Only on API level 34, with a SurfaceView and R0 set, is a DispatchTask posted to the A0
        // handler; otherwise the size change is ignored.
        if (Build.VERSION.SDK_INT == 34 && view instanceof SurfaceView && playerView.R0) {
            SurfaceSyncHelper syncHelper = playerView.r0;
            syncHelper.getClass();
            Handler handler = playerView.A0;
            SurfaceView surfaceView = (SurfaceView) view;
            PlayerViewTask task = new PlayerViewTask(19, playerView);
            handler.post(new DispatchTask(syncHelper, surfaceView, task, 23));
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoDimensions videoSize) {
        // UNKNOWN sizes are ignored, and j() runs only when a player is attached and its state is
        // not 1.
        if (!videoSize.equals(VideoDimensions.UNKNOWN)) {
            PlayerView playerView = this.playerView;
            PlayerControl playerControl = playerView.E0;
            if (playerControl != null && playerControl.getPlaybackState() != 1) {
                playerView.j();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        int ignored = PlayerView.S0;
        this.playerView.i();
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        int ignored = PlayerView.S0;
        PlayerView playerView = this.playerView;
        playerView.k();
        if (playerView.d() && playerView.P0) {
            PopupHost popupHost = playerView.x0;
            if (popupHost != null) {
                popupHost.hide();
            }
        } else {
            playerView.e(false);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        int ignored = PlayerView.S0;
        PlayerView playerView = this.playerView;
        // Each playback-state change runs k() and m() before the popup decision; the
        // play-when-ready handler runs only k().
        playerView.k();
        playerView.m();
        if (playerView.d() && playerView.P0) {
            PopupHost popupHost = playerView.x0;
            if (popupHost != null) {
                popupHost.hide();
            }
        } else {
            playerView.e(false);
        }
    }

    @Override
    public final void onCues(MediaItemList mediaItemList) {
        SubtitleView subtitleView = this.playerView.u0;
        if (subtitleView != null) {
            // Cues are dropped when the view has no SubtitleView.
            subtitleView.setCues(mediaItemList.items);
        }
    }
}
