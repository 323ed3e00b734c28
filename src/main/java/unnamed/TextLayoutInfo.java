package unnamed;

import android.text.Layout;

/**
 * Laid-out caption text: its layout, text size, width and height, the box padding around it
 * (paddingH each side, paddingV top and bottom), and the layout with the highlighted prefix
 * coloured (null when nothing is highlighted).
 */
public final class TextLayoutInfo {
    public final Layout layout;
    public final float textSize;
    public final float width;
    public final float height;
    public final float paddingH;
    public final float paddingV;
    public final Layout highlightLayout;

    public TextLayoutInfo(Layout layout, float textSize, float width, float height, float paddingH, float paddingV,
            Layout highlightLayout) {
        this.layout = layout;
        this.textSize = textSize;
        this.width = width;
        this.height = height;
        this.paddingH = paddingH;
        this.paddingV = paddingV;
        this.highlightLayout = highlightLayout;
    }
}
