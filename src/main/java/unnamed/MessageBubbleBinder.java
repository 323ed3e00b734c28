/*
 * Static helpers fill the views of one chat message row from a ChatMessage: the entrance
 * animation, top padding, link preview card, reaction badges, reply strip, selection overlay,
 * status card and the main bubble content. Each bind method sets visibility, text and click
 * listeners in every branch it takes, so a view bound again for another message does not keep the
 * earlier state. Images go through ImageLoader2 with requests built by ImageRequestBuilder or
 * DrawableFactory, and media files are looked up or fetched through ChatMediaStore. Taps are
 * passed on through ClickHandler3 or ChatMessageClickListener objects that carry the callback, the
 * data and a number. bindMessageContent picks one display mode in a fixed order and uses
 * showTextOnly and bindCaption for the shared text label.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers that bind message data to the views of a chat message row.
 */
public abstract class MessageBubbleBinder {

    /**
     * Fades and slides the view in when {@code isAppended} is set;
     * otherwise shows it at rest right away.
     */
    public static final void animateEntrance(View view, boolean isAppended) {
        // Any running animation is cancelled first, so an earlier fade on this view cannot go on
        // to overwrite the alpha and offset set below.
        view.animate().cancel();

        // Rows that are not newly appended are put straight into the resting state: fully opaque
        // with no offset.
        if (!isAppended) {
            view.setAlpha(1f);
            view.setTranslationY(0f);
            return;
        }

        float density = view.getResources().getDisplayMetrics().density;
        view.setAlpha(0f);
        // The start offset is 8 dp turned into pixels. For example, at density 3 the view starts
        // 24 px lower and slides up to 0 over 220 ms while fading in.
        view.setTranslationY(8f * density);
        view.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(220L)
            .start();
    }

