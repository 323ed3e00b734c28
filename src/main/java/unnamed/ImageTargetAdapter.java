package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dranotix.dranotix.live.GoLiveActivity;

/** An image load's target that hands the loaded image to a screen; kind 24: the go-live cover. */
public final class ImageTargetAdapter implements DrawableTarget {
    public final int kind;
    public final Object owner;

    public ImageTargetAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable error) {
        BiometricLoginHelper.showToast((GoLiveActivity) owner, "Couldn't load that picture.");
    }

    @Override
    public void onLoadSucceeded(Drawable result) {
        ((GoLiveActivity) owner).setCover(toBitmap(result));
    }

    /** The drawable's pixels: its own bitmap, or the drawable drawn at its size. */
    static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
