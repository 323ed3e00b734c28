/*
 * Shows each image-load result in one ImageView and keeps an animated drawable running only while
 * the lifecycle owner is started. Every load callback goes through setDrawableAndAnimate. That
 * method stops the outgoing animation, swaps in the new drawable, and then lets updateAnimation
 * start or stop it according to the started flag that onStart and onStop set. Equality and hash
 * code follow the ImageView, so two targets on the same view compare equal.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class AnimatableTarget implements LifecycleCallbacks, DrawableTarget {
    /**
     * True between onStart and onStop and false before the first onStart, so a drawable that
     * arrives earlier stays stopped.
     */
    public boolean started;
    public final ImageView imageView;

    public AnimatableTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        setDrawableAndAnimate(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        setDrawableAndAnimate(drawable);
    }

    // Starts or stops the current drawable's animation to follow the lifecycle state.
    public final void updateAnimation() {
        Drawable drawable = this.imageView.getDrawable();
        Animatable animatable2 = drawable instanceof Animatable ? (Animatable) drawable : null;
        // A drawable that is null or not Animatable needs no start or stop.
        if (animatable2 == null) {
            return;
        }
        if (this.started) {
            animatable2.start();
        } else {
            animatable2.stop();
        }
    }

    public final void setDrawableAndAnimate(Drawable drawable) {
        Drawable drawable2 = this.imageView.getDrawable();
        Animatable animatableDrawable = drawable2 instanceof Animatable ? (Animatable) drawable2 : null;
        if (animatableDrawable != null) {
            // The outgoing drawable is stopped first so it does not keep animating after it leaves
            // the view.
            animatableDrawable.stop();
        }
        this.imageView.setImageDrawable(drawable);
        updateAnimation();
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof AnimatableTarget) && Intrinsics.areEqual(this.imageView, ((AnimatableTarget) obj).imageView));
    }

    @Override
    public final void onLoadSucceeded(Drawable drawable) {
        setDrawableAndAnimate(drawable);
    }

    @Override
    public final int hashCode() {
        return this.imageView.hashCode();
    }

    @Override
    public final void onStart(ComponentOwner componentOwner) {
        this.started = true;
        updateAnimation();
    }

    @Override
    public final void onStop(ComponentOwner componentOwner) {
        this.started = false;
        updateAnimation();
    }
}
