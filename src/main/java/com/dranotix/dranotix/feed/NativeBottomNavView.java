/*
 * Renders a six-tab bottom navigation bar from child views found after inflation, tracking which
 * tab tag is active and recolouring, underlining and badging the rows to match. onFinishInflate
 * builds the row list, applies defaults and prepares a looping alpha pulse on the live TV
 * indicator, which runs only while the view is attached. The "sella" badge is refreshed on attach
 * and whenever the window turns visible, through a stored last-seen time, a one-minute cached
 * count or a background task on ApiClient2's executor. The row list must exist before
 * setActiveTarget or setLoggedIn are called, so both are safe only after inflation finishes.
 */
package com.dranotix.dranotix.feed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.util.List;

import unnamed.ApiClient2;
import unnamed.SeenMarker;
import unnamed.Intrinsics;
import unnamed.ListUtils;
import unnamed.MultiActionCallback;
import unnamed.NavRow;
import unnamed.ResultCallback9;
import unnamed.NavRowClickListener;
import unnamed.TaskRunnable12;
import unnamed.ViewUpdateListener;

public final class NativeBottomNavView extends LinearLayout {

    /**
     * Null until onFinishInflate; setActiveTarget and setLoggedIn throw if called before then.
     */
    public List<NavRow> rows;
    /**
     * Null until the first setActiveTarget, so comparisons use Intrinsics.areEqual to tolerate
     * null.
     */
    public String activeTarget;
    /**
     * Built in onFinishInflate but started only in onAttachedToWindow and cancelled in
     * onDetachedFromWindow.
     */
    public ObjectAnimator pulseAnimator;
    public ResultCallback9 onItemClick;

    public NativeBottomNavView(Context context) {
        this(context, null, 0);
    }

    public NativeBottomNavView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeBottomNavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Receives the fetched Sella count; ignored once detached or while the Sella tab is active.
    public static void applySellaCount(NativeBottomNavView view, Integer count) {
        if (view.isAttachedToWindow() && count != null && !Intrinsics.areEqual(view.activeTarget, "sella")) {
            view.setSellaBadge(count);
        }
    }

    public final void setOnItemClick(ResultCallback9 callback) {
        this.onItemClick = callback;
    }

    public final ResultCallback9 getOnItemClick() {
        return this.onItemClick;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Each NavRow pairs a tag with its container, underline, icon and label; the tags are what
        // setActiveTarget and setLoggedIn match against.
        List<NavRow> navRows = ListUtils.asList(new NavRow[]{
                new NavRow("foryou", (LinearLayout) findViewById(R.id.navForYou), findViewById(R.id.navForYouUnderline), (ImageView) findViewById(R.id.navForYouIcon), (TextView) findViewById(R.id.navForYouLabel)),
                new NavRow("meetup", (LinearLayout) findViewById(R.id.navMeetup), findViewById(R.id.navMeetupUnderline), (ImageView) findViewById(R.id.navMeetupIcon), (TextView) findViewById(R.id.navMeetupLabel)),
                new NavRow("tv", (LinearLayout) findViewById(R.id.navLiveTv), findViewById(R.id.navLiveTvUnderline), (ImageView) findViewById(R.id.navLiveTvIcon), (TextView) findViewById(R.id.navLiveTvLabel)),
                new NavRow("chat", (LinearLayout) findViewById(R.id.navChats), findViewById(R.id.navChatsUnderline), (ImageView) findViewById(R.id.navChatsIcon), (TextView) findViewById(R.id.navChatsLabel)),
                new NavRow("sella", (LinearLayout) findViewById(R.id.navSella), findViewById(R.id.navSellaUnderline), (ImageView) findViewById(R.id.navSellaIcon), (TextView) findViewById(R.id.navSellaLabel)),
                new NavRow("updates", (LinearLayout) findViewById(R.id.navUpdates), findViewById(R.id.navUpdatesUnderline), (ImageView) findViewById(R.id.navUpdatesIcon), (TextView) findViewById(R.id.navUpdatesLabel))});
        // Assigned before the defaults below, since both setActiveTarget and setLoggedIn read
        // rows.
        this.rows = navRows;
        for (final NavRow row : navRows) {
            row.container.setOnClickListener(new NavRowClickListener(this, row));
        }
        // Defaults: "foryou" active, the Updates label reads "Join", and the chat row is disabled.
        setActiveTarget("foryou");
        setLoggedIn(false);
        // Alpha goes 1 → 0.3 → 1 over 1900 ms, repeating forever (-1 is infinite), at a constant
        // rate.
        ObjectAnimator pulseAnim = ObjectAnimator.ofFloat(findViewById(R.id.navLiveTvPulse), "alpha", 1.0f, 0.3f, 1.0f);
        pulseAnim.setDuration(1900L);
        pulseAnim.setRepeatCount(-1);
        pulseAnim.setInterpolator(new LinearInterpolator());
        this.pulseAnimator = pulseAnim;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ObjectAnimator objectAnimator = this.pulseAnimator;
        if (objectAnimator != null) {
            if (objectAnimator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pulseAnimator");
                throw null;
            }
            objectAnimator.start();
        }
        // Refreshed on every attach so the badge is current when the view returns.
        refreshSellaBadge();
    }

