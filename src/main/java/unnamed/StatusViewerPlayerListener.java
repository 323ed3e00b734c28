package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.dranotix.dranotix.status.StatusViewerActivity;

public final class StatusViewerPlayerListener implements PlayerEventListener {
    public final StatusViewerActivity activity;
    public final ExoPlayer player;

    public StatusViewerPlayerListener(StatusViewerActivity statusViewerActivity, ExoPlayer exoPlayer) {
        this.activity = statusViewerActivity;
        this.player = exoPlayer;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        if (state != 2) {
            if (state != 3) {
                if (state == 4) {
                    int id = StatusViewerActivity.stateId;
                    // Advances before releasing, while the ended player is still held.
                    this.activity.advance(true);
                    this.activity.release();
                }
            } else {
                StatusViewerBinding binding = this.activity.binding;
                // binding is null until inflated, and every access here throws in that case.
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // On ready, progress is hidden only once the thumbnail is already GONE (8).
                // Otherwise it stays until onPlaybackEnded hides both.
                if (binding.thumbnail.getVisibility() == 8) {
                    StatusViewerBinding currentBinding = this.activity.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    currentBinding.progress.setVisibility(8);
                }
            }
        } else {
            StatusViewerBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            // Buffering always shows progress (VISIBLE, 0).
            binding.progress.setVisibility(0);
        }
    }

    @Override
    public final void onReady(BundledException error) {
        // The first error schedules a single retry after 1500 ms. hasRetried is set before
        // posting, so a later error shows errorView instead.
        if (!this.activity.hasRetried) {
            this.activity.hasRetried = true;
            StatusViewerBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            binding.root.postDelayed(new BackgroundTask(5, this.activity, this.player), 1500);
            return;
        }
        StatusViewerBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // Progress is hidden before the error view is shown, so both never appear together.
        binding.progress.setVisibility(8);
        StatusViewerBinding currentBinding = this.activity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        currentBinding.errorView.setVisibility(0);
    }

    @Override
    public final void onPlaybackEnded() {
        StatusViewerBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding.thumbnail.setVisibility(8);
        StatusViewerBinding currentBinding = this.activity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        currentBinding.progress.setVisibility(8);
    }
}
