/*
 * Handles taps for one of three targets chosen by mode: a post card in the immersive feed (0), a
 * handler that only consumes double taps (1), or a zoomable image (any other value). For the post
 * card, a double tap likes the post and plays a heart burst, and a single tap toggles video
 * playback. For the image, a double tap toggles zoom around the touch point.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dranotix.dranotix.chat.ZoomableImageView;
import com.dranotix.dranotix.feed.ImmersivePostActivity;

public final class MediaGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int mode;
    public final Object target;

    public MediaGestureListener(int i, Object obj) {
        super();
        this.mode = i;
        this.target = obj;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return super.onDown(e);
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                PollPostViewHolder this_ = (PollPostViewHolder) obj;
                ImmersivePost post = this_.pollData;
                if (post == null) {
                    return false;
                }
                int pos = this_.getBindingAdapterPosition();
                // A position of -1 means the holder has no adapter position. Liking needs a valid
                // position and skips posts already liked, but the heart shows either way.
                if (pos != -1) {
                    if (!post.likedByMe) {
                        this_.activity.likePost(post, pos);
                    }
                }
                float screenX = e.getX();
                float screenY2 = e.getY();
                ImageView $this$with = this_.views.heartBurst;
                // Subtracting half the heart's layout size centers it on the tap.
                $this$with.setTranslationX(screenX - (((float) $this$with.getLayoutParams().width) / 2.0f));
                $this$with.setTranslationY(screenY2 - (((float) $this$with.getLayoutParams().height) / 2.0f));
                $this$with.setVisibility(View.VISIBLE);
                $this$with.setAlpha(1.0f);
                $this$with.setScaleX(0.5f);
                $this$with.setScaleY(0.5f);
                // Cancelling first makes repeated double taps restart from scale 0.5. The heart
                // grows over 220 ms, then fades over 250 ms and is hidden.
                $this$with.animate().cancel();
                $this$with.animate().scaleX(1.0f).scaleY(1.0f).setDuration(220).withEndAction(() -> $this$with.animate().alpha(0.0f).setDuration(250).withEndAction(() -> $this$with.setVisibility(View.GONE)).start()).start();
                return true;
            case 1:
                e.getX();
                e.getY();
                return true;
            default:
                ZoomableImageView this_3 = (ZoomableImageView) obj;
                Matrix t = this_3.imageMatrix;
                float before = this_3.scale;
                // Above minScale (with 0.01 slack) the image returns to minScale; otherwise it
                // zooms to 2.5. With scale 1 and minScale 1 the ratio is 2.5, and from 2.5 it is
                // 0.4.
                float target2 = before > this_3.minScale + 0.01f ? this_3.minScale : 2.5f;
                float f = target2;
                float f2 = f / before;
                ZoomableImageView.applyScale(this_3, f);
                t.postScale(f2, f2, e.getX(), e.getY());
                this_3.clampTranslation();
                this_3.setImageMatrix(t);
                return true;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (this.mode != 0) {
            return super.onSingleTapConfirmed(e);
        }
        PollPostViewHolder $this$with = (PollPostViewHolder) this.target;
        if ($this$with.pollData == null) {
            return false;
        }
        ImmersivePost item = $this$with.pollData;
        ImmersivePostActivity this_$iv = $this$with.activity;
        if (item.isVideo) {
            ClipListener $this$with2 = this_$iv.playback;
            ExoPlayerHandle player = (ExoPlayerHandle) $this$with2.player;
            // Playback toggles only when both the player and the track state exist; playbackReady
            // becomes true on pause and false on play.
            if (!(player == null || ((Integer) $this$with2.trackState) == null)) {
                if (player.isPlaying()) {
                    $this$with2.playbackReady = true;
                    player.pause();
                } else {
                    $this$with2.playbackReady = false;
                    player.play();
                }
            }
            ImmersivePostAdapter immersivePostAdapter = this_$iv.adapter;
            if (immersivePostAdapter == null) {
                Intrinsics.throwUninitialized("adapter");
                throw null;
            }
            int size = immersivePostAdapter.items.size();
            int px2 = immersivePostAdapter.selectedPosition;
            // Only an in-range selected row is refreshed, with the immersive_playstate payload for
            // a partial rebind.
            if (px2 >= 0 && px2 < size) {
                immersivePostAdapter.notifyItemChanged(px2, "immersive_playstate");
            }
        }
        return true;
    }
}