    @Override
    public final void onDetachedFromWindow() {
        ObjectAnimator objectAnimator = this.pulseAnimator;
        if (objectAnimator != null) {
            if (objectAnimator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pulseAnimator");
                throw null;
            }
            objectAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Zero is View.VISIBLE; hidden or detached windows skip the refresh.
        if (visibility == 0 && isAttachedToWindow()) {
            refreshSellaBadge();
        }
    }

    public final void setActiveTarget(String tab) {
        this.activeTarget = tab;
        // Opening the "sella" tab counts as seeing it, so the badge is cleared at once.
        if (tab.equals("sella")) {
            ApiClient2.markLastSeen(getContext());
            setSellaBadge(0);
        }
        int color = getContext().getColor(R.color.nav_active);
        final int color2 = getContext().getColor(R.color.nav_inactive);
        List<NavRow> navRows = this.rows;
        if (navRows == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rows");
            throw null;
        }
        for (final NavRow row : navRows) {
            final String rowTag = row.tag;
            final ImageView iconView = row.icon;
            boolean isActive = rowTag.equals(tab);
            final int targetTint = isActive ? color : color2;
            // INVISIBLE rather than GONE keeps hidden underlines' space, so rows
            // do not shift.
            row.underline.setVisibility(isActive ? View.VISIBLE : View.INVISIBLE);
            // The last applied tint is kept in a view tag, so a new tint can animate from it; with
            // no tag yet (first call) the colour is set directly.
            Object tintTag = iconView.getTag(R.id.nav_icon_tint_tag);
            final Integer integer = tintTag instanceof Integer ? (Integer) tintTag : null;
            iconView.setTag(R.id.nav_icon_tint_tag, Integer.valueOf(targetTint));
            boolean tintChanged = true;
            if (integer == null) {
                iconView.setColorFilter(targetTint);
                tintChanged = false;
            } else if (integer.intValue() != targetTint) {
                // The only branch that leaves tintChanged true: the old tint differs from the new
                // one and is animated over 200 ms.
                ValueAnimator tintAnimator = ValueAnimator.ofArgb(integer.intValue(), targetTint);
                tintAnimator.setDuration(200L);
                tintAnimator.addUpdateListener(new ViewUpdateListener(iconView, 3));
                tintAnimator.start();
            } else {
                tintChanged = false;
            }
            row.label.setTextColor(targetTint);
            // A row gets the scale pop only when it has just become active, e.g. switching from
            // "foryou" to "chat" scales the chat icon 0.85 → 1.0 over 200 ms; re-selecting the
            // active tab keeps the same tint and skips it. Cancelling first stops an unfinished
            // pop from overlapping.
            if (isActive && tintChanged) {
                iconView.animate().cancel();
                iconView.setScaleX(0.85f);
                iconView.setScaleY(0.85f);
                iconView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
            }
        }
    }

    public final void setLoggedIn(boolean isLoggedIn) {
        ((TextView) findViewById(R.id.navUpdatesLabel)).setText(isLoggedIn ? "Updates" : "Join");
        List<NavRow> navRows = this.rows;
        Object chatRow = null;
        if (navRows == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rows");
            throw null;
        }
        // Finds the first row tagged "chat"; if none exists the method returns with only the label
        // changed.
        for (Object obj : navRows) {
            if (((NavRow) obj).tag.equals("chat")) {
                chatRow = obj;
                break;
            }
        }
        NavRow navRow = (NavRow) chatRow;
        if (navRow == null) {
            return;
        }
        View container = navRow.container;
        container.setEnabled(isLoggedIn);
        // When logged out the chat row is dimmed to 40% and disabled.
        container.setAlpha(isLoggedIn ? 1.0f : 0.4f);
    }

    public final void setUnreadBadge(int count) {
        TextView badge = (TextView) findViewById(R.id.navChatsBadge);
        // Zero or negative hides the badge. Counts above 99 show as "99+", e.g. 150 →
        // "99+".
        if (count <= 0) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    public final void setUpdatesBadge(int count) {
        // Same rule as setUnreadBadge: zero or negative hides it, above 99 shows "99+".
        TextView badge = (TextView) findViewById(R.id.navUpdatesBadge);
        if (count <= 0) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    public final void refreshSellaBadge() {
        // On the "sella" tab there is nothing unseen, so the badge is cleared instead of counting.
        if (Intrinsics.areEqual(this.activeTarget, "sella")) {
            ApiClient2.markLastSeen(getContext());
            setSellaBadge(0);
            return;
        }
        Context context = getContext();
        MultiActionCallback callback = new MultiActionCallback(24, this);
        // A missing or non-positive value means no mark exists yet: one is recorded and a count of
        // 0 is delivered.
        long lastSeenMs = context.getSharedPreferences("sella", 0).getLong("lastSeenMs", 0L);
        if (lastSeenMs <= 0L) {
            ApiClient2.markLastSeen(context);
            ApiClient2.deliver(callback, 0);
            return;
        }
        // Reuse the cached count for the same last-seen mark while it is under a minute old.
        SeenMarker cached = ApiClient2.lastSeen;
        // E.g. cached.since equals the stored mark and seenAt was 30 s ago, so the cached count is
        // delivered; at 61 s, or with a different mark, it falls through to a fresh request.
        if (cached != null && cached.since == lastSeenMs && System.currentTimeMillis() - cached.seenAt < 60000L) {
            ApiClient2.deliver(callback, cached.count);
            return;
        }
        // Otherwise the stored mark and callback go to a task on ApiClient2's shared executor.
        ApiClient2.requestExecutor.execute(new TaskRunnable12(lastSeenMs, callback, 7));
    }

    private final void setSellaBadge(int count) {
        TextView badge = (TextView) findViewById(R.id.navSellaBadge);
        // Zero or negative hides the badge; counts above 99 read "99+", e.g. 150 → "99+".
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (count > 0) {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

}
