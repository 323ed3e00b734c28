package unnamed;

import android.graphics.drawable.Drawable;

/** Where an image load shows its placeholder, its error image or its result. */
public interface DrawableTarget {
    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable error);

    void onLoadSucceeded(Drawable result);
}
