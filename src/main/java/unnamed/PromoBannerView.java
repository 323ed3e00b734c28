/*
 * Builds a full-size overlay announcing a sent gift: a dimming scrim, a BadgeView, the gift emoji
 * drawn large, and a column holding a "PPP SUPER GIFT" label above a gradient pill with the
 * sender's avatar and message. onSizeChanged positions the emoji and the column from the view
 * height and the emoji size, and playEntranceAnimation fades and slides the parts in using the
 * offsets computed there. Setting pendingEntrance before the first layout makes onSizeChanged
 * start the animation once those offsets exist.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

public final class PromoBannerView extends FrameLayout {

    /**
     * Emoji text size in pixels, also used to push the text column below the emoji.
     */
    public final float badgeSize;

    public final BadgeView badge;

    public final TextView titleView;

    public final LinearLayout contentLayout;

    public final View scrim;

    public final boolean compact;

    public ValueAnimator animator;

    /**
     * Vertical offsets from the view's centre, set in onSizeChanged; both stay 0 until the first
     * size change.
     */
    public float centerOffset, contentOffset;

    /**
     * When true, the next onSizeChanged clears it and starts the entrance animation.
     */
    public boolean pendingEntrance;

    public PromoBannerView(Context context, PromoData data, boolean compact) {
        super(context);
        CallerInfo caller = data.caller;
        this.compact = compact;
        scrim = new View(context);
        scrim.setBackgroundColor(0x8C000000);
        int giftColor;
        String giftEmoji;
        boolean isSuperTier;
        LiveGift gift = data.gift;
        giftColor = gift.color;
        giftEmoji = gift.emoji;
        // && binds before ||, so the lion gift is super tier on its own, while any other gift
        // needs tier 3 or more and at least 2000 coins; tier 4 with 1500 coins is not super tier.
        isSuperTier = gift.id.equals("ppp_lion") || gift.tier >= 3 && gift.coins >= 2000;
        badge = new BadgeView(context, giftColor, isSuperTier, compact);
        // The lion gift gets a 132dp emoji and every other gift 118dp, converted to pixels.
        float emojiSize = DisplayUtils.dpToPx(context, gift.id.equals("ppp_lion") ? 132.0F : 118.0F);
        badgeSize = emojiSize;
        titleView = new TextView(context);
        titleView.setText(giftEmoji);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emojiSize);
        titleView.setIncludeFontPadding(false);
        titleView.setGravity(Gravity.CENTER);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        setClickable(false);
        setFocusable(false);
        // Children are not clipped to this view's bounds, so scaled or overshooting children are
        // drawn in full.
        setClipChildren(false);
        // Scrim
        addView(scrim, new LayoutParams(-1, -1));
        // Badge
        addView(badge, new LayoutParams(-1, -1));
        // Emoji
        addView(titleView, new LayoutParams(-2, -2, Gravity.CENTER));
        // "PPP SUPER GIFT" label
        TextView ssl = new TextView(context);
        ssl.setText("PPP SUPER GIFT");
        ssl.setTextColor(0xCCFFFFFF);
        ssl.setTextSize(10);
        ssl.setTypeface(FontDefaults.semiBold);
        ssl.setLetterSpacing(.18f);
        ssl.setShadowLayer(DisplayUtils.dpToPx(context, 4.0F), 0, 0, 0x99000000);
        contentLayout.addView(ssl);
        // Message pill
        LinearLayout promoLayout = new LinearLayout(context);
        promoLayout.setOrientation(LinearLayout.HORIZONTAL);
        promoLayout.setGravity(Gravity.CENTER_VERTICAL);
        promoLayout.setPadding(DisplayUtils.dpToPx(context, 5), DisplayUtils.dpToPx(context, 5), DisplayUtils.dpToPx(context, 16), DisplayUtils.dpToPx(context, 5));
        GradientDrawable promoBg = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xF2FF2D91, 0xF2FF8A3D}
        );
        promoBg.setCornerRadius(DisplayUtils.dpToPx(context, 24));
        promoBg.setStroke(DisplayUtils.dpToPx(context, 1), 0x66FFFFFF);
        promoLayout.setBackground(promoBg);
        ImageView avatarView = new ImageView(context);
        int avatarPadding = DisplayUtils.dpToPx(context, 2);
        avatarView.setPadding(
                avatarPadding,
                avatarPadding,
                avatarPadding,
                avatarPadding
        );
        GradientDrawable avBg = new GradientDrawable();
        avBg.setShape(GradientDrawable.OVAL);
        avBg.setColor(0xFFFFFFFF);
        avatarView.setBackground(avBg);
        if (caller.photoThumbUrl != null) {
            ImageRequestBuilder avatarRequest = new ImageRequestBuilder(context);
            // Paths not starting with "http" are treated as relative and prefixed with the backend
            // base URL.
            avatarRequest.url = caller.photoThumbUrl.startsWith("http") ? caller.photoThumbUrl : AppBackend.url().concat(caller.photoThumbUrl);
            avatarRequest.target = avatarView;
            avatarRequest.placeholder(R.drawable.bg_image_placeholder);
            ImageLoaders.imageLoader(context).enqueue(avatarRequest.build());
        } else {
            avatarView.setImageResource(R.drawable.bg_image_placeholder);
        }
        int avatarPx = DisplayUtils.dpToPx(context, 30);
        LinearLayout.LayoutParams alp = new LinearLayout.LayoutParams(avatarPx, DisplayUtils.dpToPx(context, 30));
        alp.rightMargin = DisplayUtils.dpToPx(context, 8);
        promoLayout.addView(avatarView, alp);
        TextView promoText = new TextView(context);
        String baseText = caller.displayName()
                + " sent " + gift.name + " " + giftEmoji;
        // The count suffix appears only when more than one gift was sent; a single gift gets an
        // empty suffix.
        String suffix = data.giftCount > 1 ? BooleanHashUtils.appendCount(" \u00d7", data.giftCount) : "";
        promoText.setText(baseText + suffix);
        promoText.setTextColor(Color.WHITE);
        promoText.setTextSize(15);
        promoText.setTypeface(FontDefaults.bold);
        promoText.setMaxLines(2);
        promoText.setEllipsize(TextUtils.TruncateAt.END);
        // The message wraps to at most two lines within 260dp and ends in an ellipsis when longer.
        promoText.setMaxWidth(DisplayUtils.dpToPx(context, 260));
        promoLayout.addView(promoText);
        LinearLayout.LayoutParams pilp =
                new LinearLayout.LayoutParams(-2, -2);
        pilp.topMargin = DisplayUtils.dpToPx(context, 6);
        contentLayout.addView(promoLayout, pilp);
        addView(contentLayout, new LayoutParams(-2, -2, Gravity.CENTER));
    }

    public final void playEntranceAnimation() {
        // Timing: the scrim fades over 300ms, the badge scales and fades over 700ms, the emoji
        // starts at 150ms and runs 750ms with overshoot, and the text column starts at 700ms for
        // 380ms.
        scrim.animate().alpha(1.0f).setDuration(300).start();
        badge.animate()
                .alpha(1.0f).scaleX(1f).scaleY(1f)
                .setDuration(700).setInterpolator(new DecelerateInterpolator())
                .start();
        // The badge pulse begins only when the emoji animation finishes.
        titleView.animate()
                .alpha(1.0f).scaleX(1f).scaleY(1f).rotation(0f)
                .setStartDelay(150).setDuration(750)
                .setInterpolator(new OvershootInterpolator(2.4f))
                .withEndAction(badge::startPulse).start();
        float cTarget = contentOffset;
        // The column starts 18dp below its resting offset and slides up to contentOffset, so this
        // needs onSizeChanged to have set that offset first.
        contentLayout.setTranslationY(DisplayUtils.dpToPx(getContext(), 18.0F) + cTarget);
        contentLayout.animate()
                .alpha(1.0f).translationY(cTarget)
                .setStartDelay(700).setDuration(380)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        badge.scale = 0.42f;
        // Puts the emoji centre at 42% of the height: for h = 1000, centerOffset = 420 - 500 =
        // -80, so the emoji sits 80px above the view's centre.
        centerOffset = h * 0.42f - h / 2f;

        // With centerOffset -80 and badgeSize 300px, contentTop = -80 + 186 = 106, and
        // contentOffset places the column another 34dp below that.
        float contentTop = centerOffset + badgeSize * .62f;
        contentOffset = DisplayUtils.dpToPx(getContext(), 34.0F) + contentTop;

        titleView.setTranslationY(centerOffset);
        contentLayout.setTranslationY(contentOffset);

        if (pendingEntrance) {
            pendingEntrance = false;
            playEntranceAnimation();
        }
    }

}
