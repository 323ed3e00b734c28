package unnamed;

import android.view.View;

import java.util.function.BooleanSupplier;

/**
 * Runs when a card's video is ready to show: hides the still image over the player, unless the
 * card was bound to another post in the meantime.
 */
public final class PlaybackReadyAction implements Action2 {
    public final View cover;
    public final BooleanSupplier stillBound;

    public PlaybackReadyAction(View cover, BooleanSupplier stillBound) {
        this.cover = cover;
        this.stillBound = stillBound;
    }

    @Override
    public final Object invoke() {
        if (stillBound.getAsBoolean()) {
            cover.setVisibility(View.GONE);
        }
        return KotlinUnit.INSTANCE;
    }
}
