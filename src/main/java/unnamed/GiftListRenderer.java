/*
 * Renders a gift payload into a gift list. It stores the credits in the shared ObjectRef,
 * refreshes the title, and then rebuilds the gifts container from scratch. With no gifts it shows
 * only the empty message. Otherwise it groups gifts by clamped tier and emits the tiers in
 * ascending order, each under an uppercase header, with four cells per row showing emoji, name and
 * coin price. All cells share one selection ref and one id-to-view map, so a selection change can
 * restyle every cell.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class GiftListRenderer implements ResultCallback9 {
    public final ObjectRef state;
    public final TextView titleView;
    public final LinearLayout giftsContainer;
    public final TextView emptyView;
    public final TextView expandButton;
    public final BottomSheetDialog clickTracker;
    public final Activity activity;
    public final IntHolder pageState;
    public final Handler handler;
    public final LiveMetadata giftTracker;

    public GiftListRenderer(ObjectRef state, TextView titleView, LinearLayout giftsContainer, TextView emptyView, TextView expandButton, BottomSheetDialog clickTracker, Activity activity, IntHolder pageState, Handler handler, LiveMetadata giftTracker) {
        this.state = state;
        this.titleView = titleView;
        this.giftsContainer = giftsContainer;
        this.emptyView = emptyView;
        this.expandButton = expandButton;
        this.clickTracker = clickTracker;
        this.activity = activity;
        this.pageState = pageState;
        this.handler = handler;
        this.giftTracker = giftTracker;
    }

    @Override
    public final Object invoke(Object value) {
        GiftPayload payload = (GiftPayload) value;
        // The credits go into the shared ref before setCreditsText reads it. The same ref is
        // handed to the click and tap handlers, so they work on the current credits.
        state.element = payload.credits;
        GiftUi.setCreditsText(titleView, state);
        ArrayList gifts = payload.gifts;
        // Clearing first stops repeated calls from stacking old rows. It also detaches emptyView
        // if an earlier call added it, so adding it again does not fail with an already-has-parent
        // error.
        giftsContainer.removeAllViews();
        if (gifts.isEmpty()) {
            emptyView.setText("No gifts right now.");
            giftsContainer.addView(emptyView);
        } else {
            // The selection ref and the id-to-view map are created fresh on each render and shared
            // by the expand listener and every cell built below.
            ObjectRef selectionState = new ObjectRef();
            LinkedHashMap giftViews = new LinkedHashMap();
            GiftClickListener clickListener = new GiftClickListener(selectionState, expandButton, null, clickTracker, state, activity, pageState, handler, giftTracker, titleView);
            expandButton.setOnClickListener(clickListener);
            // Group the gifts by tier, clamped to 1..3
            LinkedHashMap<Integer, List<LiveGift>> byTier = new LinkedHashMap<>();
            int giftCount = gifts.size();
            for (int i = 0; i < giftCount; i++) {
                LiveGift gift = (LiveGift) gifts.get(i);
                // Examples: a gift of tier 0 is grouped under key 1 and a gift of tier 7 under key
                // 3. Within a tier, gifts keep their payload order.
                Integer tierKey = MathUtils2.clamp(gift.tier, 1, 3);
                List<LiveGift> tierGifts = byTier.get(tierKey);
                if (tierGifts == null) {
                    tierGifts = new ArrayList<>();
                    byTier.put(tierKey, tierGifts);
                }
                tierGifts.add(gift);
            }
            // Copying into a TreeMap sorts the keys ascending, so tier 1 is always drawn before 2
            // and 3, whatever order the payload uses.
            for (Map.Entry<Integer, List<LiveGift>> tierEntry : new TreeMap<>(byTier).entrySet()) {
                int tier = tierEntry.getKey();
                List<LiveGift> tierItems = tierEntry.getValue();
                TextView headerView = new TextView(activity);
                // The full-screen header takes precedence over the tier. For example, tier 2 with
                // every animation equal to "full" gets Full-screen gifts, but one other animation
                // in that tier turns it back to Special gifts.
                boolean allFullScreen = true;
                for (LiveGift item : tierItems) {
                    if (!item.animation.equals("full")) {
                        allFullScreen = false;
                        break;
                    }
                }
                String header;
                if (allFullScreen) {
                    header = "Full-screen gifts";
                } else if (tier <= 1) {
                    boolean anyCombo = false;
                    for (LiveGift item : tierItems) {
                        if (item.combo) {
                            anyCombo = true;
                            break;
                        }
                    }
                    if (anyCombo) {
                        header = "Quick gifts \u00b7 tap again for a combo";
                    } else {
                        header = "Quick gifts";
                    }
                } else if (tier == 2) {
                    header = "Special gifts";
                } else {
                    header = "Top gifts";
                }

                // Locale.ROOT keeps the uppercasing the same on every device locale, so a Turkish
                // locale does not change how i is mapped.
                String upperHeader = header.toUpperCase(Locale.ROOT);
                headerView.setText(upperHeader);
                headerView.setTextColor(-1929379841);
                headerView.setTextSize(10.5F);
                headerView.setTypeface(FontDefaults.bold);
                headerView.setLetterSpacing(0.06F);

                headerView.setPadding(LiveChatViewsKt.dpToPx(activity, 4), LiveChatViewsKt.dpToPx(activity, 12), 0, LiveChatViewsKt.dpToPx(activity, 4));
                giftsContainer.addView(headerView);
                // Rows hold four gifts each; for example, 10 gifts in a tier give chunks of 4, 4
                // and 2.
                ArrayList chunks = ListUtils.chunked(tierItems, 4);
                int chunkCount = chunks.size();
                for (int c = 0; c < chunkCount; c++) {
                    List<LiveGift> chunk = (List<LiveGift>) chunks.get(c);
                    LinearLayout rowLayout = new LinearLayout(activity);
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (LiveGift g : chunk) {
                        GiftSelectionHandler selectionHandler = new GiftSelectionHandler(selectionState, expandButton, giftViews, activity);
                        GiftTapHandler tapHandler = new GiftTapHandler(state, activity, pageState, null, handler, giftTracker, titleView);
                        FrameLayout cell = new FrameLayout(activity);
                        cell.setClipChildren(false);
                        cell.setClipToPadding(false);
                        LinearLayout inner = new LinearLayout(activity);
                        inner.setOrientation(LinearLayout.VERTICAL);
                        inner.setGravity(Gravity.CENTER);
                        inner.setPadding(LiveChatViewsKt.dpToPx(activity, 2), LiveChatViewsKt.dpToPx(activity, 10), LiveChatViewsKt.dpToPx(activity, 2), LiveChatViewsKt.dpToPx(activity, 9));
                        TextView emojiView = new TextView(activity);
                        emojiView.setText(g.emoji);
                        float emojiSize;
                        // The emoji size uses the raw tier, not the clamped key. A tier 5 gift
                        // sits under the tier 3 header but falls to the default size of 29.
                        switch (g.tier) {
                            case 2:
                                emojiSize = 32.0F;
                                break;
                            case 3:
                                emojiSize = 36.0F;
                                break;
                            default:
                                emojiSize = 29.0F;
                        }

                        emojiView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, emojiSize);
                        emojiView.setGravity(Gravity.CENTER);
                        emojiView.setIncludeFontPadding(false);
                        inner.addView(emojiView);
                        TextView nameView = new TextView(activity);
                        StringHelpers.styleText(nameView, g.name, -1, 11.5F);
                        nameView.setTypeface(FontDefaults.semiBold);
                        nameView.setGravity(Gravity.CENTER);
                        nameView.setSingleLine(true);
                        nameView.setEllipsize(TextUtils.TruncateAt.END);
                        nameView.setPadding(0, LiveChatViewsKt.dpToPx(activity, 5), 0, 0);
                        inner.addView(nameView);
                        TextView coinsView = new TextView(activity);
                        coinsView.setText(DisplayUtils.formatCoins(g.coins));
                        coinsView.setTextColor(-1275068417);
                        coinsView.setTextSize(10.5F);
                        coinsView.setTypeface(FontDefaults.medium);
                        coinsView.setGravity(Gravity.CENTER);
                        coinsView.setSingleLine(true);
                        inner.addView(coinsView);
                        // The map is keyed by gift id, so a repeated id keeps only the later view.
                        // Selection styling is applied right after the cell's view is registered.
                        giftViews.put(g.id, inner);
                        GiftUi.updateGiftSelection(giftViews, selectionState, activity, g);
                        // The -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the content fills the
                        // cell's width and wraps its height.
                        cell.addView(inner, new FrameLayout.LayoutParams(-1, -2));
                        if (g.combo) {
                            TextView badge = new TextView(activity);
                            badge.setTextColor(-1);
                            badge.setTextSize(11.5F);
                            badge.setTypeface(FontDefaults.extraBold);
                            GradientDrawable bgbadge = Registry.createPaddedBackground(badge, LiveChatViewsKt.dpToPx(activity, 6), LiveChatViewsKt.dpToPx(activity, 1), LiveChatViewsKt.dpToPx(activity, 6), LiveChatViewsKt.dpToPx(activity, 1));
                            bgbadge.setColor(g.color);
                            bgbadge.setCornerRadius(LiveChatViewsKt.dpToPx(activity, 10));
                            bgbadge.setStroke(LiveChatViewsKt.dpToPx(activity, 1), -1711276033);
                            badge.setBackground(bgbadge);
                            // The badge starts hidden. Its view and a per-gift counter are given
                            // to DispatchTask7 and the combo click listener, which handle combo
                            // taps.
                            badge.setVisibility(View.GONE);

                            FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP);
                            // The negative margins push the badge past the cell's top-right
                            // corner. setClipChildren(false) and setClipToPadding(false) on the
                            // cell keep it from being cut off.
                            badgeLp.topMargin = -LiveChatViewsKt.dpToPx(activity, 4);
                            badgeLp.rightMargin = -LiveChatViewsKt.dpToPx(activity, 2);
                            cell.addView(badge, badgeLp);
                            IntHolder comboCounter = new IntHolder();
                            DispatchTask7 doCombo = new DispatchTask7(4, comboCounter, badge);
                            inner.setOnClickListener(new ReplyClickListener(selectionHandler, comboCounter, handler, doCombo, tapHandler, g, badge, activity, null));
                        } else {
                            inner.setOnClickListener(new GiftTapListener(1, selectionHandler, g));
                        }

                        // Zero width with weight 1 gives each cell an equal share of the row's
                        // width.
                        ViewGroup.MarginLayoutParams cellLp = new LinearLayout.LayoutParams(0, -2, 1.0F);
                        cellLp.setMargins(LiveChatViewsKt.dpToPx(activity, 4), LiveChatViewsKt.dpToPx(activity, 4), LiveChatViewsKt.dpToPx(activity, 4), LiveChatViewsKt.dpToPx(activity, 4));
                        cell.setLayoutParams(cellLp);
                        rowLayout.addView(cell);
                    }

                    // Pad the last row with empty cells so every row has four columns
                    int filler = 4 - chunk.size();
                    // For example, a last chunk of 2 adds 2 fillers; full chunks add none.
                    for (int f = 0; f < filler; ++f) {
                        View v = new View(activity);
                        // Each filler takes one weighted column at height 1, so the real cells
                        // keep the same width as in full rows.
                        rowLayout.addView(v, new LinearLayout.LayoutParams(0, 1, 1.0F));
                    }

                    giftsContainer.addView(rowLayout);
                }
            }
        }

        return KotlinUnit.INSTANCE;
    }
}
