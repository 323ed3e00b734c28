/*
 * Feeds a RecyclerView with one of two comment lists, chosen by which constructor runs. One is a
 * threaded post-comment list, where replies sit directly after their parent in items and are shown
 * or hidden at bind time. The other is a stream of comments mixed with ad cards. Per-comment state
 * is kept beside items in expandedIds, likedIds and counts. Each mutator method updates that state
 * first and then raises the matching notify call, so onBindViewHolder can redraw rows from it.
 * User actions reach the handler callbacks through the click listeners that onBindViewHolder
 * attaches to each row.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Adapter with two modes fixed by the constructor: viewType 0 shows threaded CommentItem rows,
 * viewType 1 shows TvComment rows with ad cards. Several fields hold different types per mode, so
 * each cast below is valid only in its own mode.
 */
public final class Listing2 extends RecyclerView.Adapter {
    /**
     * Set to 1 by the five-handler constructor and to 0 by the six-handler one. Every switch in
     * the adapter branches on it, and it never changes after construction.
     */
    public final int viewType;
    /**
     * Public and reassignable. In viewType 1 it is invoked with the ad each time an ad card is
     * bound. In viewType 0 it is only passed through to each ScreenBinders holder.
     */
    public ResultCallback9 cardClickHandler;
    /**
     * In viewType 1 it is handed to the ad card's click listener together with the ad. In viewType
     * 0 it is passed to ScreenBinders as that holder's last callback.
     */
    public ResultCallback9 rowClickHandler;
    public final ResultCallback9 replyHandler;
    public final ResultCallback9 likeHandler;
    public final ResultCallback9 deleteHandler;
    public final ResultCallback9 saveStickerHandler;
    public final ArrayList items;
    /**
     * In viewType 0 it holds Integer comment ids whose replies are visible. In viewType 1 it holds
     * the Long commentIds of the batch most recently appended by addUniqueItems. Lookups must use
     * the matching boxed type, because Integer 5 never equals Long 5L.
     */
    public final LinkedHashSet expandedIds;
    /**
     * In viewType 0 it is a LinkedHashSet of Integer ids whose replies are already in items. In
     * viewType 1 it is the Function2 passed to each TvRowViewHolder.
     */
    public final Object likedIds;
    /**
     * In viewType 0 it is a LinkedHashMap from Integer comment id to reply count. In viewType 1 it
     * is read as a String name and compared with each VIP author to decide whether the gift button
     * shows. It stays null until assigned from outside.
     */
    public Serializable counts;

    /**
     * Builds the stream-and-ads mode. counts is left null and likedIds holds the action handler,
     * so none of the threaded-list methods below may be called on this instance.
     */
    public Listing2(ResultCallback9 replyHandler, ResultCallback9 likeHandler, Function2 actionHandler, ResultCallback9 deleteHandler, ResultCallback9 saveStickerHandler) {
        super();
        this.viewType = 1;
        this.replyHandler = replyHandler;
        this.likeHandler = likeHandler;
        this.likedIds = actionHandler;
        this.deleteHandler = deleteHandler;
        this.saveStickerHandler = saveStickerHandler;
        // Defaults for the two public handlers in this mode. Because the fields are not final,
        // callers can still replace them after construction.
        this.cardClickHandler = new ActionMapper(12);
        this.rowClickHandler = new ActionMapper(13);
        this.items = new ArrayList();
        this.expandedIds = new LinkedHashSet();
    }

    /**
     * Both modes return the size of items. In viewType 0 this count includes collapsed replies,
     * which are bound as GONE rows instead of being left out.
     */
    @Override
    public final int getItemCount() {
        int size;
        switch (this.viewType) {
            case 0:
                size = this.items.size();
                break;
            default:
                size = this.items.size();
                break;
        }
        return size;
    }

