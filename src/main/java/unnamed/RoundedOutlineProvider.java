package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Kind 0: clips a view to a circle (a video note's poster in a chat bubble). */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int kind;

    public RoundedOutlineProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