    /**
     * Apply top padding to a row.
     *
     * @param isContinuation adds extra top space when true
     */
    public static final void setTopPadding(View view, boolean isContinuation) {
        float density = view.getContext().getResources().getDisplayMetrics().density;
        int bottomPx = (int) (3f * density);
        // Only the top padding changes; left, right and bottom padding are kept. For example, at
        // density 2 a normal row gets 6 px and a continuation row gets 6 + 44 = 50 px. Each dp
        // value is truncated to an int on its own before the sum.
        int topPx = isContinuation ? bottomPx + (int) (22f * density) : bottomPx;
        view.setPadding(view.getPaddingLeft(), topPx, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Bind or hide the link preview card.
     */
    public static final void bindLinkPreview(LinkPreviewBinding bindings, ChatMessage msg) {
        // A message without a link preview hides the whole card and returns, so none of the card's
        // child views are touched.
        LinearLayout previewLayout = (LinearLayout) bindings.previewCard;
        ChatLinkPreview preview = msg.linkPreview;
        if (preview == null) {
            previewLayout.setVisibility(View.GONE);
            return;
        }
        // The local names do not match the fields they read: previewUrl holds the description
        // text, and previewLink holds the URL that the video patterns are matched against.
        String previewUrl = preview.description;
        String previewLink = preview.url;
        String thumbnailUrl = preview.imageUrl;
        TextView previewDescription = (TextView) bindings.descriptionText;
        ImageView previewThumbnail = (ImageView) bindings.thumbnailImage;
        previewLayout.setVisibility(View.VISIBLE);

        // Detect video platform and render embed thumbnail if applicable
        Pattern youtubePattern = VideoLinkMatcher.youtubeRegex;
        // The link is checked against the YouTube pattern first, then Vimeo, then Dailymotion, and
        // the first match wins. Only the YouTube case takes a capture group, group 1, from the
        // RegexMatchFinder result; the other two get the whole link.
        Matcher ytMatch = youtubePattern.matcher(previewLink);
        RegexMatch ytFound = RegexMatchFinder.findMatchAt(ytMatch, 0, previewLink);
        VideoLinkMatcher videoMatch;
        if (ytFound != null) {
            HistoryListImpl groups = (HistoryListImpl) ytFound.groups();
            videoMatch = new YouTubeVideo((String) groups.get(1));
        } else {
            Matcher matcher = VideoLinkMatcher.vimeoRegex.matcher(previewLink);
            if (matcher.find()) videoMatch = new VimeoVideo(previewLink);
            else {
                matcher = VideoLinkMatcher.dailymotionRegex.matcher(previewLink);
                if (matcher.find()) {
                    videoMatch = new DailymotionVideo(previewLink);
                } else videoMatch = null;
            }
        }

        FrameLayout videoEmbed = (FrameLayout) bindings.videoFrame;
        // A recognised video link shows the embed frame and hides the plain thumbnail. The
        // thumbnail image is then loaded into bindings.instance rather than into thumbnailImage.
        if (videoMatch != null) {
            videoEmbed.setVisibility(View.VISIBLE);
            previewThumbnail.setVisibility(View.GONE); // hide static thumbnail
            // Load the thumbnail into the video embed
            if (thumbnailUrl != null) {
                ImageView target = (ImageView) bindings.instance;
                ImageLoader2 queue = ImageLoader2.forContext(target.getContext());
                ImageRequestBuilder builder = new ImageRequestBuilder(target.getContext());
                builder.source = thumbnailUrl;
                ImageRequest req = DrawableFactory.buildWithPlaceholder(builder, target, R.drawable.bg_image_placeholder);
                queue.enqueue(req);
            }
        } else {
            videoEmbed.setVisibility(View.GONE);
            // With no video match, the static thumbnail is shown only when an image URL exists;
            // otherwise it is hidden, so it does not keep a picture from an earlier bind.
            if (thumbnailUrl != null) {
                previewThumbnail.setVisibility(View.VISIBLE);
                ImageView target = previewThumbnail;
                ImageLoader2 queue = ImageLoader2.forContext(target.getContext());
                ImageRequestBuilder builder = new ImageRequestBuilder(target.getContext());
                builder.source = thumbnailUrl;
                ImageRequest req = DrawableFactory.buildWithPlaceholder(builder, target, R.drawable.bg_image_placeholder);
                queue.enqueue(req);
            } else {
                previewThumbnail.setVisibility(View.GONE);
            }
        }

        TextView previewTitle = (TextView) bindings.titleText;
        String titleText = preview.title;
        // When the preview has no title, the link itself is used as the title text.
        previewTitle.setText(titleText != null ? titleText : previewLink);

        // The description is hidden when it is null or blank, and shown with its text otherwise.
        if (previewUrl == null || Strings.isBlank(previewUrl)) {
            previewDescription.setVisibility(View.GONE);
        } else {
            previewDescription.setVisibility(View.VISIBLE);
            previewDescription.setText(previewUrl);
        }

        TextView previewDomain = (TextView) bindings.siteText;
        String displayUrl = preview.domain;
        // A missing domain is set as an empty string, so that text from an earlier bind is
        // cleared.
        previewDomain.setText(displayUrl != null ? displayUrl : "");

        // The click handler gets the bindings and the preview. Its leading number picks the
        // action; elsewhere in this file the values 8, 9 and 12 are used in the same way.
        ClickHandler3 handler = new ClickHandler3(10, bindings, preview);
        previewLayout.setOnClickListener(handler);
    }

    /**
     * Render emoji reaction badges for the message.
     * Each badge shows emoji + count (count hidden if 1).
     * Tapping a badge hands the reaction to the listener.
     */
    public static final void bindReactions(LinearLayout container, ChatMessage msg, ResultCallback9 listener) {
        // Old badges are removed first, so binding the row again does not add a second set.
        container.removeAllViews();
        List reactions = msg.reactions;
        // An empty reaction list hides the container and adds nothing.
        if (reactions.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        Context ctx = container.getContext();
        float density = ctx.getResources().getDisplayMetrics().density;

        for (Object obj : reactions) {
            ChatReaction reaction = (ChatReaction) obj;
            TextView badge = new TextView(ctx);
            
            String emoji = reaction.emoji;
            int count = reaction.count;
            
            // The count is shown only when it is above 1. The shrink and bold spans start one
            // character after the emoji, which skips the space, so they cover only the digits. For
            // example, "👍" with count 3 becomes "👍 3": the emoji is two UTF-16 chars long, so the
            // spans run from index 3 to 4.
            if (count > 1) {
                SpannableString spannable = new SpannableString(emoji + " " + count);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.875f);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannable.setSpan(relativeSizeSpan, (emoji.length() + 1), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(styleSpan, (emoji.length() + 1), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                badge.setText(spannable);
            } else {
                badge.setText(emoji);
            }

            badge.setTextSize(12f);
            // Padding is 6 dp on the sides and 3 dp on top and bottom, each truncated to whole
            // pixels.
            int hPad = (int) (6 * density);
            int vPad = (int) (3 * density);
            badge.setPadding(hPad, vPad, hPad, vPad);
            badge.setBackgroundResource(R.drawable.bg_reaction_badge);
            badge.setTextColor(Color.parseColor("#FF212121"));
            // Each badge gets its own handler, which carries the listener and that badge's
            // reaction.
            badge.setOnClickListener(new ClickHandler3(12, listener, reaction));

            // Both values are WRAP_CONTENT. The start margin goes only on badges after the first.
            // The container was emptied above, so the child count here counts only badges added in
            // this pass.
            LinearLayout.LayoutParams badgeLp = new LinearLayout.LayoutParams(-2, -2);
            if (container.getChildCount() > 0) {
                badgeLp.setMarginStart((int) (4 * density));
            }
            container.addView(badge, badgeLp);
        }
    }

    /**
     * Bind the forwarded label and reply preview strip.
     *
     * <p>Forwarded: the label is shown when {@code msg.forwarded} is true.
     * Reply: shows a compact summary of the quoted message when
     * {@code msg.reply} is non-null, hidden otherwise.
     */
    public static final void bindReplyPreview(TextView forwardedBanner, View replyBar, TextView replyName,
                                     ChatMessage msg, ResultCallback9 listener) {
        // ── Forwarded banner ──
        forwardedBanner.setVisibility(msg.forwarded ? View.VISIBLE : View.GONE);

        // ── Reply preview ──
        ReplyInfo2 reply = msg.reply;
        // With no quoted message, the reply bar is hidden and its listener is cleared, so an
        // earlier tap target does not stay active.
        if (reply == null) {
            replyBar.setVisibility(View.GONE);
            replyBar.setOnClickListener(null);
            return;
        }
        replyBar.setVisibility(View.VISIBLE);


        // The label is chosen in order of priority: deleted, then any non-blank media type (always
        // shown as the photo label), then a non-blank body, and otherwise "Message". For example,
        // a reply whose body is only spaces shows "Message".
        String replyKind;
        if (reply.deleted) {
            replyKind = "Original message deleted";
        } else if (reply.mediaType != null && !Strings.isBlank(reply.mediaType)) {
            replyKind = "📷 Photo";
        } else if (reply.body != null) {
            replyKind = !Strings.isBlank(reply.body) ? reply.body : "Message";
        } else {
            replyKind = "Message";
        }
        replyName.setText(replyKind);

        // Tapping the reply bar hands the quoted message to the listener
        ClickHandler3 replyHandler = new ClickHandler3(8, listener, reply);
        // Tapping the bar sends the reply object through ClickHandler3 with selector 8.
        replyBar.setOnClickListener(replyHandler);
    }

    /**
     * Show / hide the selection-mode checkbox overlay.
     */
    public static final void bindSelection(ImageView selectCheck, View selectOverlay, ChatMessage msg,
                                    boolean isOwn, SelectionController selCtx) {
        // Not in select mode — hide selection chrome
        if (!selCtx.selectionEnabled()) {
            // Outside selection mode, both views are hidden and both listeners are removed from
            // the overlay.
            selectCheck.setVisibility(View.GONE);
            selectOverlay.setVisibility(View.GONE);
            selectOverlay.setOnClickListener(null);
            selectOverlay.setOnLongClickListener(null);
            return;
        }

        // Own messages are never selectable. For other messages, the controller's isSelectable
        // function decides. The selected state is asked for only when the message is selectable,
        // so an unselectable row never shows as checked.
        boolean selectable = !isOwn && ((Boolean) selCtx.isSelectable.invoke(msg)).booleanValue();
        boolean isSelected = selectable && ((Boolean) selCtx.selectionHandler.invoke(msg.id)).booleanValue();


        selectCheck.setVisibility(View.VISIBLE);
        // Rows that cannot be selected still show the check icon, but dimmed to 30% alpha.
        selectCheck.setAlpha(selectable ? 1f : 0.3f);
        int selectCheckRes = isSelected ? R.drawable.ic_check_circle : R.drawable.ic_select_circle;
        selectCheck.setImageResource(selectCheckRes);


        selectOverlay.setVisibility(View.VISIBLE);
        // The click listener gets the selectable flag, the controller and the message. The overlay
        // also gets its own long-click listener, which replaces any earlier one.
        SelectClickListener selClick = new SelectClickListener(selCtx, msg, selectable, 1);
        selectOverlay.setOnClickListener(selClick);
        selectOverlay.setOnLongClickListener(new ConsumeLongClickListener());
    }

    /**
     * Populate and wire a status placeholder card.
     * Shows thumbnail (or text-status background), optional play badge,
     * owner label ("Your status" / "@name's status"), and optional caption.
     */
    public static final void bindStatus(StatusCardBinding card, ChatMessage msg, boolean isMine,
                                 ResultCallback9 callback) {
        ImageView thumbnail    = card.thumbView;
        TextView caption     = card.captionView;
        View cardRoot     = card.rootView;
        TextView ownerLabel  = card.whoseView;
        View playBadge    = card.playView;
        StatusPreview preview    = msg.statusPreview;
        TextView statusText  = card.textThumbView;
        // The card is shown only when a status preview exists and the message has not been deleted
        // for everyone; otherwise it is hidden at the end.
        if (preview != null && !msg.deletedForEveryone) {
            // The locals are named differently from what they hold: mediaUrl holds the status
            // type, compared below with "video" and "text", and textColor holds the status text.
            String mediaUrl  = preview.type;
            String textColor = preview.text;
            String thumbUrl  = preview.thumbnailUrl;
            cardRoot.setVisibility(View.VISIBLE);

            // ── expiry check ──────────────────────────────────────────────
            String expiresAt = preview.expiresAt;
            // A status with no expiry time counts as valid, and so does one whose timestamp
            // DateLabels cannot parse. Otherwise it stays valid only while the expiry is still in
            // the future. An expired status is drawn at 55% alpha.
            boolean validFlag    = expiresAt == null;
            if (!validFlag) {
                java.util.Date ms = DateLabels.parseTimestamp(expiresAt);
                validFlag = ms == null || ms.getTime() > System.currentTimeMillis();
            }
            cardRoot.setAlpha(validFlag ? 1.0f : 0.55f);

            // ── thumbnail / text background ───────────────────────────────
            if (thumbUrl != null && !Strings.isBlank(thumbUrl)) {
                statusText.setVisibility(View.GONE);
                thumbnail.setVisibility(View.VISIBLE);
                ImageLoader2 q = ImageLoader2.forContext(thumbnail.getContext());
                ImageRequestBuilder b = new ImageRequestBuilder(thumbnail.getContext());
                b.source = thumbUrl;
                ImageRequest req = DrawableFactory.buildWithPlaceholder(b, thumbnail, R.drawable.bg_image_placeholder);
                q.enqueue(req);
            } else {
                // Text-only status — show coloured background + text preview
                thumbnail.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(textColor != null ? textColor : "");
                // Apply background color, falling back to a fixed colour when it can't be parsed
                Object bg;
                try {
                    String rawColor = preview.bgColor;
                    // Any leading "#" is removed and one is put back, so "ff0000" and "#ff0000"
                    // both parse. A null bgColor produces the string "#null", which fails to
                    // parse.
                    String clean = "#" + (rawColor != null ? Strings.removePrefix(rawColor, "#") : null);
                    bg = Color.parseColor(clean);
                } catch (Throwable t) {
                    bg = new Failure(t);
                }
                // A failed parse is stored as a Failure. When Result.exceptionOrNull reports it, a
                // fixed fallback colour is used instead of the parsed value.
                statusText.setBackgroundColor(((Number) (Result.exceptionOrNull(bg) != null ? Integer.valueOf(-26052) : bg)).intValue());
            }

            // ── play badge for video ──────────────────────────────────────
            playBadge.setVisibility(mediaUrl.equals("video") ? View.VISIBLE : View.GONE);

            // ── owner label ───────────────────────────────────────────────
            String ownerText;
            // An expired status shows "Status unavailable" whatever the owner is. Otherwise the
            // text depends on isMine and on whether ownerHandle is set, and the handle text is
            // joined by BooleanHashUtils.concat.
            if (!validFlag)       ownerText = "Status unavailable";
            else if (isMine) {
                String username = preview.ownerHandle;
                ownerText = username != null
                    ? BooleanHashUtils.concat("@", username, "'s status")
                    : "Their status";
            }
            else                  ownerText = "Your status";
            ownerLabel.setText(ownerText);

            // ── caption ───────────────────────────────────────────────────
            String caption2 = (validFlag && !mediaUrl.equals("text")) ? textColor : null;
            boolean showCap = caption2 != null && !Strings.isBlank(caption2);
            caption.setVisibility(showCap ? View.VISIBLE : View.GONE);
            caption.setText(caption2 != null ? caption2 : "");

            // ── tap ───────────────────────────────────────────────────────
            ClickHandler3 clickHandler = new ClickHandler3(9, callback, preview);
            cardRoot.setOnClickListener(clickHandler);
            return;
        }
        cardRoot.setVisibility(View.GONE);
    }

    /**
     * Binds the content area of a message bubble for its current mode
     * (deleted, body only, hidden, loading, call, document, video, voice,
     * image, sticker or text).  Only views are changed; clicks are
     * handed to {@code callback}.
     */
    public static final void bindMessageContent(ShapeState views, ChatMessage msg, boolean isBanned,
            ResultCallback9 callback) {

        // The locals take their values from differently named fields: mediaUrl holds posterUrl,
        // framesStr holds mediaUrl, dropPlayAll holds mediaName, fileSizeBytes holds mediaType,
        // fileName holds mediaSize, and isPending holds senderBanned.
        String mediaUrl = msg.posterUrl;
        boolean isSending = msg.mediaLoading;
        boolean isDeleted = msg.deletedForEveryone;
        Long durationMs = msg.mediaDurationMs;
        boolean isPending = msg.senderBanned;
        String framesStr = msg.mediaUrl;
        String body = msg.body;
        String dropPlayAll = msg.mediaName;
        String fileSizeBytes = msg.mediaType;
        Number fileName = msg.mediaSize;
        long pid = msg.id;
        View playButton = (View) views.topRightCorner;
        TextView textMsg = (TextView) views.leftEdge;

        ImageView imgBubbleFull = (ImageView) views.bottomEdge;
        Context ctx2 = imgBubbleFull.getContext();
        // Poster mode needs the videoNote flag, a passing video check on the media type, and a
        // message that is not deleted, body-only or loading.
        boolean poster = msg.videoNote && Intrinsics.a(fileSizeBytes, "video") && !isDeleted && !isPending && !isSending;
        View bubble = (View) views.topLeftCorner;
        ViewParent bubbleParent = bubble.getParent();
        View imageBlock = bubbleParent instanceof View ? (View)bubbleParent : null;
        // The parent's R.id.bubbleImageFrame tag marks poster mode: it is non-null only while
        // poster mode is on. The layout swap therefore runs only when the wanted mode differs from
        // the current one.
        if (imageBlock != null && poster != (imageBlock.getTag(R.id.bubbleImageFrame) != null)) {
            DisplayMetrics cas = imgBubbleFull.getResources().getDisplayMetrics();
            if (poster) {
                Drawable cap4 = imageBlock.getBackground();
                // A missing background is replaced with a transparent ColorDrawable before it is
                // saved. Without this the tag would be null, the row would read as not in poster
                // mode, and the swap would run again on every bind.
                if (cap4 == null) cap4 = new ColorDrawable(0);
                imageBlock.setTag(R.id.bubbleImageFrame, cap4);
                imageBlock.setBackground(null);
                // Poster mode uses a fixed 200 dp square, centre-cropped and clipped to a
                // RoundedOutlineProvider outline. For example, at density 2 the image is 400 × 400
                // px.
                int videoSize = (int)(200f * cas.density);
                ViewGroup.LayoutParams vLp = imgBubbleFull.getLayoutParams();
                vLp.width = videoSize; vLp.height = videoSize;
                imgBubbleFull.setLayoutParams(vLp);
                imgBubbleFull.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgBubbleFull.setOutlineProvider(new RoundedOutlineProvider(0));
                imgBubbleFull.setClipToOutline(true);
            } else {
                // Leaving poster mode puts the saved background back on the parent and clears the
                // tag. The image returns to wrap-content size, FIT_CENTER scaling and the default
                // background outline, with no clipping.
                Object objected = imageBlock.getTag(R.id.bubbleImageFrame);
                Drawable dn = objected instanceof Drawable ? (Drawable)objected : null;
                imageBlock.setBackground(dn);
                imageBlock.setTag(R.id.bubbleImageFrame, null);
                ViewGroup.LayoutParams vLp2 = imgBubbleFull.getLayoutParams();
                vLp2.width = -2; vLp2.height = -2;
                imgBubbleFull.setLayoutParams(vLp2);
                imgBubbleFull.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imgBubbleFull.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                imgBubbleFull.setClipToOutline(false);
            }
        }

        // ---- Deleted message ----
        if (isDeleted) {
            // The branches below are checked in order and each one returns. A deleted message is
            // checked before everything else, so it never shows media.
            showTextOnly(views, "🚫 This message was deleted");
            return;
        }

        // ---- Body text only ----
        if (isPending) {
            // This flag shows only the body text, before any media or loading state is looked at.
            showTextOnly(views, body);
            return;
        }

        // ---- Hidden message: nothing in the bubble is shown ----
        if (msg.senderBanned) {
            bubble.setVisibility(View.GONE);
            ((View) views.bottomRightCorner).setVisibility(View.GONE);
            ((View) views.bottomRightSize).setVisibility(View.GONE);
            ((View) views.leftEdge).setVisibility(View.GONE);
            return;
        }

        // ---- Media is loading ----
        if (isSending) {
            // A non-blank media name is used as it is. Otherwise a word is taken from the media
            // type, and the equals check inside each case guards against hash collisions. For
            // example, type "voice" with no name gives "⏳ Loading audio…", and type null gives "⏳
            // Loading file…".
            if (dropPlayAll == null || Strings.isBlank(dropPlayAll)) {
                if (fileSizeBytes != null) {
                    switch (fileSizeBytes.hashCode()) {
                        case 100313435:  // "image"
                            if (fileSizeBytes.equals("image")) { dropPlayAll = "photo"; } else dropPlayAll = "file";
                            break;
                        case 112202875:  // "video"
                            if (fileSizeBytes.equals("video")) dropPlayAll = "video"; else dropPlayAll = "file";
                            break;
                        case 112386354:  // "voice"
                            if (fileSizeBytes.equals("voice")) dropPlayAll = "audio"; else dropPlayAll = "file";
                            break;
                        default: dropPlayAll = "file";
                    }
                } else {
                    dropPlayAll = "file";
                }
            }
            String markhandler4 = dropPlayAll;

            showTextOnly(views, "⏳ Loading " + markhandler4 + "…");
            return;
        }

        // ---- Call event message ----
        if (Intrinsics.a(fileSizeBytes, "call")) {
            bubble.setVisibility(View.GONE);
            ((View) views.bottomRightSize).setVisibility(View.GONE);
            ((View) views.leftEdge).setVisibility(View.GONE);
            ((View) views.bottomRightCorner).setVisibility(View.VISIBLE);
            // For call messages the media name holds the call outcome, and a null outcome is
            // treated as an empty string.
            if (dropPlayAll == null) dropPlayAll = "";
            int durSec = (int)((durationMs != null ? durationMs.longValue() : 0L) / 1000L);
            // A call counts as connected only with a positive whole-second duration and the
            // outcome "completed" or "lost". It counts as missed for "missed", "cancelled" or
            // "declined", but only when isBanned is false. For example, "completed" with 125000 ms
            // gives "Voice call" and "2:05".
            boolean connected = durSec > 0 && (dropPlayAll.equals("completed") || dropPlayAll.equals("lost"));
            boolean missed  = !isBanned && (dropPlayAll.equals("missed") || dropPlayAll.equals("cancelled") || dropPlayAll.equals("declined"));

            String playAll;
            if (connected) {
                playAll = "Voice call";
            } else if (missed) {
                playAll = dropPlayAll.equals("declined") ? "Declined voice call" : "Missed voice call";
            } else {
                playAll = "Voice call";
            }
            ((TextView) views.topLeftSize).setText(playAll);

            String framecount;
            if (connected) {
                Object[] secs = new Object[]{ durSec / 60, durSec % 60 };
                framecount = String.format("%d:%02d", Arrays.copyOf(secs, secs.length));
            } else if (dropPlayAll.equals("lost")) {
                framecount = "Couldn't connect";
            } else if (missed) {
                framecount = "Tap to call back";
            } else if (dropPlayAll.equals("declined")) {
                framecount = "Declined";
            } else {
                framecount = "No answer";
            }
            ((TextView) views.topRightSize).setText(framecount);

            // The icon is taken as the first child of bottomRightCorner, and only if that
            // container is a ViewGroup and the child is an ImageView; otherwise the icon step is
            // skipped.
            ViewGroup container = views.bottomRightCorner instanceof ViewGroup ? (ViewGroup)views.bottomRightCorner : null;
            View child = container != null ? container.getChildAt(0) : null;
            ImageView callIcon = child instanceof ImageView ? (ImageView)child : null;
            if (callIcon != null) {
                // The end-call icon is used for missed calls, and for unconnected calls when
                // isBanned is true. The tint uses one colour for missed calls and another for all
                // other calls.
                int iconRes = missed || (!connected && isBanned) ? R.drawable.ic_call_end : R.drawable.ic_call;
                callIcon.setImageResource(iconRes);
                callIcon.setColorFilter(missed ? -42401 : -1);
            }

            // The number passed to ChatMessageClickListener picks its action: 0 for calls here,
            // then 1 for documents, 2 for video, 3 for a local image and 4 for a remote image.
            ChatMessageClickListener cbHandler4 = new ChatMessageClickListener(callback, msg, 0);
            ((View) views.bottomRightCorner).setOnClickListener(cbHandler4);
            return;
        }

        // ══════════════════════════════════════════════════════════
        // DOCUMENT  — file icon + name + size + tap to open
        // ══════════════════════════════════════════════════════════
        if (Intrinsics.a(fileSizeBytes, "document") && msg.hasMedia()) {
            bubble.setVisibility(View.GONE);
            ((View) views.bottomRightSize).setVisibility(View.GONE);
            bindCaption(msg, views);

            ViewGroup container = views.bottomRightCorner instanceof ViewGroup ? (ViewGroup)views.bottomRightCorner : null;
            View child = container != null ? container.getChildAt(0) : null;
            ImageView callIcon = child instanceof ImageView ? (ImageView)child : null;
            if (callIcon != null) {
                callIcon.setImageResource(R.drawable.ic_pe_document);
                // The colour filter is cleared because the call branch may have tinted this same
                // icon in an earlier bind.
                callIcon.clearColorFilter();
            }

            ((View) views.bottomRightCorner).setVisibility(View.VISIBLE);

            // A blank file name becomes null, and null then becomes "Document".
            if (dropPlayAll == null || Strings.isBlank(dropPlayAll)) dropPlayAll = null;
            if (dropPlayAll == null) dropPlayAll = "Document";
            ((TextView) views.topLeftSize).setText(dropPlayAll);

            String fileName2 = null;
            Number fileSize = fileName != null ? fileName : null;
            if (fileSize != null) {
                long bytes = fileSize.longValue();
                // The size uses binary units and the default locale's number format. For example,
                // 500 gives "500 B", 1536 gives "2 KB" because %.0f rounds 1.5 half-up, and
                // 2621440 gives "2.5 MB".
                String label = bytes >= 1048576L
                        ? String.format("%.1f MB", Arrays.copyOf(new Object[]{ (double)bytes / 1048576.0}, 1))
                        : bytes >= 1024L
                        ? String.format("%.0f KB", Arrays.copyOf(new Object[]{ (double)bytes / 1024.0}, 1))
                        : bytes + " B";
                fileName2 = label;
            }
            if (fileName2 == null) fileName2 = "";
            ((TextView) views.topRightSize).setText(fileName2);

            ChatMessageClickListener cbDoc = new ChatMessageClickListener(callback, msg, 1);
            ((View) views.bottomRightCorner).setOnClickListener(cbDoc);

            ExecutorService docPool = ChatMediaStore.EXECUTOR;
            // ChatMediaStore.downloadMedia is called with the message id and media URL on each
            // bind of a document row.
            ChatMediaStore.downloadMedia(pid, ctx2, framesStr);
            return;
        }

        // Video and voice need the media on the server or a local copy;
        // everything else goes on to image, sticker or text.
        if (!Intrinsics.a(fileSizeBytes, "video") || (!msg.hasMedia() && !ChatMediaStore.noteFile(ctx2, pid).exists())) {
            if (!Intrinsics.a(fileSizeBytes, "voice") || (!msg.hasMedia() && !ChatMediaStore.fileFor(ctx2, pid).exists())) {

                // A voice message that reaches this point has neither server media nor a local
                // file.
                if (Intrinsics.a(fileSizeBytes, "voice")) {
                    showTextOnly(views, "🎤 Voice note no longer available");
                    return;
                }

                ((View) views.bottomRightCorner).setVisibility(View.GONE);
                ((View) views.bottomRightSize).setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
                boolean isSticker = Intrinsics.a(fileSizeBytes, "sticker");
                // Stickers keep their size; other images go back to wrap content. The tag is
                // cleared so that loadStickerImage's check for the same source cannot skip a later
                // sticker load into this view.
                if (!isSticker) {
                    ViewGroup.LayoutParams imgLp = imgBubbleFull.getLayoutParams();
                    imgLp.width = -2;
                    imgLp.height = -2;
                    imgBubbleFull.setLayoutParams(imgLp);
                    imgBubbleFull.setTag(null);
                }

                ExecutorService photoPool = ChatMediaStore.EXECUTOR;
                // A local file from ChatMediaStore.fileFor is used before the server URL.
                File imgLoad = ChatMediaStore.fileFor(ctx2, pid);
                File imgSource = !imgLoad.exists() ? null : imgLoad;

                if (imgSource != null) {
                    bindCaption(msg, views);
                    bubble.setVisibility(View.VISIBLE);

                    if (isSticker) {
                        loadStickerImage(imgBubbleFull, imgSource);
                    } else {
                        ImageLoader2 imgQueue = ImageLoader2.forContext(imgBubbleFull.getContext());
                        ImageRequestBuilder imgBuilder = new ImageRequestBuilder(imgBubbleFull.getContext());
                        imgBuilder.source = imgSource;
                        ImageRequest imgReq = DrawableFactory.buildWithPlaceholder(imgBuilder, imgBubbleFull, R.drawable.bg_image_placeholder);
                        imgQueue.enqueue(imgReq);
                    }

                    ChatMessageClickListener imgClick = new ChatMessageClickListener(callback, msg, 3);
                    bubble.setOnClickListener(imgClick);
                } else if (msg.hasMedia()) {
                    bindCaption(msg, views);
                    bubble.setVisibility(View.VISIBLE);

                    if (isSticker) {
                        String stickerUrl = framesStr;
                        loadStickerImage(imgBubbleFull, stickerUrl);
                    } else {
                        ImageLoader2 cloudQueue = ImageLoader2.forContext(imgBubbleFull.getContext());
                        ImageRequestBuilder cloudBuilder = new ImageRequestBuilder(imgBubbleFull.getContext());
                        cloudBuilder.source = framesStr;
                        ImageRequest cloudReq = DrawableFactory.buildWithPlaceholder(cloudBuilder, imgBubbleFull, R.drawable.bg_image_placeholder);
                        cloudQueue.enqueue(cloudReq);
                    }

                    ChatMediaStore.downloadMedia(pid, ctx2, framesStr);

                    ChatMessageClickListener imgClick2 = new ChatMessageClickListener(callback, msg, 4);
                    bubble.setOnClickListener(imgClick2);
                } else if (Strings.isBlank(body)) {
                    showTextOnly(views, "📷 Photo no longer available");
                } else {
                    showTextOnly(views, body);
                    // The flag 1 is Linkify.WEB_URLS, so only web addresses are turned into links.
                    Linkify.addLinks(textMsg, 1);
                    textMsg.setLinkTextColor(textMsg.getContext().getColor(R.color.chat_link_blue));
                    CharSequence charSequence = textMsg.getText();
                    Spannable spannable = charSequence instanceof Spannable ? (Spannable)charSequence : null;
                    // If the text did not come back as a Spannable, the links are left as they
                    // are.
                    if (spannable == null) return;

                    // Swap the plain URL spans for our own click spans
                    URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
                    for (URLSpan urlSpan : spans) {
                        int start = spannable.getSpanStart(urlSpan);
                        int end   = spannable.getSpanEnd(urlSpan);
                        String codec = urlSpan.getURL();
                        spannable.removeSpan(urlSpan);
                        spannable.setSpan(new LinkClickSpan(textMsg, codec), start, end, 33);
                    }
                    // LinkMovementMethod is needed for taps on the clickable spans to reach them.
                    textMsg.setMovementMethod(LinkMovementMethod.getInstance());
                }
                return;
            }

            // ════════════════════════════════════════
            // VOICE  — play/pause, progress and time
            // ════════════════════════════════════════
            bubble.setVisibility(View.GONE);
            ((View) views.bottomRightCorner).setVisibility(View.GONE);
            bindCaption(msg, views);
            ((View) views.bottomRightSize).setVisibility(View.VISIBLE);
            ImageButton playPause = (ImageButton) views.bottomLeftCorner;
            // The play button is tagged with the message id as a Long.
            playPause.setTag(Long.valueOf(pid));
            AudioPlayerController player = AudioPlayerController.INSTANCE;
            boolean playing = AudioPlayerController.isPlayingId(pid);
            playPause.setImageResource(playing ? R.drawable.ic_pause_bars : R.drawable.ic_play_triangle);
            int maxMs = (int) (durationMs != null ? durationMs.longValue() : 0L);
            ProgressBar progress = (ProgressBar) views.bottomLeftSize;
            // The maximum is kept at 1 or more, so a missing or zero duration still gives the
            // ProgressBar a usable range.
            progress.setMax(maxMs < 1 ? 1 : maxMs);
            int position;
            // The position is read only when the controller is playing this message and its
            // currentId matches this id. A throw from getCurrentPosition, or no player, counts as
            // position 0.
            if (playing) {
                Long current = AudioPlayerController.currentId;
                Integer integer;
                if (current == null || current.longValue() != pid) {
                    integer = null;
                } else {
                    Object positionResult;
                    try {
                        MediaPlayer mediaPlayer = AudioPlayerController.player;
                        if (mediaPlayer != null) {
                            positionResult = mediaPlayer.getCurrentPosition();
                        } else {
                            positionResult = null;
                        }
                    } catch (Throwable t) {
                        positionResult = new Failure(t);
                    }
                    integer = (Integer) (positionResult instanceof Failure ? null : positionResult);
                }
                position = integer != null ? integer : 0;
            } else {
                position = 0;
            }
            progress.setProgress(position);
            ((TextView) views.topEdge).setText(formatDuration(position) + " / " + formatDuration(durationMs != null ? durationMs.longValue() : 0L));
            // A blank media name becomes null, and a null name hides the rightEdge label.
            if (dropPlayAll == null || Strings.isBlank(dropPlayAll)) dropPlayAll = null;
            TextView voiceCaption = (TextView) views.rightEdge;
            voiceCaption.setVisibility(dropPlayAll != null ? View.VISIBLE : View.GONE);
            voiceCaption.setText(dropPlayAll != null ? dropPlayAll : "");
            ExecutorService voiceDownloadPool = ChatMediaStore.EXECUTOR;
            File localVoice = ChatMediaStore.fileFor(ctx2, pid);
            // The download is started only when no local voice file exists yet.
            if (!localVoice.exists()) {
                ChatMediaStore.downloadMedia(pid, ctx2, framesStr);
            }
            // The play button's handler gets the context, the message, the label text, the views
            // and selector 1.
            playPause.setOnClickListener(new MultiActionClickListener(ctx2, msg, dropPlayAll, views, 1));
            return;
        }

        // ════════════════════════════════════════
        // VIDEO  — thumbnail + play overlay
        // ════════════════════════════════════════
        ((View) views.bottomRightCorner).setVisibility(View.GONE);
        ((View) views.bottomRightSize).setVisibility(View.GONE);
        bindCaption(msg, views);
        bubble.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        ExecutorService voicePool = ChatMediaStore.EXECUTOR;
        // A local note file is loaded directly. Without one, the poster URL is loaded with a
        // LoadListener tied to these views and the message, and ChatMediaStore.downloadThumbnail
        // is called for the same URL.
        File voiceClaim = ChatMediaStore.noteFile(ctx2, pid);
        File voiceFile = !voiceClaim.exists() ? null : voiceClaim;
        if (voiceFile != null) {
            ImageLoader2 voiceQueue = ImageLoader2.forContext(imgBubbleFull.getContext());
            ImageRequestBuilder voiceBuilder = new ImageRequestBuilder(imgBubbleFull.getContext());
            voiceBuilder.source = voiceFile;
            ImageRequest voiceReq = DrawableFactory.buildWithPlaceholder(voiceBuilder, imgBubbleFull, R.drawable.bg_image_placeholder);
            voiceQueue.enqueue(voiceReq);
        } else {
            ImageLoader2 bgQueue = ImageLoader2.forContext(imgBubbleFull.getContext());
            ImageRequestBuilder bgBuilder = new ImageRequestBuilder(imgBubbleFull.getContext());
            bgBuilder.source = mediaUrl;
            bgBuilder.into(imgBubbleFull);
            bgBuilder.placeholder(R.drawable.bg_image_placeholder);
            bgBuilder.listener = new LoadListener(26, views, msg);
            ImageRequest bgReq = bgBuilder.build();
            bgQueue.enqueue(bgReq);

            ChatMediaStore.downloadThumbnail(pid, ctx2, mediaUrl);
        }

        // Tapping the video bubble uses selector 2.
        ChatMessageClickListener cbVideo = new ChatMessageClickListener(callback, msg, 2);
        bubble.setOnClickListener(cbVideo);
        return;
    }

    /** Bind caption for a media message. Hides the label if caption is empty. */
    public static final void bindCaption(ChatMessage msg, ShapeState views) {
        // A non-blank body is shown in the leftEdge label; otherwise the label is hidden.
        String body = msg.body;
        if (!Strings.isBlank(body)) {
            ((TextView) views.leftEdge).setVisibility(View.VISIBLE);
            ((TextView) views.leftEdge).setText(body);
        } else {
            ((TextView) views.leftEdge).setVisibility(View.GONE);
        }
    }

    /**
     * Hides the media, call/document and voice views, then shows the
     * text label only.
     */
    public static final void showTextOnly(ShapeState views, String text) {
        ((View) views.topLeftCorner).setVisibility(View.GONE);
        ((View) views.bottomRightCorner).setVisibility(View.GONE);
        ((View) views.bottomRightSize).setVisibility(View.GONE);
        ((TextView) views.leftEdge).setVisibility(View.VISIBLE);
        ((TextView) views.leftEdge).setText(text);
    }

    /**
     * Returns true when the message is not deleted, body-only or loading,
     * is not a call, and has media or non-blank body text.
     */
    public static final boolean hasVisibleText(ChatMessage msg) {
        // This returns false for a message that is deleted, body-only or loading, or whose type
        // passes the "call" check. Otherwise it returns true when the message has media or a
        // non-blank body.
        if (!msg.deletedForEveryone) {
        if (!msg.senderBanned) {
        if (!msg.mediaLoading) {
        if (Intrinsics.a(msg.mediaType, "call")) {
            return false;
        }
                return msg.hasMedia() || !Strings.isBlank(msg.body);
        }
        }
        }
        return false;
    }

    /**
     * Milliseconds are cut down to whole seconds, and negative input becomes 0. Minutes are not
     * wrapped into hours. For example, 999 gives "0:00", 65000 gives "1:05" and 3725000 gives
     * "62:05".
     */
    public static final String formatDuration(long ms) {
        long sec = ms / 1000L;
        if (sec < 0) sec = 0L;
        Object[] secs = new Object[]{ sec / 60L, sec % 60L };
        return String.format("%d:%02d", Arrays.copyOf(secs, secs.length));
    }

    public static final void loadStickerImage(ImageView imageView, Object source) {
        // The source's toString value is the key, so a File and a String URL can both be compared.
        // When the view's tag already equals that key, the load is skipped.
        String sourceKey = source.toString();
        if (Intrinsics.a(imageView.getTag(), sourceKey)) return;
        imageView.setTag(sourceKey);

        // Dimens.toPx turns 110 and 200 into pixels for this view, and these become the request's
        // width and height.
        int targetW = Dimens.toPx(imageView, 110);
        int targetH = Dimens.toPx(imageView, 200);
        ImageLoader2 q3 = ImageLoader2.forContext(imageView.getContext());
        ImageRequestBuilder b3 = new ImageRequestBuilder(imageView.getContext());
        b3.source = source;
        b3.into(imageView);
        b3.placeholder(R.drawable.bg_image_placeholder);
        // Decoded at most 110 x 200 dp.
        b3.width = targetW;
        b3.height = targetH;
        b3.resolvedSizeResolver = null;
        b3.resolvedScale = null;
        // The request loads into the view with the shared placeholder and goes on the context's
        // ImageLoader2 queue.
        ImageRequest req3 = b3.build();
        q3.enqueue(req3);
    }
}
