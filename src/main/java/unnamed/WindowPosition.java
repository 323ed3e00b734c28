package unnamed;

import android.graphics.Rect;

/** Where a view sits on screen: its x on screen and its window's visible frame, kept up to date on layout. */
public final class WindowPosition {
    public int screenX;
    public final Rect visibleFrame = new Rect();
}
