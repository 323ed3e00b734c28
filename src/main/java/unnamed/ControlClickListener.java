package unnamed;

import android.content.Intent;
import android.view.View;

import com.dranotix.dranotix.editor.MusicPickerActivity;
import com.dranotix.dranotix.editor.SlideshowActivity;

/**
 * The slideshow screen's buttons, by kind: 0 removes the music, 1 opens the music picker, 2 closes
 * the screen, 3 stops the preview and builds the slideshow video (the result comes back to the
 * screen through the ServiceAdapter).
 */
public final class ControlClickListener implements View.OnClickListener {
    public final SlideshowActivity activity;
    public final int kind;

    public ControlClickListener(SlideshowActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SlideshowActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.musicUri = null;
                activity.musicName = null;
                activity.buildControls();
                return;
            case 1:
                activity.pickMusicLauncher.launch(new Intent(activity, MusicPickerActivity.class));
                return;
            case 2:
                activity.finish();
                return;
            default:
                View loading = activity.loadingBar;
                if (loading == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loading");
                    throw null;
                }
                // The preview loop stops while the video is built; a failure restarts it.
                activity.handler.removeCallbacks(activity.slideRunnable);
                loading.setVisibility(View.VISIBLE);
                MediaHelpers.createStatusVideo(activity, activity.photoUris, activity.intervalMs, activity.musicUri,
                        new ServiceAdapter(18, activity));
        }
    }
}
