/*
 * Declares what a popup list wrapper exposes: whether it is showing, dismissal, width and height,
 * title, background, offsets, and the ListAdapter that supplies its rows. Only show has a default
 * body.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupWindowBridge {
    boolean isShowing();

    int getWidth();

    void setWidth(int width);

    void dismiss();

    CharSequence getTitle();

    Drawable getBackground();

    void setTitle(CharSequence title);

    void setBackground(Drawable background);

    void setHeight(int height);

    void setVerticalOffset(int verticalOffset);

    void setOffsets(int x, int y);

    int getHeight();

    void setAdapter(ListAdapter adapter);

    /** Shows the popup with its list's text direction and alignment (setOffsets). */
    default void show(int textDirection, int textAlignment) {
        // The default only forwards both arguments to setOffsets as x and y, in that order.
        setOffsets(textDirection, textAlignment);
    }
}
