/*
 * Builds a rounded, translucent black row in code, with a label of up to two lines that takes the
 * free width and a fixed-size unpin icon on its right. update stores the current comment and
 * refreshes the text and the button. The label's click handler reads that stored comment at tap
 * time, so a tap always uses the latest one. The banner starts hidden until update gets a comment.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

/**
 * The pinned comment over a Live's comment list: the author's handle (tap: their profile), the
 * text, and for hosts and moderators an unpin button. Hidden while nothing is pinned.
 */
public final class PinnedBanner extends LinearLayout {
    public final ResultCallback9 onHandle;
    public final Action2 onUnpin;
    public final TextView label;
    public final ImageView unpinButton;
    /**
     * The last comment passed to update. It is null before the first call and after a null call,
     * and label taps then do nothing.
     */
    public LiveComment message;

    public PinnedBanner(BaseActivity context, ResultCallback9 onHandle, Action2 onUnpin) {
        super(context);
        this.onHandle = onHandle;
        this.onUnpin = onUnpin;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int p = LiveChatViewsKt.dpToPx(context, 10);
        setPadding(p, LiveChatViewsKt.dpToPx(context, 7), LiveChatViewsKt.dpToPx(context, 6), LiveChatViewsKt.dpToPx(context, 7));
        GradientDrawable bg = new GradientDrawable();
        // ARGB colour: black with alpha 0x8C (140 of 255, about 55% opaque).
        bg.setColor(0x8C000000);
        bg.setCornerRadius(LiveChatViewsKt.dpToPx(context, 12));
        setBackground(bg);

        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(13);
        label.setMaxLines(2);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setOnClickListener(v -> {
            // Taps before any pin, after the pin is cleared, or on a comment whose author has no
            // handle are ignored.
            if (message != null && message.user.handle != null) {
                onHandle.invoke(message.user.handle);
            }
        });
        // A width of 0 with weight 1 gives the label all the width the 26 dp button leaves.
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        unpinButton = new ImageView(context);
        unpinButton.setImageResource(R.drawable.ic_close);
        unpinButton.setContentDescription("Unpin");
        int bp = LiveChatViewsKt.dpToPx(context, 5);
        unpinButton.setPadding(bp, bp, bp, bp);
        // Only reports the tap; the banner itself changes only on the next update call.
        unpinButton.setOnClickListener(v -> onUnpin.invoke());
        addView(unpinButton, new LayoutParams(LiveChatViewsKt.dpToPx(context, 26), LiveChatViewsKt.dpToPx(context, 26)));
        // Hidden from construction, so an empty banner never shows before the first update.
        setVisibility(GONE);
    }

    /** Shows the pinned comment (null hides the banner); the unpin button only when canUnpin. */
    public final void update(LiveComment message, boolean canUnpin) {
        this.message = message;
        if (message == null) {
            setVisibility(GONE);
            return;
        }
        // Example: handle "host" and body "hi" give the pin emoji, then "@host  hi"; with no
        // handle only the body follows the emoji.
        String who = message.user.handle != null ? "@" + message.user.handle + "  " : "";
        label.setText("\uD83D\uDCCC " + who + message.body);
        // This is set on every non-null call, so the button follows the latest canUnpin. A null
        // call hides the whole banner and leaves the button's own state as it was.
        unpinButton.setVisibility(canUnpin ? View.VISIBLE : View.GONE);
        setVisibility(VISIBLE);
    }
}
