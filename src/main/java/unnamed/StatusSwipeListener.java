/*
 * Interprets touches on the status viewer. A drag commits to one axis once it passes touchSlop:
 * horizontalLocked is set for vertical drags and verticalLocked for horizontal ones. Vertical
 * drags move the content and dismiss past dismissDistance, while taps and horizontal swipes
 * navigate items and groups. The shared refs carry state between events, so DOWN must come first;
 * DOWN posts hideRunnable, which a lock, UP or CANCEL removes. UP and CANCEL both end by clearing
 * isHeld and resuming playback.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.media3.exoplayer.ExoPlayer;

import com.dranotix.dranotix.status.StatusViewerActivity;

public final class StatusSwipeListener implements View.OnTouchListener {
    public final BooleanRef horizontalLocked;
    public final BooleanRef verticalLocked;
    public final int dismissDistance;
    public final StatusViewerActivity activity;
    public final int touchSlop;
    public final FloatValue startX;
    public final FloatValue startY;
    public final Runnable hideRunnable;
    public final int swipeThreshold;

    public StatusSwipeListener(FloatValue startX, FloatValue startY, BooleanRef horizontalLocked, BooleanRef verticalLocked,
                        StatusViewerActivity activity,
                        Runnable hideRunnable,
                        int touchSlop, int dismissDistance, int swipeThreshold) {
        this.startX = startX;
        this.startY = startY;
        this.horizontalLocked = horizontalLocked;
        this.verticalLocked = verticalLocked;
        this.activity = activity;
        this.hideRunnable = hideRunnable;
        this.touchSlop = touchSlop;
        this.dismissDistance = dismissDistance;
        this.swipeThreshold = swipeThreshold;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        StatusViewerActivity T = activity;
        Handler mainHandler = T.handler;
        int tapDelay = StatusViewerActivity.TAP_DELAY_MS;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep later deltas independent of the root view's own
                // translation.
                startX.kind = event.getRawX();
                startY.kind = event.getRawY();
                horizontalLocked.element = false;
                verticalLocked.element = false;
                if (T.keyboardVisible) T.hideKeyboard();
                // hideRunnable fires only if the finger stays down for 180 ms without locking an
                // axis or lifting.
                mainHandler.postDelayed(hideRunnable, 180L);
                return true;

            case MotionEvent.ACTION_MOVE:
                float dragDelta = event.getRawX() - startX.kind;
                float dragDelta2 = event.getRawY() - startY.kind;

                if (!horizontalLocked.element && !verticalLocked.element) {
                    // The dominant axis wins once it exceeds touchSlop. With a slop of 8, dy 12
                    // and dx 5 set horizontalLocked. A set flag stays set until the next DOWN.
                    if (Math.abs(dragDelta2) > touchSlop && Math.abs(dragDelta2) > Math.abs(dragDelta)) {
                        horizontalLocked.element = true;
                        mainHandler.removeCallbacks(hideRunnable);
                    } else if (Math.abs(dragDelta) > touchSlop && Math.abs(dragDelta) > Math.abs(dragDelta2)) {
                        verticalLocked.element = true;
                        mainHandler.removeCallbacks(hideRunnable);
                    }
                }

                if (horizontalLocked.element) {
                    StatusViewerActivity activity = T;
                    StatusViewBinding binding = activity.binding;
                    if (binding != null) {
                        // Only downward drags move the content; an upward delta of -40 pins the
                        // translation at 0.
                        binding.root.setTranslationY(dragDelta2 < 0 ? 0 : dragDelta2);
                        return true;
                    }
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                return true;

            case MotionEvent.ACTION_UP:
                mainHandler.removeCallbacks(hideRunnable);
                float upDragX = event.getRawX() - startX.kind;
                float upDragY = event.getRawY() - startY.kind;

                if (horizontalLocked.element) {
                    StatusViewBinding binding = T.binding;
                    if (binding != null) {
                        // Released past dismissDistance, the activity closes; otherwise the
                        // content springs back over 180 ms.
                        if (binding.root.getTranslationY() > dismissDistance) {
                            T.finish();
                        } else {
                            binding = T.binding;
                            if (binding != null) {
                                binding.root.animate().translationY(0).setDuration(180).start();
                                // An upward swipe beyond swipeThreshold outside ad mode opens the
                                // "all" tab for the user's own group. For other groups it focuses
                                // the reply field and shows the keyboard, but only when the bottom
                                // bar is visible.
                                if (upDragY < -swipeThreshold && !T.isAdMode) {
                                    StatusGroup req = T.getCurrentRequest();
                                    if (req != null) {
                                        if (req.mine) {
                                            T.showTab("all");
                                        } else {
                                            binding = T.binding;
                                            if (binding != null) {
                                                if (binding.bottomBar.getVisibility() == View.VISIBLE) {
                                                    binding = T.binding;
                                                    if (binding != null) {
                                                        binding.replyInput.requestFocus();
                                                        Object svc = T.getSystemService("input_method");
                                                        ((InputMethodManager) svc).showSoftInput(binding.replyInput, 0);
                                                    } else {
                                                        Intrinsics.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                }
                                            } else {
                                                Intrinsics.throwUninitialized("binding");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitialized("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    StatusViewerActivity activity = T;
                    if (activity.isAdMode) {
                        // An ad ends only if canSkipAd allows it. That takes an unheld tap at or
                        // right of one third of the width, or a leftward swipe past
                        // swipeThreshold.
                        if (((!activity.isHeld && !verticalLocked.element && event.getRawX() >= v.getWidth() / 3f) || (verticalLocked.element && upDragX < -swipeThreshold)) && activity.canSkipAd()) {
                            activity.finishAd(false);
                        }
                    } else if (!(verticalLocked.element && upDragX < -swipeThreshold)) {
                        if (!(verticalLocked.element && upDragX > swipeThreshold)) {
                            if (!T.isHeld && !verticalLocked.element) {
                                float centerLeftX = v.getWidth() / 3f;
                                // Taps in the left third go back; a width of 900 puts the boundary
                                // at 300.
                                if (event.getRawX() < centerLeftX) {
                                    StatusViewerActivity activity2 = T;
                                    if (!activity2.isAdMode) {
                                        int currentItemIndex = activity2.itemIndex;
                                        // Going back steps to the previous item, or else to the
                                        // last item of the previous group (index 0 if that group
                                        // is empty). At the very first item it restarts instead:
                                        // progress and its bar reset and the video seeks to 0.
                                        if (currentItemIndex > 0) {
                                            activity2.itemIndex = currentItemIndex + (-1);
                                            activity2.showCurrentItem();
                                        } else {
                                            int currentChunkIndex = activity2.requestIndex;
                                            if (currentChunkIndex > 0) {
                                                int prevChunkIndex = activity2.requestIndex = currentChunkIndex - 1;

                                                StatusGroup prev = (StatusGroup) activity2.requests.get(prevChunkIndex);
                                                int lastItemIndex = prev.items.size() - 1;
                                                activity2.itemIndex = lastItemIndex < 0 ? 0 : lastItemIndex;
                                                activity2.showCurrentItem();
                                            } else {
                                                activity2.progress = 0;

                                                // getOrNull leaves the reset harmless when no
                                                // progress bar exists at this index.
                                                ProgressBar b = (ProgressBar) ListUtils.getOrNull(currentItemIndex, activity2.progressBars);
                                                if (b != null) {
                                                    b.setProgress(0);
                                                }
                                                ExoPlayerHandle o = activity2.videoPlayer;
                                                if (o != null)
                                                    o.seekTo(0L);
                                            }
                                        }
                                    }
                                } else {
                                    // Taps in the right two thirds advance.
                                    T.advance(false);
                                }
                            }
                        } else {
                            if (!T.isAdMode) {
                                int currentChunkIndex = T.requestIndex;
                                // At the first group the index stays 0, so that group restarts
                                // from item 0.
                                if (currentChunkIndex > 0) {
                                    T.requestIndex = currentChunkIndex - 1;
                                }
                                T.itemIndex = 0;
                                T.showCurrentItem();
                            }
                        }
                    } else {
                        T.nextGroup();
                    }
                }

                T.isHeld = false;
                T.resumePlayback();
                return true;

            case MotionEvent.ACTION_CANCEL:
                // Cancel drops the pending hide and springs a vertical drag back, but neither
                // dismisses nor navigates.
                mainHandler.removeCallbacks(hideRunnable);
                StatusViewerActivity activity = T;
                if (horizontalLocked.element) {
                    StatusViewBinding binding = activity.binding;
                    if (binding != null) {
                        binding.root.animate().translationY(0).setDuration(180).start();
                    } else {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                }
                activity.isHeld = false;
                activity.resumePlayback();
                return true;
        }
        return true;
    }
}
