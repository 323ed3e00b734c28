/*
 * Forwards player events to a status viewer activity. It shows or hides the activity's progress
 * bar and ad overlay, logs ad loads, restarts playback when playback ends with a reported
 * exception, and advances on state 4 when autoAdvance is set. Each branch that touches views reads
 * the activity's binding and fails through Intrinsics.throwUninitialized if the binding is not set
 * yet.
 */
package unnamed;

import android.view.View;
import com.dranotix.dranotix.status.StatusViewerActivity;

public final class StatusPlayerListener implements PlayerEventListener {
    public final StatusViewerActivity activity;

    public StatusPlayerListener(StatusViewerActivity statusViewerActivity) {
        this.activity = statusViewerActivity;
    }

    @Override
    public final void onAdLoaded() {
        StatusViewerActivity statusViewerActivity = this.activity;
        StatusViewBinding binding = statusViewerActivity.binding;
        // The throw null after throwUninitialized ends the branch even if that call returns.
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        binding.adOverlay.setVisibility(View.GONE);
        StatusViewBinding binding2 = statusViewerActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        binding2.progressBar.setVisibility(View.GONE);
        // Logged only after both views are hidden.
        statusViewerActivity.logEvent("adLoaded");
    }

    @Override
    public final void onPlaybackEnded(BundledException bundledException) {
        // Throws NullPointerException for a null argument before any view changes.
        bundledException.getClass();
        StatusViewerActivity statusViewerActivity = this.activity;
        StatusViewBinding binding = statusViewerActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        binding.progressBar.setVisibility(View.GONE);
        // The stored position is cleared to 0 before recoverPlayback runs.
        statusViewerActivity.playbackPosition = 0L;
        statusViewerActivity.recoverPlayback();
    }

    @Override
    public final void onPlayerStateChanged(int state) {
        StatusViewerActivity statusViewerActivity = this.activity;
        // Only states 2, 3 and 4 are handled. State 2 shows the progress bar, and any other state
        // is ignored.
        if (state != 2) {
            if (state != 3) {
                // advance(true) runs on state 4 only when autoAdvance is set.
                if (state == 4 && statusViewerActivity.autoAdvance) {
                    statusViewerActivity.advance(true);
                }
            } else {
                StatusViewBinding binding = statusViewerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // On state 3 the progress bar is hidden only when the ad overlay is already gone,
                // so it stays while an ad overlay is visible.
                if (binding.adOverlay.getVisibility() == View.GONE) {
                    StatusViewBinding binding2 = statusViewerActivity.binding;
                    if (binding2 != null) {
                        binding2.progressBar.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                }
            }
            return;
        }
        StatusViewBinding binding3 = statusViewerActivity.binding;
        if (binding3 != null) {
            binding3.progressBar.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
    }
}
