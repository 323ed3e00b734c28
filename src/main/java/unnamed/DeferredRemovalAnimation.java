/*
 * Keeps a child view inside its parent's view transition while one wrapped animation runs, then
 * ends that transition on a later pass. Each frame's getTransformation call sets awaitingPost, and
 * when the wrapped animation stops, run is queued for the next pre-draw. Otherwise run keeps
 * reposting itself until one post passes with no frame in between.
 */
package unnamed;

import androidx.core.view.OneShotPreDrawListener;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class DeferredRemovalAnimation extends AnimationSet implements Runnable {

    public final ViewGroup parent;
    public final View child;
    public boolean finished;
    /**
     * Set by every frame; it starts true, so the post queued in the constructor reposts once
     * before it can end the transition.
     */
    public boolean awaitingPost = true;
    public boolean ended;

    public DeferredRemovalAnimation(Animation ref, ViewGroup parent, View child) {
        super(false);
        this.parent = parent;
        this.child = child;
        addAnimation(ref);
        parent.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        awaitingPost = true;
        // Once ended, keeps returning true until run has called endViewTransition, and returns
        // false after that.
        if (ended) return !finished;
        if (!super.getTransformation(currentTime, outTransformation, scale)) {
            ended = true;
            OneShotPreDrawListener.add(parent, this);
        }
        return true;
    }

    @Override
    public final void run() {
        // Ends the transition if the animation ended, or if no frame arrived since the last
        // repost, which means the animation is no longer being drawn.
        if (ended || !awaitingPost) {
            parent.endViewTransition(child);
            finished = true;
        } else {
            awaitingPost = false;
            parent.post(this);
        }
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation) {
        awaitingPost = true;
        if (ended) return !finished;
        if (!super.getTransformation(currentTime, outTransformation)) {
            ended = true;
            OneShotPreDrawListener.add(parent, this);
        }
        return true;
    }
}
