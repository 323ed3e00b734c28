package unnamed;

import android.view.View;

/**
 * Applies a player control layout change after layout: kind 1 shows the compact controls or the
 * full ones (header, texts and footer) as collapsed says; kind 2 lays the footer out again after
 * a width change.
 */
public final class VisibilityRunnable implements Runnable {
    public final MeasureHelper helper;
    public final int kind;

    public VisibilityRunnable(MeasureHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        MeasureHelper h = this.helper;
        if (this.kind == 1) {
            int full = h.collapsed ? View.INVISIBLE : View.VISIBLE;
            for (View view : new View[]{h.header, h.title, h.subtitle, h.footer}) {
                if (view != null) {
                    view.setVisibility(full);
                }
            }
            h.compactMode = h.collapsed;
            if (h.compactView != null) {
                h.compactView.setVisibility(h.collapsed ? View.VISIBLE : View.INVISIBLE);
            }
        } else if (h.footer != null) {
            h.footer.requestLayout();
        }
    }
}
