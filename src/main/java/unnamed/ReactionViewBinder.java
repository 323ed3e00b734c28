/*
 * Fills two parts of a chat message row and provides a short entrance animation. bindReactions
 * first shows or hides a reply quote line built from item.replyTo, then rebuilds the reactions row
 * from scratch with one clickable chip per ChatReaction. setVisibleAnimated either snaps a view to
 * its resting state or fades and slides it up into place.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.util.Iterator;
import java.util.List;

public abstract class ReactionViewBinder {

    /**
     * Expects item.reactions to be non-null and each reaction's emoji to be non-null, since both
     * are used without checks.
     */
    public static final void bindReactions(TextView text, LinearLayout reactionsRow, final MessageItem item, final Function2 callback) {
        // Reply quote text
        List reactions = item.reactions;
        MessageInfo replyTo = item.replyTo;
        if (replyTo != null) {
            text.setVisibility(View.VISIBLE);
            // The name falls back from "@" plus the handle, to displayName, to "Member".
            String displayName = replyTo.handle != null ? "@".concat(replyTo.handle) : (replyTo.displayName != null ? replyTo.displayName : "Member");
            String snippet;
            // Deleted messages and blank text take priority over the text itself; only blank text
            // looks at mediaType, where "audio" and "voice" share one label and any unlisted type
            // gets the file label.
            if (replyTo.deleted) {
                snippet = "Message deleted";
            } else if (Strings.isBlank(replyTo.text)) {
                String mediaType = replyTo.mediaType;
                if (mediaType != null) {
                    switch (mediaType) {
                        case "sticker":
                            snippet = "Sticker";
                            break;
                        case "audio":
                            snippet = "\ud83c\udfa4 Voice note";
                            break;
                        case "image":
                            snippet = "\ud83d\udcf7 Photo";
                            break;
                        case "video":
                            snippet = "\ud83c\udfac Video";
                            break;
                        case "voice":
                            snippet = "\ud83c\udfa4 Voice note";
                            break;
                        default:
                            snippet = "\ud83d\udcce File";
                            break;
                    }
                } else {
                    snippet = "";
                }
            } else {
                snippet = replyTo.text;
            }
            text.setText("↩ " + displayName + ": " + snippet);
        } else {
            text.setVisibility(View.GONE);
        }

        // The row is cleared first because the same row is rebound for other messages, and
        // leftover chips would otherwise pile up.
        reactionsRow.removeAllViews();
        if (reactions.isEmpty()) {
            reactionsRow.setVisibility(View.GONE);
        } else {
            reactionsRow.setVisibility(View.VISIBLE);
            float density = reactionsRow.getResources().getDisplayMetrics().density;
            Iterator iterator = reactions.iterator();

            while(iterator.hasNext()) {
                final ChatReaction reaction = (ChatReaction)iterator.next();
                TextView chipView = new TextView(reactionsRow.getContext());
                CharSequence displayText;
                // The count is shown only above 1; with a two-char emoji and count 3 the text is
                // emoji, space, "3", and countStart is 3, so only the digits are made smaller and
                // bold.
                if (reaction.count > 1) {
                    SpannableString spannable = new SpannableString(reaction.emoji + " " + reaction.count);
                    int countStart = reaction.emoji.length() + 1;
                    spannable.setSpan(new RelativeSizeSpan(0.875F), countStart, spannable.length(), 33);
                    spannable.setSpan(new StyleSpan(1), countStart, spannable.length(), 33);
                    displayText = spannable;
                } else {
                    displayText = reaction.emoji;
                }

                chipView.setText(displayText);
                chipView.setTextSize(12.0F);
                // Pixel sizes come from dp times density; at density 2.0 the padding is 12 px
                // across and 6 px vertically.
                int hPad = (int)(6.0F * density);
                int vPad = (int)(3.0F * density);
                chipView.setPadding(hPad, vPad, hPad, vPad);
                chipView.setBackgroundResource(R.drawable.bg_reaction_badge);
                chipView.setTextColor(-14606047);
                // The user's own reactions are fully opaque and others are slightly faded.
                chipView.setAlpha(reaction.mine ? 1.0F : 0.85F);
                chipView.setOnClickListener(new ClickActionListener(callback, item, reaction, 11));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
                // Only chips after the first get a start margin, so the row has no leading gap.
                if (reactionsRow.getChildCount() > 0) {
                    lp.setMarginStart((int)(4.0F * density));
                }

                reactionsRow.addView(chipView, lp);
            }
        }

    }

    public static final void setVisibleAnimated(final View view, final boolean animate) {
        // Cancels any running animation first so it can't overwrite the values set below.
        view.animate().cancel();
        if (!animate) {
            view.setAlpha(1.0F);
            view.setTranslationY(0.0F);
        } else {
            view.setAlpha(0.0F);
            float density = view.getResources().getDisplayMetrics().density;
            view.setTranslationY(8.0F * density);
            // Fades from transparent to opaque while sliding up 8 dp to its resting position over
            // 220 ms.
            view.animate().alpha(1.0F).translationY(0.0F).setDuration(220L).start();
        }
    }
}