    /**
     * In viewType 0 this falls back to RecyclerView's default of 0 for every row, so
     * onCreateViewHolder only ever sees one type in that mode.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.viewType) {
            case 1:
                // Rows with an ad use type 1 and become ad cards; every other row uses type
                // 0.
                return ((TvComment) this.items.get(i)).ad != null ? 1 : 0;
            default:
                return super.getItemViewType(i);
        }
    }

    /**
     * Redraws one row entirely from its model and the adapter's state. Because holders are
     * recycled, every visibility, listener and background is set explicitly on each branch so
     * nothing carries over from an earlier row.
     */
    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        int i2 = this.viewType;
        // In viewType 0 this set is probed with Integer ids, and in viewType 1 with Long
        // commentIds. The same local serves both modes.
        Set set = this.expandedIds;
        ArrayList arrayList = this.items;
        String str = "";
        switch (i2) {
            case 0: {
                ScreenBinders viewHolder2 = (ScreenBinders) viewHolder;
                ChatConversationRowBinding chatConversationRowBinding = viewHolder2.binding;
                CommentItem item = (CommentItem) arrayList.get(position);
                Long l = item.parentId;
                int i5 = item.id;
                Integer parentId;
                if (l != null) {
                    // The Long parent id is narrowed to int so it matches the Integer ids kept in
                    // expandedIds and counts. A value outside int range would wrap.
                    parentId = (int) l.longValue();
                } else {
                    parentId = null;
                }
                // A reply whose parent is not expanded stays in items but is collapsed to GONE.
                // collapseReplies and insertReplies rely on rebinding these rows to hide or show
                // them.
                if (parentId != null && !set.contains(parentId)) {
                    ((LinearLayout) chatConversationRowBinding.rootLayout).setVisibility(View.GONE);
                } else {
                    // Reply counts are cached per comment id, seeded from the model.
                    LinkedHashMap replyCounts = (LinkedHashMap) this.counts;
                    Integer key = i5;
                    Object count = replyCounts.get(key);
                    // Seeding happens only the first time an id is missing. Afterwards only
                    // addReply and removeComment change the count, so later edits to the model's
                    // replyCount are not picked up.
                    if (count == null) {
                        count = item.replyCount;
                        replyCounts.put(key, count);
                    }
                    int intValue = ((Number) count).intValue();
                    // These binding field names do not describe the views they hold;
                    // onCreateViewHolder shows the real mapping. For example, avatarInitial is the
                    // like-count text, pinIcon is the like button, menuButton is the delete button
                    // and partnerName is the comment text.
                    TextView textView = (TextView) chatConversationRowBinding.avatarInitial;
                    ImageButton imageButton = (ImageButton) chatConversationRowBinding.pinIcon;
                    LinearLayout linearLayout = (LinearLayout) chatConversationRowBinding.rootLayout;
                    ImageView imageView = (ImageView) chatConversationRowBinding.mutedIcon;
                    ImageButton imageButton2 = (ImageButton) chatConversationRowBinding.stampText;
                    ImageButton imageButton3 = (ImageButton) chatConversationRowBinding.menuButton;
                    TextView textView2 = (TextView) chatConversationRowBinding.whoText;
                    TextView textView3 = (TextView) chatConversationRowBinding.partnerName;
                    linearLayout.setVisibility(View.VISIBLE);
                    Context context = linearLayout.getContext();
                    String str2 = item.photoUrl;
                    String str3 = item.text;
                    String str4 = item.handle;
                    String str5 = item.imageUrl;
                    String str6 = item.createdAt;
                    boolean z2 = item.parentId != null;
                    float f = context.getResources().getDisplayMetrics().density;
                    // Replies are indented by 37dp, converted to pixels. At a density of 2.0 that
                    // is 74px of start padding. Top-level rows get 0, which clears the indent left
                    // behind by a recycled reply row.
                    linearLayout.setPadding((int) (z2 ? f * 37.0f : 0), 0, 0, 0);
                    ((TextView) chatConversationRowBinding.lastMessage).setOnClickListener(new IndexedClickListener(viewHolder2, item, 0));
                    // The delete button is shown only on the user's own comments. Its listener is
                    // still attached when the button is hidden.
                    imageButton3.setVisibility(item.mine ? View.VISIBLE : View.GONE);
                    imageButton3.setOnClickListener(new IndexedClickListener(viewHolder2, item, 1));
                    // The save-sticker button appears only when the comment carries a stickerId.
                    imageButton2.setVisibility(item.stickerId != null ? View.VISIBLE : View.GONE);
                    imageButton2.setOnClickListener(new IndexedClickListener(viewHolder2, item, 2));
                    // The replies toggle shows only on top-level comments with a cached count
                    // above zero. Replies never get one, even when they have a count.
                    if (!z2 && intValue > 0) {
                        textView2.setVisibility(View.VISIBLE);
                        boolean contains = set.contains(i5);
                        if (!contains) {
                            // With a count of 1 this produces "View 1 reply", and with 4 it
                            // produces "View 4 replies". Once the comment is expanded the text
                            // becomes "Hide replies" instead.
                            String str7 = intValue == 1 ? " reply" : " replies";
                            StringBuilder sb = new StringBuilder("View ");
                            sb.append(intValue);
                            sb.append(str7);
                            textView2.setText(sb.toString());
                        } else {
                            textView2.setText("Hide replies");
                        }
                        textView2.setOnClickListener(new IndexedClickListener(viewHolder2, item, 3));
                    } else {
                        textView2.setVisibility(View.GONE);
                    }
                    boolean m = VerifiedBadges.isVerifiedHandle(str4);
                    String concat = "@".concat(item.username);
                    // For a verified handle the string becomes "@user ✓". With non-blank text it
                    // becomes "@user ✓ hello", and blank text leaves just the handle.
                    String concat2 = m ? concat.concat(" ✓") : concat;
                    if (!Strings.isBlank(str3)) {
                        concat2 = StringUtils.concatThreeStrings(concat2, " ", str3);
                    }
                    SpannableString spannableString = new SpannableString(concat2);
                    // For "@user" the check mark sits at index 6, one past the space after the
                    // handle. That is the position this span is given.
                    if (m) {
                        VerifiedBadges.setBadgeSpan(context, spannableString, concat.length() + 1, 13.0f);
                    }
                    // Bold covers only the "@username" part, not the check mark or the comment
                    // text.
                    spannableString.setSpan(new StyleSpan(1), 0, concat.length(), 33);
                    int color = context.getColor(R.color.dranotix_accent);
                    // Without a handle the name is only tinted in the accent color. With one, a
                    // MentionClickSpan takes the same color and range, and LinkMovementMethod is
                    // needed so taps reach that span.
                    if (str4 == null) {
                        spannableString.setSpan(new ForegroundColorSpan(color), 0, concat.length(), 33);
                        textView3.setMovementMethod(null);
                    } else {
                        spannableString.setSpan(new MentionClickSpan(color, 1, viewHolder2, str4), 0, concat.length(), 33);
                        textView3.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    // Applied after the movement method, which can turn clickability on. This way
                    // only the span reacts to taps, and long presses are not consumed by the text
                    // view.
                    textView3.setClickable(false);
                    textView3.setLongClickable(false);
                    textView3.setText(spannableString);
                    // imageUrl here is the sticker image shown inside the comment. When it is null
                    // the view is hidden so a recycled row does not keep the previous sticker.
                    if (str5 != null) {
                        imageView.setVisibility(View.VISIBLE);
                        ImageLoader2 imageLoader = ImageLoaders.imageLoader(imageView.getContext());
                        ImageRequestBuilder imageRequestBuilder2 = new ImageRequestBuilder(imageView.getContext());
                        imageRequestBuilder2.data = str5;
                        imageRequestBuilder2.target(imageView);
                        imageLoader.enqueue(imageRequestBuilder2.build());
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    // The avatar is circle-cropped and loaded even when photoUrl is null, so the
                    // request still runs and the fallback drawable fills the view.
                    ImageView imageView2 = (ImageView) chatConversationRowBinding.avatarPhoto;
                    ImageLoader2 imageLoader2 = ImageLoaders.imageLoader(imageView2.getContext());
                    ImageRequestBuilder imageRequestBuilder22 = new ImageRequestBuilder(imageView2.getContext());
                    imageRequestBuilder22.data = str2;
                    imageRequestBuilder22.target(imageView2);
                    // The fallback drawable is the placeholder, so a null avatarUrl still shows it.
                    imageRequestBuilder22.placeholder(R.drawable.bg_avatar_fallback);
                    imageRequestBuilder22.transformations = ResourceUtils.immutableList(ArrayUtils.listOf(new BitmapTransformation[]{new CircleCropTransformation()}));
                    imageLoader2.enqueue(imageRequestBuilder22.build());
                    ((TextView) chatConversationRowBinding.unreadBadge).setText(!Strings.isBlank(str6) ? TextFormatter.format(str6) : "");
                    // The like count reads "1 like" for one and "N likes" above that, for example
                    // "3 likes". At zero it is hidden.
                    if (item.likeCount > 0) {
                        textView.setVisibility(View.VISIBLE);
                        int i6 = item.likeCount;
                        textView.setText(i6 == 1 ? "1 like" : StringHelpers.concatIntString(i6, " likes"));
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                    // Only the icon reflects the liked state. toggleLike and updateLikes change
                    // the model and then rebind, and that rebind is what updates the icon.
                    imageButton.setImageResource(item.liked ? R.drawable.ic_heart_filled : R.drawable.ic_heart_outline);
                    imageButton.setOnClickListener(new IndexedClickListener(viewHolder2, item, 4));
                }
                break;
            }
            default: {
                // In viewType 1, a row with an ad gets an ad card, and any other row gets a
                // comment row built by TvRowViewHolder.
                TvComment tvComment = (TvComment) arrayList.get(position);
                TvAd ad = tvComment.ad;
                String str8 = tvComment.avatarUrl;
                String str9 = tvComment.authorName;
                // The instanceof check ensures that only holders built by the ad-card branch of
                // onCreateViewHolder are bound as ads. Other holders fall through to the comment
                // branch, which casts to TvRowViewHolder.
                if ((viewHolder instanceof DetailRowViewHolder) && ad != null) {
                    DetailRowViewHolder detailRowViewHolder = (DetailRowViewHolder) viewHolder;
                    ResultCallback9 callback3 = this.rowClickHandler;
                    View itemView = detailRowViewHolder.itemView;
                    TextView textView4 = detailRowViewHolder.subtitleView;
                    TextView textView5 = detailRowViewHolder.titleView;
                    String str10 = ad.ctaLabel;
                    String str11 = ad.sponsoredLabel;
                    String str12 = ad.advertiser;
                    AspectRatioImageView aspectRatioImageView2 = detailRowViewHolder.itemBinding;
                    // Height over width, with 1/3 as the default. A 1200×400 ad gives 0.333 and a
                    // 1080×1350 ad gives 1.25. A zero or negative dimension keeps the default so
                    // nothing is divided by zero.
                    float f2 = 0.33333334f;
                    if (ad.width > 0 && ad.height > 0) {
                        f2 = (float) ad.height / ad.width;
                    }
                    // The layout pass is requested only when the ratio actually changes, so
                    // rebinding cards of the same shape costs no relayout.
                    if (aspectRatioImageView2.aspectRatio != f2) {
                        aspectRatioImageView2.aspectRatio = f2;
                        aspectRatioImageView2.requestLayout();
                    }
                    String str13 = ad.imageUrl;
                    ImageLoader2 imageLoader3 = ImageLoaders.imageLoader(aspectRatioImageView2.getContext());
                    ImageRequestBuilder imageRequestBuilder23 = new ImageRequestBuilder(aspectRatioImageView2.getContext());
                    imageRequestBuilder23.data = str13;
                    imageRequestBuilder23.target(aspectRatioImageView2);
                    imageRequestBuilder23.crossfade = true;
                    imageLoader3.enqueue(imageRequestBuilder23.build());
                    // Only non-null parts are joined. An advertiser with a label gives "advertiser
                    // · label", and with no label it gives just "advertiser".
                    textView5.setText(ListUtils.joinToString(ArrayUtils.listOfNotNull(new String[]{str12, str11}), " · ", null, null, null, 62));
                    textView4.setText(str10.concat("  ›"));
                    // The call-to-action text always gets "  ›" appended, but it is shown only
                    // when the ad has a targetUrl.
                    textView4.setVisibility(ad.targetUrl != null ? View.VISIBLE : View.GONE);
                    // With advertiser "A", label "Ad" and cta "Open", the description is "A: Ad.
                    // Open". Without a label it is "A. Open".
                    itemView.setContentDescription(str12 + (str11 != null ? ": ".concat(str11) : str) + ". " + str10);
                    itemView.setOnClickListener(new PresetMenuAction(9, ad, callback3));
                    // This runs on every bind, so the handler receives the same ad again whenever
                    // the card scrolls back into view and is rebound.
                    this.cardClickHandler.invoke(ad);
                } else {
                    TvRowViewHolder tvRowViewHolder = (TvRowViewHolder) viewHolder;
                    // True only for comments in the batch most recently added by addUniqueItems.
                    // Those rows fade in further down.
                    boolean contains2 = set.contains(tvComment.commentId);
                    // The gift button shows for VIP authors other than the current user.
                    int i3;
                    // The gift button requires a VIP, non-gift row. It shows when counts is null
                    // or blank, or when the author differs from counts once a leading "@" is
                    // removed and case is ignored. For example, counts "@Sam " and author "@sam"
                    // compare "Sam" with "sam", which match, so the button is hidden.
                    if (tvComment.hasAtMention() && !tvComment.isGift()) {
                        String str14 = (String) this.counts;
                        String obj2;
                        if (str14 != null) {
                            obj2 = Strings.trim(Strings.removePrefix(str14, "@")).toString();
                        } else {
                            obj2 = null;
                        }
                        if (obj2 == null || obj2.length() == 0 || !Strings.removePrefix(str9, "@").equalsIgnoreCase(obj2)) {
                            i3 = 1;
                        } else {
                            i3 = 0;
                        }
                    } else {
                        i3 = 0;
                    }
                    String imageUrl = tvComment.photoUrl;
                    String str15 = tvComment.body;
                    List list = tvComment.reactions;
                    boolean z4 = tvComment.isMod;
                    boolean z5 = tvComment.isDj;
                    // One long-click listener is shared by the bubble, the body text and the
                    // photo, so a long press on any of them takes the same path.
                    RowLongClickListener longClickListener = new RowLongClickListener(6, tvRowViewHolder, tvComment);
                    // As in the other mode, the binding names do not match the roles. likeCount
                    // holds the author name, giftCount the body, likeIcon the photo, likeButton
                    // the gift button, giftButton the avatar, and shareButton the reaction strip.
                    CommentItemBinding commentItemBinding = tvRowViewHolder.itemBinding;
                    LinearLayout linearLayout2 = (LinearLayout) commentItemBinding.viewsCount;
                    ImageView imageView3 = (ImageView) commentItemBinding.giftButton;
                    TextView textView6 = (TextView) commentItemBinding.likeCount;
                    TextView textView7 = (TextView) commentItemBinding.repostButton;
                    TextView textView8 = (TextView) commentItemBinding.commentCount;
                    View view = (View) commentItemBinding.commentButton;
                    ImageView imageView4 = (ImageView) commentItemBinding.likeButton;
                    ImageView imageView5 = (ImageView) commentItemBinding.likeIcon;
                    TextView textView9 = (TextView) commentItemBinding.giftCount;
                    LinearLayout linearLayout3 = (LinearLayout) commentItemBinding.root;
                    linearLayout2.setOnLongClickListener(longClickListener);
                    textView9.setOnLongClickListener(longClickListener);
                    imageView5.setOnLongClickListener(longClickListener);
                    ReplyInfo replyInfo = tvComment.replyTo;
                    if (replyInfo != null) {
                        textView7.setVisibility(View.VISIBLE);
                        // The existing "@" is stripped and then one is added back, so "alex" and
                        // "@alex" both render as "Replied to @alex:".
                        textView7.setText("Replied to " + "@".concat(Strings.removePrefix(replyInfo.name, "@")) + ":");
                    } else {
                        textView7.setVisibility(View.GONE);
                    }
                    LinearLayout linearLayout4 = (LinearLayout) commentItemBinding.shareButton;
                    // Reaction badges are rebuilt from scratch on each bind. Without clearing
                    // first, a recycled row would keep the previous comment's badges.
                    linearLayout4.removeAllViews();
                    if (list.isEmpty()) {
                        linearLayout4.setVisibility(View.GONE);
                    } else {
                        linearLayout4.setVisibility(View.VISIBLE);
                        float f3 = linearLayout4.getResources().getDisplayMetrics().density;
                        for (ChatReaction reactionBadge : (List<ChatReaction>) list) {
                            TextView textView10 = new TextView(linearLayout4.getContext());
                            String emoji = reactionBadge.emoji;
                            CharSequence sequence = emoji;
                            // A count above 1 adds a smaller, bold number after the emoji. For
                            // example, count 3 renders "🔥 3", with the styling starting at
                            // emoji.length()+1 so it covers only the digits. A count of 1 shows
                            // the bare emoji.
                            if (reactionBadge.count > 1) {
                                SpannableString spannableString2 = new SpannableString(emoji + " " + reactionBadge.count);
                                int start = emoji.length() + 1;
                                spannableString2.setSpan(new RelativeSizeSpan(0.875f), start, spannableString2.length(), 33);
                                spannableString2.setSpan(new StyleSpan(1), start, spannableString2.length(), 33);
                                sequence = spannableString2;
                            }
                            textView10.setText(sequence);
                            textView10.setTextSize(12.0f);
                            textView10.setPadding((int) (6.0f * f3), (int) (3.0f * f3), (int) (6.0f * f3), (int) (3.0f * f3));
                            textView10.setBackgroundResource(R.drawable.bg_reaction_badge);
                            textView10.setTextColor(-14606047);
                            // The user's own reactions are fully opaque and the others are
                            // slightly dimmed.
                            textView10.setAlpha(reactionBadge.mine ? 1.0f : 0.85f);
                            textView10.setOnClickListener(new ClickActionListener(tvRowViewHolder, tvComment, reactionBadge, 16));
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                            // The child count is checked before this badge is added, so every
                            // badge except the first gets a 4dp start margin.
                            if (linearLayout4.getChildCount() > 0) {
                                layoutParams.setMarginStart((int) (4.0f * f3));
                            }
                            linearLayout4.addView(textView10, layoutParams);
                        }
                    }
                    // A fade started on this recycled view for an earlier item is cancelled first.
                    // Otherwise it could keep running and override the alpha set below.
                    linearLayout3.animate().cancel();
                    // New rows start fully transparent and fade to opaque over 220ms. Other rows
                    // are reset to opaque at rest.
                    if (contains2) {
                        linearLayout3.setAlpha(0.0f);
                        linearLayout3.setTranslationY(0.0f);
                        linearLayout3.animate().alpha(1.0f).setDuration(220L).start();
                    } else {
                        linearLayout3.setAlpha(1.0f);
                        linearLayout3.setTranslationY(0.0f);
                    }
                    boolean b = tvComment.hasAtMention();
                    // Background priority runs DJ, then mod, then gift, then VIP, then plain. A DJ
                    // who is also VIP gets the DJ background.
                    int i9 = b ? R.drawable.bg_tv_row_vip : R.drawable.bg_tv_row;
                    // Only VIP bubbles are clickable. For other rows the listener is cleared so a
                    // recycled VIP row does not stay tappable.
                    if (b) {
                        linearLayout2.setClickable(true);
                        linearLayout2.setOnClickListener(new TvRowClickListener(tvRowViewHolder, tvComment, 0));
                    } else {
                        linearLayout2.setClickable(false);
                        linearLayout2.setOnClickListener(null);
                    }
                    boolean a = tvComment.isGift();
                    if (z5) {
                        i9 = R.drawable.bg_tv_row_dj;
                    } else if (z4) {
                        i9 = R.drawable.bg_tv_row_mod;
                    } else if (a) {
                        i9 = R.drawable.bg_tv_row_gift;
                    }
                    linearLayout2.setBackgroundResource(i9);
                    // The gift button's visibility follows the rule worked out above, while its
                    // listener and description are set on every bind.
                    imageView4.setVisibility(i3 != 0 ? View.VISIBLE : View.GONE);
                    imageView4.setOnClickListener(new TvRowClickListener(tvRowViewHolder, tvComment, 1));
                    imageView4.setContentDescription("Send " + str9 + " a gift");
                    // Name color follows the same priority as the background: DJ color, then mod
                    // color, then pink for VIP, else muted.
                    int i10 = z5 ? -12850945 : z4 ? -9787649 : b ? linearLayout3.getContext().getColor(R.color.ds_primary_pink) : linearLayout3.getContext().getColor(R.color.tv_name_muted);
                    textView6.setTextColor(i10);
                    CharSequence obj;
                    // Only names starting with "@" go through appendBadge, which receives the name
                    // without its "@". Other names are shown as they are.
                    if (StringMatcher.startsWith(str9, "@", false)) {
                        Context context2 = linearLayout3.getContext();
                        obj = VerifiedBadges.appendBadge(context2, str9, Strings.removePrefix(str9, "@"), 13.0f);
                    } else {
                        obj = str9;
                    }
                    // DJ and mod authors get a small tinted suffix at 78% size. The suffix reads "
                    // · DJ" when the author is both DJ and mod.
                    if (z5 || z4) {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(obj);
                        int length = spannableStringBuilder.length();
                        spannableStringBuilder.append(z5 ? "  · DJ" : "  · MOD");
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(z5 ? -12850945 : -9787649), length, spannableStringBuilder.length(), 33);
                        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.78f), length, spannableStringBuilder.length(), 33);
                        obj = spannableStringBuilder;
                    }
                    textView6.setText(obj);
                    TextView textView11 = (TextView) commentItemBinding.repostIcon;
                    String str17 = tvComment.timestamp;
                    // Relative age of the comment, or empty when the timestamp can't be read.
                    String k;
                    if (str17 != null) {
                        Object parsed;
                        try {
                            DateFormat dateFormat = TvRowViewHolder.DATE_FORMAT;
                            // The space is replaced with 'T' and everything from the first '.' is
                            // dropped before parsing. This means fractional seconds never reach
                            // DATE_FORMAT.
                            String normalized = str17.replace(' ', 'T');
                            parsed = dateFormat.parse(Strings.substringBefore(normalized, '.'));
                        } catch (Throwable e2) {
                            // A parse failure is wrapped in Failure instead of being thrown, so
                            // the next line turns it into a null date and the label ends up empty.
                            parsed = new Failure(e2);
                        }
                        Date date = (Date) (parsed instanceof Failure ? null : parsed);
                        if (date != null) {
                            // Age in whole seconds, bucketed by size. For example, 45 gives "just
                            // now", 90 gives "1m ago", 7500 gives "2h ago" and 200000 gives "2d
                            // ago". A timestamp in the future gives a negative value, which also
                            // shows "just now".
                            long l3 = (new Date().getTime() - date.getTime()) / 1000L;
                            k = l3 < 60L ? "just now"
                                    : l3 < 3600L ? l3 / 60L + "m ago"
                                    : l3 < 86400L ? l3 / 3600L + "h ago" : l3 / 86400L + "d ago";
                        } else {
                            k = "";
                        }
                    } else {
                        k = "";
                    }
                    textView11.setText(k);
                    ((ImageView) commentItemBinding.repostCount).setOnClickListener(new TvRowClickListener(tvRowViewHolder, tvComment, 2));
                    // Non-blank bodies are linkified and styled: semibold with a fixed color for
                    // gifts, and the primary or secondary text color otherwise, depending on VIP.
                    // Blank bodies hide the view.
                    if (str15 != null && !Strings.isBlank(str15)) {
                        TextLinkifier.linkify(textView9, str15, new TaskDispatcher(17, tvRowViewHolder));
                        textView9.setLongClickable(true);
                        textView9.setVisibility(View.VISIBLE);
                        textView9.setTypeface(a ? FontDefaults.semiBold : FontDefaults.regular);
                        textView9.setTextColor(a ? -10342 : linearLayout3.getContext().getColor(b ? R.color.ds_text_primary : R.color.ds_text_secondary));
                    } else {
                        textView9.setVisibility(View.GONE);
                    }
                    if (imageUrl != null) {
                        imageView5.setVisibility(View.VISIBLE);
                        // A path without an http or https scheme is treated as relative to the
                        // backend. For example, "/uploads/a.jpg" becomes AppBackend.url() followed
                        // by that path.
                        String concat3 = (StringMatcher.startsWith(imageUrl, "http://", false) || StringMatcher.startsWith(imageUrl, "https://", false)) ? imageUrl : AppBackend.url().concat(imageUrl);
                        ImageLoader2 imageLoader4 = ImageLoaders.imageLoader(imageView5.getContext());
                        ImageRequestBuilder imageRequestBuilder24 = new ImageRequestBuilder(imageView5.getContext());
                        imageRequestBuilder24.data = concat3;
                        imageRequestBuilder24.target(imageView5);
                        imageLoader4.enqueue(imageRequestBuilder24.build());
                    } else {
                        imageView5.setVisibility(View.GONE);
                    }
                    // With an avatar URL the image is shown and the lettered fallback circle is
                    // hidden. Without one, the reverse happens.
                    if (str8 != null) {
                        imageView3.setVisibility(View.VISIBLE);
                        view.setVisibility(View.GONE);
                        textView8.setVisibility(View.GONE);
                        // The transformations run in list order: the position-based frame first,
                        // then the circle crop over the result.
                        BitmapTransformation a2 = AvatarResolver.frameFor(tvComment.avatarPosition);
                        String concat4 = (StringMatcher.startsWith(str8, "http://", false) || StringMatcher.startsWith(str8, "https://", false)) ? str8 : AppBackend.url().concat(str8);
                        ImageLoader2 imageLoader5 = ImageLoaders.imageLoader(imageView3.getContext());
                        ImageRequestBuilder imageRequestBuilder25 = new ImageRequestBuilder(imageView3.getContext());
                        imageRequestBuilder25.data = concat4;
                        imageRequestBuilder25.target(imageView3);
                        imageRequestBuilder25.transformations = ResourceUtils.immutableList(ArrayUtils.listOf(new BitmapTransformation[]{a2, new CircleCropTransformation()}));
                        imageLoader5.enqueue(imageRequestBuilder25.build());
                    } else {
                        imageView3.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                        textView8.setVisibility(View.VISIBLE);
                        view.setBackgroundResource(b ? R.drawable.bg_gradient_circle : R.drawable.bg_tv_avatar_anon);
                        // VIPs show their first letter, others the last digits of their name.
                        String initials = "V";
                        String upperCase;
                        if (b) {
                            upperCase = Strings.take(1, Strings.removePrefix(str9, "@")).toUpperCase(Locale.ROOT);
                            if (upperCase.length() != 0) {
                                initials = upperCase;
                            }
                        } else {
                            // Only the digits of the name are collected. "guest48213" yields
                            // "48213".
                            StringBuilder digits = new StringBuilder();
                            int length = str9.length();
                            for (int index = 0; index < length; index++) {
                                char charAt = str9.charAt(index);
                                if (Character.isDigit(charAt)) {
                                    digits.append(charAt);
                                }
                            }
                            String digitString = digits.toString();
                            int digitCount = digitString.length();
                            // This keeps the last three digits, or fewer if there are fewer.
                            // "48213" gives "213", "user7" gives "7", and a name with no digits
                            // falls back to "V".
                            upperCase = digitString.substring(digitCount - (3 > digitCount ? digitCount : 3));
                            if (upperCase.length() != 0) {
                                initials = upperCase;
                            }
                        }
                        textView8.setText(initials);
                    }
                }
                break;
            }
        }
    }

    /**
     * Builds a holder for the current mode. Threaded rows are inflated and their views looked up
     * by id, stream rows use the generated CommentItemBinding, and ad cards are assembled entirely
     * in code.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int i = this.viewType;
        Object onSingleTap = this.likedIds;
        ViewHolder viewHolder = null;
        switch (i) {
            case 0: {
                // Each lookup stores its id in i2 before searching, so when one fails, i2 still
                // names the missing view for the error below.
                View inflate = DrawableFactory.inflate(viewGroup, R.layout.item_post_comment, viewGroup, false);
                int i2 = R.id.commentAvatar;
                ImageView imageView = (ImageView) MediaUtils2.findViewByIdRecursive(inflate, R.id.commentAvatar);
                if (imageView != null) {
                    i2 = R.id.commentDeleteBtn;
                    ImageButton imageButton = (ImageButton) MediaUtils2.findViewByIdRecursive(inflate, R.id.commentDeleteBtn);
                    if (imageButton != null) {
                        i2 = R.id.commentLikeBtn;
                        ImageButton imageButton2 = (ImageButton) MediaUtils2.findViewByIdRecursive(inflate, R.id.commentLikeBtn);
                        if (imageButton2 != null) {
                            i2 = R.id.commentLikeCount;
                            TextView textView = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.commentLikeCount);
                            if (textView != null) {
                                i2 = R.id.commentReplyLink;
                                TextView textView2 = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.commentReplyLink);
                                if (textView2 != null) {
                                    // The inflated root must itself be a LinearLayout, because it
                                    // becomes the rootLayout that is hidden for collapsed replies.
                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                    i2 = R.id.commentSaveStickerBtn;
                                    ImageButton imageButton3 = (ImageButton) MediaUtils2.findViewByIdRecursive(inflate, R.id.commentSaveStickerBtn);
                                    if (imageButton3 != null) {
                                        i2 = R.id.commentStickerImage;
                                        ImageView imageView2 = (ImageView) MediaUtils2.findViewByIdRecursive(inflate, R.id.commentStickerImage);
                                        if (imageView2 != null) {
                                            i2 = R.id.commentText;
                                            TextView textView3 = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.commentText);
                                            if (textView3 != null) {
                                                i2 = R.id.commentTime;
                                                TextView textView4 = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.commentTime);
                                                if (textView4 != null) {
                                                    i2 = R.id.commentViewReplies;
                                                    TextView textView5 = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.commentViewReplies);
                                                    if (textView5 != null) {
                                                        ChatConversationRowBinding chatConversationRowBinding = new ChatConversationRowBinding();
                                                        chatConversationRowBinding.rootLayout = linearLayout;
                                                        chatConversationRowBinding.avatarPhoto = imageView;
                                                        chatConversationRowBinding.menuButton = imageButton;
                                                        chatConversationRowBinding.pinIcon = imageButton2;
                                                        chatConversationRowBinding.avatarInitial = textView;
                                                        chatConversationRowBinding.lastMessage = textView2;
                                                        chatConversationRowBinding.stampText = imageButton3;
                                                        chatConversationRowBinding.mutedIcon = imageView2;
                                                        chatConversationRowBinding.partnerName = textView3;
                                                        chatConversationRowBinding.unreadBadge = textView4;
                                                        chatConversationRowBinding.whoText = textView5;
                                                        ResultCallback9 callback3 = this.cardClickHandler;
                                                        ResultCallback9 callback32 = this.rowClickHandler;
                                                        ResultCallback9 callback33 = this.replyHandler;
                                                        ResultCallback9 callback34 = this.likeHandler;
                                                        ResultCallback9 callback35 = this.deleteHandler;
                                                        ResultCallback9 callback36 = this.saveStickerHandler;
                                                        // The callbacks are passed in this order: reply,
                                                        // like, delete, save-sticker, card-click, row-click.
                                                        // This matches the order the six-handler constructor
                                                        // stores them.
                                                        viewHolder = new ScreenBinders(chatConversationRowBinding, callback33, callback34, callback35, callback36, callback3, callback32);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. The message gives the resource name
                // of the view that could not be found.
                SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                break;
            }
            default: {
                // This is the parameter from getItemViewType, not the field. 1 means the row has
                // an ad.
                if (viewType != 1) {
                    LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                    CommentItemBinding inflate2 = CommentItemBinding.inflate(from, viewGroup);
                    // The cast holds only in viewType 1, where likedIds was set to the Function2
                    // handler.
                    Function2 function2 = (Function2) onSingleTap;
                    viewHolder = new TvRowViewHolder(inflate2, this.replyHandler, this.likeHandler, function2, this.deleteHandler, this.saveStickerHandler);
                    break;
                } else {
                    // Ad card: image on top, title and call-to-action pill below.
                    Context context = viewGroup.getContext();
                    float density = context.getResources().getDisplayMetrics().density;
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    // Full width and wrapping height, with a 10dp bottom margin. That margin value
                    // is reused below as the footer's end padding.
                    ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(-1, -2);
                    int margin = params.bottomMargin = (int) (10.0f * density);
                    layout.setLayoutParams(params);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius((int) (6.0f * density));
                    drawable.setColor(-14019504);
                    int stroke = (int) (1.0f * density);
                    drawable.setStroke(stroke, 1728053247);
                    layout.setBackground(drawable);
                    // Outline clipping makes the image's corners follow the rounded background.
                    layout.setClipToOutline(true);
                    // Padding by the stroke width keeps the image inside the 1dp border, so the
                    // border is not drawn over.
                    layout.setPadding(stroke, stroke, stroke, stroke);
                    layout.setClickable(true);
                    layout.setFocusable(true);
                    TypedValue value = new TypedValue();
                    // The theme's selectableItemBackground is resolved and set as the foreground,
                    // so the press feedback draws over the image.
                    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
                    layout.setForeground(context.getDrawable(value.resourceId));
                    AspectRatioImageView imageView = new AspectRatioImageView(context);
                    // This starts at the same 1/3 ratio that onBindViewHolder falls back to, so an
                    // ad without dimensions needs no relayout.
                    imageView.aspectRatio = 0.33333334f;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(587202559);
                    layout.addView(imageView, new LinearLayout.LayoutParams(-1, -2));
                    LinearLayout footer = new LinearLayout(context);
                    footer.setOrientation(LinearLayout.HORIZONTAL);
                    footer.setGravity(Gravity.CENTER_VERTICAL);
                    int horizontal = (int) (12.0f * density);
                    // The footer has 12dp start, 8dp top, 10dp end and 9dp bottom padding.
                    footer.setPadding(horizontal, (int) (8.0f * density), margin, (int) (9.0f * density));
                    TextView titleView = new TextView(context);
                    titleView.setTextSize(12.0f);
                    titleView.setTypeface(FontDefaults.semiBold);
                    titleView.setTextColor(-1275068417);
                    titleView.setMaxLines(1);
                    // Zero width with weight 1 lets the single-line title fill whatever space the
                    // call-to-action pill leaves.
                    footer.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    TextView ctaView = new TextView(context);
                    ctaView.setTextSize(12.0f);
                    ctaView.setTypeface(FontDefaults.medium);
                    ctaView.setTextColor(-1);
                    int vertical = (int) (5.0f * density);
                    // The pill gets 12dp horizontal and 5dp vertical padding, 20dp corners and a
                    // left-to-right two-color gradient.
                    GradientDrawable pill = StringHelpers.paddedBackground(ctaView, horizontal, vertical, horizontal, vertical);
                    pill.setCornerRadius((int) (20.0f * density));
                    pill.setColors(new int[]{-49781, -30147});
                    pill.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    ctaView.setBackground(pill);
                    footer.addView(ctaView);
                    layout.addView(footer);
                    viewHolder = new DetailRowViewHolder(layout, imageView, titleView, ctaView);
                    break;
                }
            }
        }
        return viewHolder;
    }

    /**
     * Builds the threaded-comment mode. Only this constructor creates the set and map that every
     * method from addComment through toggleLike casts likedIds and counts to, except updateItems.
     * Those methods must therefore only be called on an instance built here.
     */
    public Listing2(ResultCallback9 callback3, ResultCallback9 callback32, ResultCallback9 callback33, ResultCallback9 callback34, ResultCallback9 callback35, ResultCallback9 callback36) {
        super();
        this.viewType = 0;
        this.replyHandler = callback3;
        this.likeHandler = callback32;
        this.deleteHandler = callback33;
        this.saveStickerHandler = callback34;
        this.cardClickHandler = callback35;
        this.rowClickHandler = callback36;
        this.items = new ArrayList();
        this.expandedIds = new LinkedHashSet();
        this.likedIds = new LinkedHashSet();
        this.counts = new LinkedHashMap();
    }

    /**
     * Appends a top-level comment and notifies only its new last position, without touching
     * expandedIds or counts.
     */
    public void addComment(CommentItem commentModel) {
        ArrayList arrayList = this.items;
        arrayList.add(commentModel);
        notifyItemInserted(arrayList.size() - 1);
    }

    /**
     * Records a new reply. It increments the parent's count (absent counts as 0), expands the
     * parent, and inserts the reply after the parent's existing reply run. The count and expansion
     * are updated even when the parent is not in items, in which case nothing is inserted.
     */
    public void addReply(int parentId, CommentItem reply) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.counts;
        Integer current = (Integer) linkedHashMap.get(parentId);
        int count;
        if (current != null) {
            count = current;
        } else {
            count = 0;
        }
        count++;
        linkedHashMap.put(parentId, count);
        this.expandedIds.add(parentId);
        // Only a parent with no earlier replies counts as loaded; otherwise its replies are still
        // fetched on expand.
        if (count == 1) {
            ((LinkedHashSet) this.likedIds).add(parentId);
        }
        ArrayList arrayList = this.items;
        Iterator it = arrayList.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (((CommentItem) it.next()).id == parentId) {
                break;
            } else {
                i++;
            }
        }
        if (i < 0) {
            return;
        }
        // Insert after the parent's existing replies.
        int insertAt;
        // This skips the run of replies that follow the parent. With the parent at index 4 and
        // replies at 5 and 6, the new reply lands at index 7.
        for (insertAt = i + 1; insertAt < arrayList.size(); insertAt++) {
            Long l = ((CommentItem) arrayList.get(insertAt)).parentId;
            if (l == null || ((int) l.longValue()) != parentId) {
                break;
            }
        }
        arrayList.add(insertAt, reply);
        // The parent is rebound so its toggle text reflects the new count and the expanded state.
        notifyItemChanged(i);
        notifyItemInserted(insertAt);
    }

    /**
     * Appends stream comments whose commentId is not already in items and returns how many were
     * added. For example, holding ids {1, 2} and receiving {2, 3, 4} appends 3 and 4, notifies
     * range (2, 2) and returns 2.
     */
    public int addUniqueItems(List list) {
        ArrayList arrayList = this.items;
        ArrayList arrayList2 = new ArrayList(ListUtils.sizeHint(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(Long.valueOf(((TvComment) it.next()).commentId));
        }
        HashSet U = ListUtils.toHashSet(arrayList2);
        Iterable iterable = list;
        ArrayList arrayList3 = new ArrayList();
        // Duplicates are checked only against items already held, so two entries with the same id
        // inside list are both kept.
        for (Object obj : iterable) {
            if (!U.contains(Long.valueOf(((TvComment) obj).commentId))) {
                arrayList3.add(obj);
            }
        }
        // When nothing is new, expandedIds is left unchanged and no notification is sent.
        if (arrayList3.isEmpty()) {
            return 0;
        }
        int size = arrayList.size();
        arrayList.addAll(arrayList3);
        Set set = this.expandedIds;
        // expandedIds is cleared before being refilled with just this batch's ids, so only these
        // rows run the fade-in when bound.
        set.clear();
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            set.add(Long.valueOf(((TvComment) it2.next()).commentId));
        }
        notifyItemRangeInserted(size, arrayList3.size());
        // Posted to the main looper so it runs after the current work, including this insertion
        // notice.
        new Handler(Looper.getMainLooper()).post(new DispatchTask2(28, this));
        return arrayList3.size();
    }

    /**
     * Takes a comment id, not a list position. The replies stay in items; rebinding the parent and
     * its reply run turns those replies GONE because the parent is no longer expanded.
     */
    public void collapseReplies(int position) {
        this.expandedIds.remove(Integer.valueOf(position));
        Iterator it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (((CommentItem) it.next()).id == position) {
                break;
            } else {
                i++;
            }
        }
        if (i < 0) {
            return;
        }
        notifyItemChanged(i);
        removeReplies(position, i);
    }

    /**
     * Shows a comment's replies. On the first expansion it inserts the fetched replies whose ids
     * are not yet in items right after the parent. On later expansions the replies are already in
     * items and only need to be rebound into view.
     */
    public void insertReplies(int position, List list) {
        LinkedHashSet linkedHashSet = (LinkedHashSet) this.likedIds;
        ArrayList arrayList = this.items;
        Iterator it2 = arrayList.iterator();
        int i2 = 0;
        while (true) {
            if (!it2.hasNext()) {
                i2 = -1;
                break;
            } else if (((CommentItem) it2.next()).id == position) {
                break;
            } else {
                i2++;
            }
        }
        // When the parent is not in items, the method returns before expandedIds is touched, so no
        // state changes.
        if (i2 < 0) {
            return;
        }
        this.expandedIds.add(Integer.valueOf(position));
        // Replies are inserted only the first time a comment is expanded.
        if (!linkedHashSet.contains(Integer.valueOf(position))) {
            linkedHashSet.add(Integer.valueOf(position));
            int i3 = i2 + 1;
            // Ids already present are skipped. This prevents a reply that addReply inserted
            // earlier from appearing twice.
            HashSet presentIds = new HashSet();
            for (Object existing : arrayList) {
                presentIds.add(((CommentItem) existing).id);
            }
            ArrayList fresh = new ArrayList();
            for (Object reply : (Collection) list) {
                if (!presentIds.contains(((CommentItem) reply).id)) {
                    fresh.add(reply);
                }
            }
            arrayList.addAll(i3, fresh);
            notifyItemRangeInserted(i3, fresh.size());
        }
        // The parent is rebound for its toggle text, and the reply run, now including the inserted
        // rows, is rebound so each reply becomes visible.
        notifyItemChanged(i2);
        removeReplies(position, i2);
    }

    /**
     * Removes a comment by id. Deleting a reply lowers its parent's count and refreshes the
     * parent. Deleting a top-level comment also removes the replies that follow it and drops its
     * stored state.
     */
    public void removeComment(int position) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.counts;
        Iterator it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (((CommentItem) it.next()).id == position) {
                break;
            } else {
                i++;
            }
        }
        if (i < 0) {
            return;
        }
        CommentItem commentModel = (CommentItem) this.items.get(i);
        this.items.remove(i);
        notifyItemRemoved(i);
        Long l = commentModel.parentId;
        Integer valueOf = l != null ? Integer.valueOf((int) l.longValue()) : null;
        if (valueOf != null) {
            Integer num = (Integer) linkedHashMap.get(valueOf);
            // A missing count is treated as 1, so it drops to 0. A result below zero is clamped to
            // 0.
            int intValue = (num != null ? num.intValue() : 1) - 1;
            linkedHashMap.put(valueOf, Integer.valueOf(intValue >= 0 ? intValue : 0));
            int i2 = 0;
            for (Object commentModel2 : this.items) {
                if (((CommentItem) commentModel2).id == valueOf.intValue()) {
                    notifyItemChanged(i2);
                    return;
                }
                i2++;
            }
            return;
        }
        // i is not advanced because each removal shifts the next reply down into index i. For [A,
        // r, r, B] with A removed, index 0 is removed three times, leaving [B].
        while (i < this.items.size()) {
            Long l2 = ((CommentItem) this.items.get(i)).parentId;
            if (l2 == null || ((int) l2.longValue()) != position) {
                break;
            }
            this.items.remove(i);
            notifyItemRemoved(i);
        }
        linkedHashMap.remove(Integer.valueOf(position));
        this.expandedIds.remove(Integer.valueOf(position));
        ((LinkedHashSet) this.likedIds).remove(Integer.valueOf(position));
    }

    /**
     * Despite the name, nothing is removed. It rebinds the contiguous replies after the parent at
     * index i2 whose parentId equals i. With the parent at index 2 and replies at 3 and 4, it
     * notifies range (3, 2). With no replies it notifies nothing.
     */
    public void removeReplies(int i, int i2) {
        int i3 = i2 + 1;
        int i4 = i3;
        while (true) {
            if (i4 >= this.items.size()) {
                break;
            }
            Long l = ((CommentItem) this.items.get(i4)).parentId;
            if (l == null || ((int) l.longValue()) != i) {
                break;
            }
            i4++;
        }
        if (i4 > i3) {
            notifyItemRangeChanged(i3, i4 - i2 - 1, null);
        }
    }

    /**
     * Resets the threaded list. Clearing counts makes reply counts reseed from the new models on
     * their next bind.
     */
    public void replaceAll(List list) {
        ArrayList arrayList = this.items;
        arrayList.clear();
        arrayList.addAll(list);
        this.expandedIds.clear();
        ((LinkedHashSet) this.likedIds).clear();
        ((LinkedHashMap) this.counts).clear();
        notifyDataSetChanged();
    }

    /**
     * Swaps the contents of items without touching expandedIds. In viewType 1, ids from the last
     * appended batch therefore still fade in when they are bound.
     */
    public void updateItems(List list) {
        ArrayList arrayList = this.items;
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Takes the comment id, the like count and the liked flag as given and overwrites the model.
     * An unknown id is ignored.
     */
    public void updateLikes(int i, int i2, boolean z) {
        Iterator it = this.items.iterator();
        int i3 = 0;
        while (true) {
            if (!it.hasNext()) {
                i3 = -1;
                break;
            } else if (((CommentItem) it.next()).id == i) {
                break;
            } else {
                i3++;
            }
        }
        if (i3 < 0) {
            return;
        }
        ((CommentItem) this.items.get(i3)).liked = z;
        ((CommentItem) this.items.get(i3)).likeCount = i2;
        notifyItemChanged(i3);
    }

    /**
     * Flips the like state locally before any confirmation arrives. updateLikes can later
     * overwrite the result with authoritative values.
     */
    public void toggleLike(int i) {
        Iterator it = this.items.iterator();
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            } else if (((CommentItem) it.next()).id == i) {
                break;
            } else {
                i2++;
            }
        }
        if (i2 < 0) {
            return;
        }
        CommentItem commentModel = (CommentItem) this.items.get(i2);
        boolean liked = commentModel.liked;
        commentModel.liked = !liked;
        // Liking adds 1 and unliking subtracts 1, with a floor of 0. Unliking at count 0 gives -1,
        // which is stored as 0.
        int count = commentModel.likeCount + (!liked ? 1 : -1);
        commentModel.likeCount = count >= 0 ? count : 0;
        notifyItemChanged(i2);
    }
}
