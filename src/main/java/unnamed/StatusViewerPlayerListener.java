/*
 * Mirrors player events onto StatusViewerActivity's views. State 2 shows the progress bar, state 3
 * hides it only once the thumbnail is gone, and state 4 calls advance(true) and then release on
 * the activity. onReady, which receives a BundledException, schedules one delayed retry per
 * activity before it shows the error view. onPlaybackEnded hides the thumbnail and progress
 * together. Every view access reads activity.binding and throws if it is unset, so events must not
 * arrive before the binding exists.
 */
package unnamed;

import android.view.View;
import androidx.media3.exoplayer.ExoPlayer;

import com.dranotix.dranotix.status.StatusViewerActivity;

public final class StatusViewerPlayerListener implements PlayerEventListener {
    public final StatusViewerActivity activity;
    public final ExoPlayerHandle player;

    public StatusViewerPlayerListener(StatusViewerActivity statusViewerActivity, ExoPlayerHandle exoPlayer) {
        this.activity = statusViewerActivity;
        this.player = exoPlayer;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // States other than 2, 3 and 4 change nothing.
        if (state != 2) {
            if (state != 3) {
                if (state == 4) {
                    int id = StatusViewerActivity.stateId;
                    this.activity.advance(true);
                    this.activity.release();
                }
            } else {
                // binding is re-read for each access, and a null value ends the call with an
                // uninitialized-property error.
                StatusViewBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // On ready, progress is hidden only once the thumbnail is already GONE.
                // Otherwise it stays until onPlaybackEnded hides both.
                if (binding.mediaImage.getVisibility() == View.GONE) {
                    StatusViewBinding currentBinding = this.activity.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    currentBinding.progressBar.setVisibility(View.GONE);
                }
            }
        } else {
            StatusViewBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            // Buffering always shows progress.
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onReady(BundledException error) {
        // The flag lives on the activity and is set before the retry is scheduled, so a second
        // error goes straight to the error view unless something resets it.
        if (!this.activity.hasRetried) {
            this.activity.hasRetried = true;
            StatusViewBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            // The retry runs 1500 ms later on the root view's message queue, given the activity
            // and this player.
            binding.root.postDelayed(new BackgroundTask(5, this.activity, this.player), 1500);
            return;
        }
        StatusViewBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        // Once the retry has been used, the spinner is hidden and the error view is shown in its
        // place.
        binding.progressBar.setVisibility(View.GONE);
        StatusViewBinding currentBinding = this.activity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        currentBinding.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPlaybackEnded() {
        StatusViewBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        // With the thumbnail gone, a later state 3 event hides progress on its own.
        binding.mediaImage.setVisibility(View.GONE);
        StatusViewBinding currentBinding = this.activity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        currentBinding.progressBar.setVisibility(View.GONE);
    }
}
