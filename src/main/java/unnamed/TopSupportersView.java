/*
 * A rounded horizontal pill that shows up to three top supporters as ring-framed avatars with rank
 * badges, followed by a "Top" label. setSupporters rebuilds the children only when the ordered
 * list of user ids changes. It pops the first avatar when the leading supporter changes and system
 * animations are on.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class TopSupportersView extends LinearLayout {
    public final Action2 clickAction;
    /**
     * Starts as an empty list and then holds the user ids last shown, as Longs in rank order, so
     * repeated updates can be skipped.
     */
    public List supporters;

    /**
     * Starts GONE, horizontal, centred vertically. setSupporters shows it once a
     * supporter exists.
     */
    public TopSupportersView(BaseActivity context, Action2 action) {
        super(context);
        this.clickAction = action;
        this.supporters = EmptyList.INSTANCE;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(LiveChatViewsKt.dpToPx(context, 4), LiveChatViewsKt.dpToPx(context, 3), LiveChatViewsKt.dpToPx(context, 8), LiveChatViewsKt.dpToPx(context, 3));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(1493172224);
        gradientDrawable.setCornerRadius(LiveChatViewsKt.dpToPx(context, 20));
        setBackground(gradientDrawable);
        setContentDescription("Top supporters");
        setVisibility(View.GONE);
        setOnClickListener(new ClickHandler2(16, this));
    }

    public final void setSupporters(List list) {
        // Sorted by rank, then at most three kept.
        List top = ListUtils.take(ListUtils.sorted(list, java.util.Comparator.comparingInt(e -> ((LeaderboardEntry) e).rank)), 3);
        // An empty list hides the whole view.
        setVisibility(top.isEmpty() ? View.GONE : View.VISIBLE);
        Iterable iterable = (Iterable) top;
        ArrayList arrayList = new ArrayList(ListUtils.sizeHint(iterable, 10));
        for (LeaderboardEntry supporter : (Iterable<LeaderboardEntry>) iterable) {
            arrayList.add(Long.valueOf(supporter.user.id));
        }
        // Ids are compared in order: [7, 3, 9] against the same list skips the rebuild, but [3, 7,
        // 9] rebuilds.
        if (arrayList.equals(this.supporters)) {
            return;
        }
        // The pop animation only runs when the leading supporter changed.
        boolean a = Intrinsics.areEqual(ListUtils.firstOrNull(arrayList), ListUtils.firstOrNull(this.supporters));
        this.supporters = arrayList;
        removeAllViews();
        int i = 0;
        for (Object obj : iterable) {
            int i2 = i + 1;
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            LeaderboardEntry topSupporter = (LeaderboardEntry) obj;
            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.setClipChildren(false);
            frameLayout.setClipToPadding(false);
            ImageView imageView = new ImageView(getContext());
            int dpToPx = LiveChatViewsKt.dpToPx(imageView.getContext(), 2);
            // The 2dp padding lets the coloured oval behind the avatar show as a ring.
            imageView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(1);
            gradientDrawable.setColor(tierColor(topSupporter.rank));
            imageView.setBackground(gradientDrawable);
            loadAvatar(imageView, topSupporter.user);
            // Each 26dp avatar sits top-centre in a 28x31dp cell, with the 13dp tier badge at
            // bottom-end.
            frameLayout.addView(imageView, new FrameLayout.LayoutParams(LiveChatViewsKt.dpToPx(getContext(), 26), LiveChatViewsKt.dpToPx(getContext(), 26), Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            Context context = getContext();
            frameLayout.addView(tierBadge(context, topSupporter.rank, 13), new FrameLayout.LayoutParams(LiveChatViewsKt.dpToPx(getContext(), 13), LiveChatViewsKt.dpToPx(getContext(), 13), Gravity.BOTTOM | Gravity.END));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LiveChatViewsKt.dpToPx(getContext(), 28), LiveChatViewsKt.dpToPx(getContext(), 31));
            if (i > 0) {
                // Each avatar after the first overlaps the previous one by 5dp.
                layoutParams.leftMargin = -LiveChatViewsKt.dpToPx(getContext(), 5);
            }
            addView(frameLayout, layoutParams);
            i = i2;
        }
        TextView textView = new TextView(getContext());
        StringHelpers.style(textView, "Top", -637534209, 10.0f);
        textView.setTypeface(FontDefaults.bold);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams2.leftMargin = LiveChatViewsKt.dpToPx(getContext(), 5);
        addView(textView, layoutParams2);
        if (a) {
            return;
        }
        Context context2 = getContext();
        Object scale;
        try {
            // Reads the system animator duration scale; any failure is wrapped and treated as 1.0.
            scale = Settings.Global.getFloat(context2.getContentResolver(), "animator_duration_scale", 1.0f);
        } catch (Throwable th) {
            scale = new Failure(th);
        }
        Float defaultScale = 1.0f;
        // The pop runs only when the scale is above 0 and, on API 26 and later, animators are
        // enabled.
        if (!(((Number) (scale instanceof Failure ? defaultScale : scale)).floatValue() <= 0.0f)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ValueAnimator.areAnimatorsEnabled())) {
            // Child 0 is the leader's cell because the avatars are added before the label. It pops
            // from 1.35x to 1x over 380ms with an overshoot.
            View childAt = getChildAt(0);
            if (childAt != null) {
                childAt.setScaleX(1.35f);
                childAt.setScaleY(1.35f);
                childAt.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(new OvershootInterpolator(3.0f)).setDuration(380L).start();
            }
        }
    }

    /** The ring colour of a supporter's place: gold, silver, bronze. */
    static int tierColor(int rank) {
        // Any rank other than 1 or 2, including 3 or 0, gets the third colour.
        return rank == 1 ? 0xFFFFC107 : rank == 2 ? 0xFFB0BEC5 : 0xFFCD7F32;
    }

    /** The supporter's photo in the avatar (a placeholder without one). */
    static void loadAvatar(ImageView view, CallerInfo user) {
        // A null user or a missing thumbnail URL shows the placeholder and loads nothing.
        String url = user != null ? user.photoThumbUrl : null;
        if (url == null) {
            view.setImageResource(com.dranotix.meetup.R.drawable.bg_image_placeholder);
            return;
        }
        ImageRequestBuilder request = new ImageRequestBuilder(view.getContext());
        // URLs not starting with "http" (which also covers https) are taken as relative and
        // prefixed with the backend base, for example "/a.jpg" becomes base plus "/a.jpg".
        request.url = url.startsWith("http") ? url : AppBackend.url().concat(url);
        request.target = view;
        request.placeholder(com.dranotix.meetup.R.drawable.bg_image_placeholder);
        ImageLoaders.imageLoader(view.getContext()).enqueue(request.build());
    }

    /** The place number on a small disc of its colour. */
    static TextView tierBadge(Context context, int rank, int sizeDp) {
        TextView badge = new TextView(context);
        badge.setText(String.valueOf(rank));
        // Text size is 60% of the disc size in sp: 13 gives 7.8.
        badge.setTextSize(sizeDp * 0.6f);
        badge.setTextColor(0xFF000000);
        badge.setGravity(android.view.Gravity.CENTER);
        // Without font padding the digit centres inside the small disc.
        badge.setIncludeFontPadding(false);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(tierColor(rank));
        badge.setBackground(disc);
        return badge;
    }
}
