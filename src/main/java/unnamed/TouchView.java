package unnamed;

import android.content.Context;
import android.view.View;

/** A view that shows a press after a short delay; the delayed press is kept in pendingPress. */
public class TouchView extends View {
    /** The press waiting to be shown, or null. */
    public Runnable pendingPress;

    public TouchView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
