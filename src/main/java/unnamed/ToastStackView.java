/*
 * Displays incoming gift items as a live overlay in three stacked layers: stackContainer for short
 * effects, lanesLayout for bottom-left lane views, and overlayContainer, on top, for one
 * full-screen banner at a time. enqueue routes each item: full-animation gifts wait in
 * pendingQueue and are shown one by one through showNextPending and dismissBanner, combo gifts
 * merge into a matching visible lane or queued entry, and the rest get a lane from showLane while
 * fewer than three are shown, else wait in queue. Animation choices consult getMotion and fall
 * back to alpha tweens or skip effects when system animations are off.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

public final class ToastStackView extends FrameLayout {
    public static final int DEFAULT_MODE = 0;
    /**
     * Lane views currently shown, in the order added; enqueue counts them against the limit of
     * three and dismissLane removes from it.
     */
    public final ArrayList activeItems;
    public int laneBottomMargin;
    /**
     * Lane items waiting for a free slot, oldest first, trimmed to the newest 30.
     */
    public final LinkedList queue;
    /**
     * Full-animation items waiting for the banner slot, trimmed to the newest 12.
     */
    public final LinkedList pendingQueue;
    public final FrameLayout stackContainer;
    public final LinearLayout lanesLayout;
    public final FrameLayout overlayContainer;
    /**
     * The banner now on screen, or null; showNextPending shows nothing new while it is set.
     */
    public PromoBannerView currentToast;
    /**
     * Rescheduled 200 ms after each new lane; removeCallbacks runs first, so showLane leaves only
     * one posting pending.
     */
    public final TaskRunnable2 dismissTask;

    public ToastStackView(BaseActivity activity) {
        super(activity);
        // Kept as the px value that bottomMargin takes, 236 dp converted with dpToPx.
        this.laneBottomMargin = LiveChatViewsKt.dpToPx(activity, 236);
        this.stackContainer = new FrameLayout(activity);
        LinearLayout lanes = new LinearLayout(activity);
        lanes.setOrientation(LinearLayout.VERTICAL);
        lanes.setGravity(Gravity.BOTTOM | Gravity.START);
        // Clipping is off so lanes sliding in from 160 dp left of their slot and labels popped to
        // 2.1 times their size stay visible.
        lanes.setClipChildren(false);
        lanes.setClipToPadding(false);
        this.lanesLayout = lanes;
        this.overlayContainer = new FrameLayout(activity);
        this.activeItems = new ArrayList();
        this.queue = new LinkedList();
        this.pendingQueue = new LinkedList();
        this.dismissTask = new TaskRunnable2(18, this);
        setClickable(false);
        setFocusable(false);
        setClipChildren(false);
        // Children draw in the order added, so banners cover lanes and lanes cover the effects; -1
        // is MATCH_PARENT.
        addView(this.stackContainer, new FrameLayout.LayoutParams(-1, -1));
        // -2 is WRAP_CONTENT, so the lane column sizes to its lanes and sits at the bottom-left
        // corner.
        final FrameLayout.LayoutParams lanesLp = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START);
        lanesLp.bottomMargin = laneBottomMargin;
        lanesLp.leftMargin = LiveChatViewsKt.dpToPx(activity, 10);
        addView(lanes, lanesLp);
        addView(this.overlayContainer, new FrameLayout.LayoutParams(-1, -1));
    }

    public static final void dismissLane(ToastStackView stackView, OverlayView lane) {
        // A lane not in activeItems was already dismissed, so a repeated call does nothing.
        if (!stackView.activeItems.remove(lane)) {
            return;
        }
        TaskRunner run = new TaskRunner(18, stackView, lane);
        if (stackView.getMotion()) {
            ViewPropertyAnimator animator = lane.animate().alpha(0.0f);
            Context context = stackView.getContext();
            // Fades and slides the lane 40 dp left over 260 ms; run is posted 280 ms later, just
            // after the slide ends.
            animator.translationX(-DisplayUtils.dpToPx(context, 40.0f)).setDuration(260L).start();
            stackView.postDelayed(run::invoke, 280L);
            return;
        }
        Runnable endAction = run::invoke;
        float alpha = lane.getAlpha();
        long uptimeMillis = SystemClock.uptimeMillis();
        // Without animations the lane still fades from its current alpha to 0 over 200 ms, with
        // run handed over as the end action.
        lane.postOnAnimation(new AlphaTweenRunnable(uptimeMillis, 200L, lane, alpha, 0.0f, endAction));
    }

    // Animations run unless the system animator scale is zero or animators are disabled.
    private final boolean getMotion() {
        Context context = getContext();
        float scale;
        try {
            scale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
        } catch (Throwable error) {
            // If the setting cannot be read, the normal scale of 1 is assumed.
            scale = 1.0f;
        }
        // areAnimatorsEnabled exists only from API 26, so older releases rely on the scale alone.
        return !(scale <= 0.0f) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ValueAnimator.areAnimatorsEnabled());
    }

    public final void addItemView(final PromoData item, int style) {
        // Effects are skipped with animations off or before layout, while width is still 0.
        if (!getMotion() || getWidth() == 0) {
            return;
        }
        ViewGroup container = this.stackContainer;
        // With four or more children already present, styles 0 and 1 are dropped while style 2 and
        // up evicts the oldest child at index 0; flying emoji views count toward this limit too.
        if (container.getChildCount() >= 4) {
            if (style < 2) {
                return;
            }
            container.removeViewAt(0);
        }
        Context context = getContext();
        LiveGift gift = item.gift;
        final OrbitTextView view = new OrbitTextView(gift.color, style, context, gift.emoji);
        container.addView(view, new FrameLayout.LayoutParams(-1, -1));
        final TaskRunner run = new TaskRunner(19, this, view);
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // Duration depends on the view's style: 1 runs 1500 ms, 2 runs 1900 ms, any other 1150 ms.
        int dur = switch (view.style) {
            case 1 -> 1500;
            case 2 -> 1900;
            default -> 1150;
        };
        animator.setDuration(dur);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            view.progress = (float) a.getAnimatedValue();
            view.invalidate();
        });
        // When the effect ends it is removed from the stack.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                run.invoke();
            }
        });
        animator.start();
    }

    public final void clearAll() {
        // Pending dismissTask runs are cancelled; a banner dismissal already posted later finds
        // currentToast cleared and returns early.
        removeCallbacks(this.dismissTask);
        this.activeItems.clear();
        this.queue.clear();
        this.pendingQueue.clear();
        this.lanesLayout.removeAllViews();
        this.stackContainer.removeAllViews();
        this.overlayContainer.removeAllViews();
        this.currentToast = null;
    }

    public final void showNextPending() {
        if (this.currentToast != null) {
            return;
        }
        PromoData toast;
        LinkedList pq = this.pendingQueue;
        if (pq.isEmpty()) {
            toast = null;
        } else {
            toast = (PromoData) pq.removeFirst();
        }
        if (toast == null) {
            return;
        }
        boolean motion = getMotion();
        Context context = getContext();
        PromoBannerView banner = new PromoBannerView(Objects.requireNonNull(context), toast, motion);
        this.currentToast = banner;
        final FrameLayout.LayoutParams bannerLp = new FrameLayout.LayoutParams(-1, -1);
        this.overlayContainer.addView(banner, bannerLp);
        // Non-compact banners fade from 0 to 1 over 250 ms; compact ones hide and shrink each part
        // first so playEntranceAnimation starts from these values.
        if (!banner.compact) {
            banner.setAlpha(0.0f);
            float alpha = banner.getAlpha();
            long uptimeMillis = SystemClock.uptimeMillis();
            banner.postOnAnimation(new AlphaTweenRunnable(uptimeMillis, 250L, banner, alpha, 1.0f, null));
        } else {
            banner.scrim.setAlpha(0.0f);
            View badge = banner.badge;
            badge.setAlpha(0.0f);
            badge.setScaleX(0.6f);
            badge.setScaleY(0.6f);
            View title = banner.titleView;
            title.setAlpha(0.0f);
            title.setScaleX(0.15f);
            title.setScaleY(0.15f);
            title.setRotation(-14.0f);
            banner.contentLayout.setAlpha(0.0f);
            // A banner not laid out yet has width 0, so its entrance is deferred through
            // pendingEntrance.
            if (banner.getWidth() > 0) {
                banner.playEntranceAnimation();
            } else {
                banner.pendingEntrance = true;
            }
        }
        // The banner is scheduled to leave 3520 ms after it appears.
        postDelayed(() -> dismissBanner(banner), 3520L);
    }

    /** Fades the banner out and removes it, then shows the next pending one. */
    public final void dismissBanner(PromoBannerView banner) {
        // A stale call for a banner no longer current, e.g. one removed by clearAll, is ignored.
        if (this.currentToast != banner) {
            return;
        }
        Runnable remove = () -> {
            this.overlayContainer.removeView(banner);
            // currentToast may be cleared or replaced during the fade, so only this banner's own
            // slot is freed.
            if (this.currentToast == banner) {
                this.currentToast = null;
            }
            showNextPending();
        };
        if (getMotion()) {
            banner.animate().alpha(0.0f).setDuration(300L).withEndAction(remove).start();
        } else {
            remove.run();
        }
    }

    public final void showLane(PromoData item) {
        Context context = getContext();
        OverlayView view = new OverlayView(Objects.requireNonNull(context), item);
        LiveGift gift = item.gift;
        // Lifetime: combo gifts 3200 ms, other tier 2 or higher 3400 ms, the rest 2600 ms; e.g. a
        // tier 2 non-combo gift at uptime 10000 expires at 13400.
        int duration = gift.combo ? 3200 :
                gift.tier >= 2 ? 3400 :
                        2600;
        view.expiresAt = SystemClock.uptimeMillis() + duration;
        // showLane itself does not check the three-lane limit; enqueue does before calling it.
        this.activeItems.add(view);
        final LinearLayout.LayoutParams viewLp = new LinearLayout.LayoutParams(-2, -2);
        Context context1 = getContext();
        viewLp.topMargin = LiveChatViewsKt.dpToPx(context1, 6);
        this.lanesLayout.addView(view, viewLp);
        if (getMotion()) {
            view.setAlpha(0.0f);
            Context context2 = getContext();
            view.setTranslationX(-DisplayUtils.dpToPx(context2, 160.0f));
            view.animate().alpha(1.0f).translationX(0.0f).setInterpolator(new OvershootInterpolator(1.1f)).setDuration(360L).start();
        } else {
            view.setAlpha(0.0f);
            float alpha = view.getAlpha();
            long uptimeMillis = SystemClock.uptimeMillis();
            view.postOnAnimation(new AlphaTweenRunnable(uptimeMillis, 200L, view, alpha, 1.0f, null));
        }
        // Boosted items use style 2, otherwise tier 2 or higher uses 1 and the rest 0.
        int style = !item.boosted ? gift.tier >= 2 ? 1 : 0 : 2;
        addItemView(item, style);
        Runnable dismiss = this.dismissTask;
        removeCallbacks(dismiss);
        postDelayed(dismiss, 200);
    }

    // Full-screen gifts go to the banner queue; combo gifts merge into a visible lane or a queued entry.
    public final void enqueue(PromoData item) {
        int giftCount = item.giftCount;
        int level = item.level;
        boolean boostItem = item.boosted;
        LiveGift giftType = item.gift;
        if (giftType.animation.equals("full")) {
            LinkedList pq = this.pendingQueue;
            pq.addLast(item);
            // When more than 12 wait, the oldest are dropped first.
            while (pq.size() > 12) {
                pq.removeFirst();
            }
            // If a banner is already up this call returns at once and the item waits its turn.
            showNextPending();
            return;
        }
        final String dedupKey = CloudApi.pairKey(item);
        boolean combo = giftType.combo;
        ArrayList active = this.activeItems;
        final LinkedList queue = this.queue;
        if (combo) {
            View comboView = null;
            for (Object candidateView : active) {
                if (Equality.areEqual(((OverlayView) candidateView).key, dedupKey)) {
                    comboView = (OverlayView) candidateView;
                    break;
                }
            }
            OverlayView match = (OverlayView) comboView;
            if (match != null) {
                final View ringView = match.ringView;
                boolean animate = getMotion();
                View labelView = match.labelView;
                int currentCombo = match.count;
                // Count rule: a level at or below the current count adds giftCount, a higher level
                // replaces it; e.g. count 5 with level 3 and giftCount 2 gives 7, with level 9
                // gives 9.
                match.count = (level <= currentCombo) ? currentCombo + giftCount : level;
                match.expiresAt = SystemClock.uptimeMillis() + 3200L;
                match.refresh();
                if (animate) {
                    // Running animations are cancelled first so repeated merges restart the pop
                    // from the enlarged scale.
                    labelView.animate().cancel();
                    labelView.setPivotY(labelView.getHeight() / 2.0f);
                    labelView.setScaleX(boostItem ? 2.1f : 1.6f);
                    labelView.setScaleY(labelView.getScaleX());
                    labelView.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(new OvershootInterpolator(3.0f)).setDuration(boostItem ? 420L : 260L).start();
                    ringView.animate().cancel();
                    ringView.setScaleX(1.25f);
                    ringView.setScaleY(1.25f);
                    ringView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(220L).start();
                }

                if (boostItem) {
                    addItemView(item, 2);
                } else if (getMotion() && this.stackContainer.getChildCount() < 8) {
                    final int[] anchor = new int[2];
                    final int[] root = new int[2];
                    ringView.getLocationInWindow(anchor);
                    this.getLocationInWindow(root);
                    TextView flyView = new TextView(this.getContext());
                    flyView.setText(giftType.emoji);
                    flyView.setTextSize(1, 22.0F);
                    flyView.setX((float) (anchor[0] - root[0]));
                    flyView.setY((float) (anchor[1] - root[1]));
                    this.stackContainer.addView(flyView, new FrameLayout.LayoutParams(-2, -2));
                    ViewPropertyAnimator animator = flyView.animate();
                    Context context3 = this.getContext();
                    ThreadLocalRandom random = ThreadLocalRandom.current();
                    // nextInt(30) gives 0 to 29, so the emoji rises 70 to 99 dp; nextInt(-24, 40)
                    // drifts it -24 to 39 dp sideways.
                    animator = animator.translationYBy(-DisplayUtils.dpToPx(context3, random.nextInt(30) + 70.0F));
                    Context context4 = this.getContext();
                    animator = animator.translationXBy(DisplayUtils.dpToPx(context4, random.nextInt(-24, 40)))
                            .scaleX(1.4F).scaleY(1.4F)
                            .alpha(0.0F).setDuration(750L)
                            .setInterpolator(new DecelerateInterpolator());
                    animator.withEndAction(new DispatchTask7(2, this, flyView)).start();
                }

                // A merged combo never creates a new lane or queue entry.
                return;
            }

            // idx ends as the position of the first queued combo with the same key, or -1.
            Iterator iterator = queue.iterator();
            int idx = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    idx = -1;
                    break;
                }
                PromoData candidate = (PromoData) iterator.next();
                if (candidate.gift.combo && CloudApi.pairKey(candidate).equals(dedupKey)) {
                    break;
                }
                idx++;
            }

            if (idx >= 0) {
                PromoData existing = (PromoData) queue.get(idx);
                int existingLevel = existing.level;
                int combinedLevel = level <= existingLevel ?
                        existingLevel + giftCount :
                        level;
                boolean boosted = boostItem || existing.boosted;
                long timestamp = item.timestamp;
                int repeatIndex = item.repeatIndex;
                CallerInfo caller = item.caller;
                // The entry keeps its queue position but takes the new item's fields, the merged
                // level, and boosted if either was.
                queue.set(idx, new PromoData(timestamp, giftCount, repeatIndex, combinedLevel, boosted, giftType, caller));
                return;
            }
        }

        // Non-combo items and unmatched combos get a lane when fewer than three are shown,
        // otherwise they queue; over 30 queued, the oldest go first.
        if (active.size() < 3) {
            showLane(item);
            return;
        }
        queue.addLast(item);
        while (queue.size() > 30) {
            queue.removeFirst();
        }
    }

    public final int getLaneBottomMargin() {
        return laneBottomMargin;
    }

    public final void setLaneBottomMargin(int dpPx) {
        laneBottomMargin = dpPx;
        ViewGroup.LayoutParams raw = lanesLayout.getLayoutParams();
        // Only FrameLayout params carry this bottomMargin; with others the value is stored but not
        // applied.
        final FrameLayout.LayoutParams flp = (raw instanceof FrameLayout.LayoutParams) ?
                (FrameLayout.LayoutParams) raw :
                null;
        if (flp == null) {
            return;
        }
        flp.bottomMargin = dpPx;
        lanesLayout.setLayoutParams(flp);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending dismissTask so it cannot run while detached.
        removeCallbacks(this.dismissTask);
    }

}
