/*
 * Builds a RecyclerView list of at most one row and rebuilds that row from scratch on every bind
 * from the adapter's public fields, which are set from outside. The activity supplies colours, dp
 * conversion and the text and button factories. onBindViewHolder picks between the failure,
 * loading and loaded layouts using shop and loadFailed; the loaded layout adds the header, the
 * chip rows, the ad count and an optional empty state.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.sella.SellaShopActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Renders the Sella shop header as a single row: banner, avatar, name, detail chips and the
 * ad count.
 */
public final class SellaShopAdapter extends RecyclerView.Adapter {
    /**
     * Supplies the colours, dp conversion and text and button factories for every view built here.
     */
    public final SellaShopActivity activity;
    /**
     * null = still loading.
     */
    public ShopProfile shop;
    /**
     * Shown in the count label. A value of 0 also adds the empty-state message.
     */
    public int adCount;
    /**
     * Read only while shop is null: true shows an error and a retry button, and false leaves the
     * row empty.
     */
    public boolean loadFailed;
    /**
     * Decides whether the single row exists at all; shop and adCount do not change the item count.
     */
    public boolean showPlaceholder;

    @Override
    public final int getItemCount() {
        // Returns one row or none, whatever adCount is.
        return this.showPlaceholder ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        SellaShopActivity activity = this.activity;
        int textColor = activity.primaryTextColor;
        View view = viewHolder.itemView;
        ViewGroup viewGroup = (LinearLayout) view;
        // Each bind rebuilds every view, so old children are removed first; otherwise a rebind
        // would stack a second header below the first.
        viewGroup.removeAllViews();
        ShopProfile shopProfile = this.shop;
        // With no profile, a failed load shows a message and a retry button, while a pending load
        // leaves the row empty.
        if (shopProfile == null) {
            if (this.loadFailed) {
                TextView createTextView = activity.createTextView("Couldn't load this shop.", 14.0f, activity.getSecondaryTextColor(), false);
                createTextView.setGravity(Gravity.CENTER);
                createTextView.setPadding(0, activity.dpToPx(80), 0, activity.dpToPx(8));
                viewGroup.addView(createTextView);
                viewGroup.addView(activity.createOutlineButton("Try again", new FontSet(7, activity)));
                return;
            }
            return;
        }
        boolean isOwner = shopProfile.isOwner;
        String bannerUrl = shopProfile.banner;
        int defaultFlag = SellaShopActivity.DEFAULT_FLAG;
        int accentColor = activity.getAccentColor();
        // Fixed second colour for the banner, ring and avatar gradients, paired with the accent
        // colour.
        int parseColor = Color.parseColor("#FF8A00");
        FrameLayout frameLayout = new FrameLayout(activity);
        // 154dp is taller than the 112dp banner. The 84dp avatar sits at the bottom centre,
        // so it starts at 70dp and overlaps the banner by 42dp,
        // half its height.
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(154)));
        FrameLayout bannerLayout = new FrameLayout(activity);
        bannerLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, activity.dpToPx(112)));
        // The banner gradient runs left to right. The 14dp corner radius, together with
        // clip-to-outline, also rounds the corners of the banner image.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{accentColor, parseColor});
        gradientDrawable.setCornerRadius((float) activity.dpToPx(14));
        bannerLayout.setBackground(gradientDrawable);
        // Without a banner URL the bare gradient is drawn at 60% opacity; with one the banner view
        // is fully opaque.
        bannerLayout.setAlpha(bannerUrl == null ? 0.6f : 1.0f);
        bannerLayout.setClipToOutline(true);
        // The banner image goes into a full-size, centre-cropped view on top of the gradient, and
        // its request is enqueued on the context's image loader.
        if (bannerUrl != null) {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            ImageLoader2 bannerEngine = ImageLoaders.forContext(imageView.getContext());
            ImageRequestBuilder bannerRequest = new ImageRequestBuilder(imageView.getContext());
            bannerRequest.data = bannerUrl;
            bannerRequest.target(imageView);
            bannerEngine.enqueue(bannerRequest.build());
            bannerLayout.addView(imageView);
        }
        frameLayout.addView(bannerLayout);
        FrameLayout avatarRing = new FrameLayout(activity);
        avatarRing.setLayoutParams(new FrameLayout.LayoutParams(activity.dpToPx(84), activity.dpToPx(84), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
        GradientDrawable ringDrawable = new GradientDrawable(orientation, new int[]{accentColor, parseColor});
        // Shape 1 is GradientDrawable.OVAL, which makes the ring circular.
        ringDrawable.setShape(1);
        avatarRing.setBackground(ringDrawable);
        // 4dp padding leaves a 4dp band of the ring gradient visible around the inner avatar
        // circle.
        avatarRing.setPadding(activity.dpToPx(4), activity.dpToPx(4), activity.dpToPx(4), activity.dpToPx(4));
        FrameLayout avatarLayout = new FrameLayout(activity);
        avatarLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        GradientDrawable avatarDrawable = new GradientDrawable(orientation, new int[]{accentColor, parseColor});
        avatarDrawable.setShape(1);
        // The 3dp stroke in the background colour separates the avatar from the ring.
        avatarDrawable.setStroke(activity.dpToPx(3), activity.getColor(R.color.dranotix_bg));
        avatarLayout.setBackground(avatarDrawable);
        avatarLayout.setClipToOutline(true);
        // The tinted placeholder icon is added before the photo view, so it stays underneath and
        // shows until the avatar is drawn over it, or stays if there is no avatar URL.
        ImageView iconView = new ImageView(activity);
        iconView.setImageResource(R.drawable.ic_nav_sella);
        iconView.setColorFilter(textColor);
        iconView.setLayoutParams(new FrameLayout.LayoutParams(activity.dpToPx(30), activity.dpToPx(30), Gravity.CENTER));
        avatarLayout.addView(iconView);
        String avatarUrl = shopProfile.avatar;
        if (avatarUrl != null) {
            ImageView avatarView = new ImageView(activity);
            avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatarView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            avatarLayout.addView(avatarView);
            ImageLoader2 avatarEngine = ImageLoaders.forContext(avatarView.getContext());
            ImageRequestBuilder avatarRequest = new ImageRequestBuilder(avatarView.getContext());
            avatarRequest.data = avatarUrl;
            avatarRequest.target(avatarView);
            // Only the avatar request gets a listener, a TypedDelegate built with 14 and the
            // avatar view; the banner request has none.
            avatarRequest.listener = new TypedDelegate(14, avatarView);
            avatarEngine.enqueue(avatarRequest.build());
        }
        avatarRing.addView(avatarLayout);
        frameLayout.addView(avatarRing);
        viewGroup.addView(frameLayout);
        // Verified shops get a check mark after two spaces. The name is limited to two lines and
        // ellipsized at the end.
        TextView nameView = activity.createTextView(shopProfile.name.concat(shopProfile.verified ? "  ✓" : ""), 20.0f, textColor, true);
        nameView.setGravity(Gravity.CENTER);
        nameView.setMaxLines(2);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setPadding(activity.dpToPx(16), activity.dpToPx(10), activity.dpToPx(16), 0);
        viewGroup.addView(nameView);
        String tagline = shopProfile.tagline;
        if (tagline != null) {
            // A blank tagline is treated like a missing one, so whitespace-only text adds no view.
            if (Strings.isBlank(tagline)) {
                tagline = null;
            }
            if (tagline != null) {
                TextView taglineView = activity.createTextView(tagline, 13.5f, activity.getSecondaryTextColor(), false);
                taglineView.setGravity(Gravity.CENTER);
                taglineView.setPadding(activity.dpToPx(24), activity.dpToPx(4), activity.dpToPx(24), 0);
                viewGroup.addView(taglineView);
            }
        }
        String location = shopProfile.location;
        // The location chip gets a fixed symbol prefix and is null when there is no location.
        String locationText = location != null ? "\uD83D\uDCCD ".concat(location) : null;
        Double rating = shopProfile.ratingAverage;
        // A rating appears only when it has both an average and a positive count: 4.25 with 12
        // ratings renders as ★ 4.3 (12). String.format uses the default locale, so the decimal
        // separator can vary.
        String ratingText = (rating == null || shopProfile.ratingCount <= 0) ? null : String.format("★ %.1f (%d)", Arrays.copyOf(new Object[]{rating, Integer.valueOf(shopProfile.ratingCount)}, 2));
        String since = shopProfile.since;
        // Strings.take keeps at most the first four characters of since.
        String sinceText = since != null ? "On Sella since ".concat(Strings.take(4, since)) : null;
        // Chips are collected in a fixed order (location, rating, since, business, handle) and
        // nulls are dropped, so missing fields leave no gaps and there are at most five chips.
        List details = ListUtils.filterNotNull(new String[]{locationText, ratingText, sinceText, shopProfile.business ? "Business" : null, shopProfile.handle != null ? "@".concat(shopProfile.handle) : null});
        // Up to three chips fit on one row; longer lists wrap in rows of two.
        ArrayList rows = ListUtils.chunked(details, details.size() <= 3 ? 3 : 2);
        int rowIndex = 0;
        for (Object next : rows) {
            int nextIndex = rowIndex + 1;
            if (rowIndex >= 0) {
                List list = (List) next;
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER);
                // The first chip row sits 12dp below the text above it; later rows sit 6dp apart.
                linearLayout.setPadding(0, activity.dpToPx(rowIndex == 0 ? 12 : 6), 0, 0);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String chipText = (String) it.next();
                    TextView chipView = activity.createTextView(chipText, 12.0f, textColor, true);
                    chipView.setAlpha(0.92f);
                    GradientDrawable chipBackground = Registry.createPaddedBackground(chipView, activity.dpToPx(10), activity.dpToPx(5), activity.dpToPx(10), activity.dpToPx(5));
                    // The 999dp radius is larger than any chip, so each chip is drawn as a pill.
                    chipBackground.setCornerRadius((float) activity.dpToPx(999));
                    // Translucent white fill (alpha 20 of 255) and a slightly stronger 1dp outline
                    // (alpha 31) keep the chips readable on any background.
                    chipBackground.setColor(Color.argb(20, 255, 255, 255));
                    chipBackground.setStroke(activity.dpToPx(1), Color.argb(31, 255, 255, 255));
                    chipView.setBackground(chipBackground);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams.setMarginStart(activity.dpToPx(3));
                    layoutParams.setMarginEnd(activity.dpToPx(3));
                    chipView.setLayoutParams(layoutParams);
                    linearLayout.addView(chipView);
                }
                viewGroup.addView(linearLayout);
                rowIndex = nextIndex;
            } else {
                ListUtils.throwIndexOverflow();
                throw null;
            }
        }
        int count = this.adCount;
        // Exactly one ad uses the singular form; any other count gets " ADS" appended, as in 0 ADS
        // or 12 ADS.
        TextView countView = activity.createTextView(count == 1 ? "1 AD" : StringHelpers.concatIntString(count, " ADS"), 12.0f, activity.getSecondaryTextColor(), true);
        countView.setLetterSpacing(0.05f);
        countView.setPadding(activity.dpToPx(8), activity.dpToPx(18), activity.dpToPx(8), activity.dpToPx(4));
        viewGroup.addView(countView);
        // With no ads an empty-state message follows. Owners see their own wording plus a hint on
        // how to post.
        if (this.adCount == 0) {
            TextView emptyView = activity.createTextView(isOwner ? "Your shop has no live ads yet" : "No ads in this shop right now", 15.0f, textColor, true);
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setPadding(0, activity.dpToPx(36), 0, activity.dpToPx(4));
            viewGroup.addView(emptyView);
            if (isOwner) {
                TextView hintView = activity.createTextView("Post an ad from the Sella tab and it shows here.", 13.0f, activity.getSecondaryTextColor(), false);
                hintView.setGravity(Gravity.CENTER);
                viewGroup.addView(hintView);
                return;
            }
            return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A single vertical container is the row; its children are built in onBindViewHolder.
        LinearLayout linearLayout = new LinearLayout(viewGroup.getContext());
        // The row is full width and wraps its content height.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LayoutParamsEx(-1, -2));
        return new ItemViewHolder(linearLayout);
    }

    public SellaShopAdapter(SellaShopActivity sellaShopActivity) {
        this.activity = sellaShopActivity;
    }
}
