/*
 * A plain mutable holder with public fields and no behavior. Every field starts at its Java
 * default (0, false or null) until a caller assigns it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ItemState {
    public int offset;
    public int position;
    public int width;
    public int height;
    public ItemHost host;
    public View primaryView;
    public View secondaryView;
    public Item layoutHelper;
    public ScrollHelper scroller;
    public AnimationHelper animator;
    public boolean selected;
    public boolean recycled;
    public boolean attached;
    public boolean measured;
    public boolean dirty;
    public Bundle savedArgs;
}
