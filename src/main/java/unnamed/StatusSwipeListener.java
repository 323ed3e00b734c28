package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.media3.exoplayer.ExoPlayer;

import com.dranotix.dranotix.status.StatusViewerActivity;

public final class StatusSwipeListener implements View.OnTouchListener {
    public final BooleanValue horizontalLocked;
    public final BooleanValue verticalLocked;
    public final int dismissDistance;
    public final StatusViewerActivity activity;
    public final int touchSlop;
    public final FloatValue startX;
    public final FloatValue startY;
    public final DispatchTask2 hideRunnable;
    public final int swipeThreshold;

    public StatusSwipeListener(FloatValue startX, FloatValue startY, BooleanValue horizontalLocked, BooleanValue verticalLocked,
                        StatusViewerActivity activity,
                        DispatchTask2 hideRunnable,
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
        Handler mainHandler = T.q1;
        int tapDelay = StatusViewerActivity.t1;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX.value = event.getRawX();
                startY.value = event.getRawY();
                horizontalLocked.value = false;
                verticalLocked.value = false;
                if (T.S0) T.j0(false);
                mainHandler.postDelayed(hideRunnable, 180L);
                return true;

            case MotionEvent.ACTION_MOVE:
                float dragDelta = event.getRawX() - startX.value;
                float dragDelta2 = event.getRawY() - startY.value;

                if (!horizontalLocked.value && !verticalLocked.value) {
                    if (Math.abs(dragDelta2) > touchSlop && Math.abs(dragDelta2) > Math.abs(dragDelta)) {
                        horizontalLocked.value = true;
                        mainHandler.removeCallbacks(hideRunnable);
                    } else if (Math.abs(dragDelta) > touchSlop && Math.abs(dragDelta) > Math.abs(dragDelta2)) {
                        verticalLocked.value = true;
                        mainHandler.removeCallbacks(hideRunnable);
                    }
                }

                if (horizontalLocked.value) {
                    StatusViewerActivity activity = T;
                    StatusViewBinding binding = activity.J0;
                    if (binding != null) {
                        binding.A.setTranslationY(dragDelta2 < 0 ? 0 : dragDelta2);
                        return true;
                    }
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                return true;

            case MotionEvent.ACTION_UP:
                mainHandler.removeCallbacks(hideRunnable);
                float upDragX = event.getRawX() - startX.value;
                float upDragY = event.getRawY() - startY.value;

                if (horizontalLocked.value) {
                    StatusViewBinding binding = T.J0;
                    if (binding != null) {
                        if (binding.A.getTranslationY() > dismissDistance) {
                            T.finish();
                        } else {
                            binding = T.J0;
                            if (binding != null) {
                                binding.A.animate().translationY(0).setDuration(180).start();
                                if (upDragY < -swipeThreshold && !T.e1) {
                                    StatusGroup req = T.S();
                                    if (req != null) {
                                        if (req.f) {
                                            T.b0("all");
                                        } else {
                                            binding = T.J0;
                                            if (binding != null) {
                                                if (binding.w.getVisibility() == View.VISIBLE) {
                                                    binding = T.J0;
                                                    if (binding != null) {
                                                        binding.y.requestFocus();
                                                        Object svc = T.getSystemService("input_method");
                                                        ((InputMethodManager) svc).showSoftInput(binding.y, 0);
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
                    if (activity.e1) {
                        if (((!activity.Q0 && !verticalLocked.value && event.getRawX() >= v.getWidth() / 3f) || (verticalLocked.value && upDragX < -swipeThreshold)) && activity.L()) {
                            activity.Q(false);
                        }
                    } else if (!(verticalLocked.value && upDragX < -swipeThreshold)) {
                        if (!(verticalLocked.value && upDragX > swipeThreshold)) {
                            if (!T.Q0 && !verticalLocked.value) {
                                float centerLeftX = v.getWidth() / 3f;
                                if (event.getRawX() < centerLeftX) {
                                    StatusViewerActivity activity2 = T;
                                    if (!activity2.e1) {
                                        int currentItemIndex = activity2.M0;
                                        if (currentItemIndex > 0) {
                                            activity2.M0 = currentItemIndex + (-1);
                                            activity2.k0();
                                        } else {
                                            int currentChunkIndex = activity2.L0;
                                            if (currentChunkIndex > 0) {
                                                int prevChunkIndex = activity2.L0 = currentChunkIndex - 1;

                                                StatusGroup prev = (StatusGroup) activity2.K0.get(prevChunkIndex);
                                                int lastItemIndex = prev.h.size() - 1;
                                                activity2.M0 = lastItemIndex < 0 ? 0 : lastItemIndex;
                                                activity2.k0();
                                            } else {
                                                activity2.N0 = 0;

                                                ProgressBar b = (ProgressBar) ListUtils2.getOrNull(currentItemIndex, activity2.P0);
                                                if (b != null) {
                                                    b.setProgress(0);
                                                }
                                                ExoPlayer o = activity2.V0;
                                                if (o != null)
                                                    ((AbstractPlayer) o).seekTo(0L, 5);
                                            }
                                        }
                                    }
                                } else {
                                    T.R();
                                }
                            }
                        } else {
                            if (!T.e1) {
                                int currentChunkIndex = T.L0;
                                if (currentChunkIndex > 0) {
                                    T.L0 = currentChunkIndex - 1;
                                }
                                T.M0 = 0;
                                T.k0();
                            }
                        }
                    } else {
                        T.Z();
                    }
                }

                T.Q0 = false;
                T.l0();
                return true;

            case MotionEvent.ACTION_CANCEL:
                mainHandler.removeCallbacks(hideRunnable);
                StatusViewerActivity activity = T;
                if (horizontalLocked.value) {
                    StatusViewBinding binding = activity.J0;
                    if (binding != null) {
                        binding.A.animate().translationY(0).setDuration(180).start();
                    } else {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                }
                activity.Q0 = false;
                activity.l0();
                return true;
        }
        return true;
    }
}
