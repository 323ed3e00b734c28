/*
 * One action type covers several message operations in a room thread, and kind picks which one
 * invoke runs on the stored message. Kind 0 starts a reply: it builds a reply bar once, adds it at
 * the top of the binding root, fills in a preview and raises the keyboard. Kinds 1 and 3 open
 * bottom sheets, kind 2 copies the body to the clipboard, and kind 4 and every other value call
 * updateMessage with false and true respectively. Kind 0 needs the activity's binding to be set.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.RoomThreadActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class RoomReplyAction implements Action2 {
    public final MessageItem reply;

    public final RoomThreadActivity activity;
    /**
     * 0 to 4 select a case; any other value takes the default branch.
     */
    public final int kind;

    public RoomReplyAction(RoomThreadActivity activity, MessageItem reply, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public final Object invoke() {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        MessageItem message = this.reply;
        RoomThreadActivity subject = activity;
        switch (kind) {
            case 0:
                // Stored before any view work, so the target is replaced even when the bar already
                // exists.
                subject.replyTarget = message;
                // The bar is built only once per activity; later replies just re-show it and
                // replace its text.
                if (subject.replyBar == null) {
                    float dp = subject.getResources().getDisplayMetrics().density;
                    LinearLayout bar = new LinearLayout(subject);
                    bar.setOrientation(LinearLayout.HORIZONTAL);
                    bar.setGravity(Gravity.CENTER_VERTICAL);
                    // Converts dp to pixels; at density 2.0, pad is 16, padH is 20 and vPad is 12.
                    int pad = (int) (8 * dp);
                    int padH = (int) (10 * dp);
                    int vPad = (int) (6 * dp);
                    // The left is padded by 10dp, the top by 8dp, and the right and bottom by 6dp.
                    bar.setPadding(padH, pad, vPad, vPad);
                    TextView replyText = new TextView(subject);
                    // The tag is how the text view is found again when the preview is filled in.
                    replyText.setTag("replyText");
                    replyText.setTextSize(12f);
                    replyText.setTextColor(subject.getColor(R.color.ds_text_secondary));
                    replyText.setMaxLines(2);
                    replyText.setEllipsize(TextUtils.TruncateAt.END);
                    // Zero width with weight 1 and wrap-content height lets the text take the
                    // remaining width, which keeps the close button at the end.
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, -2, 1f);
                    bar.addView(replyText, textParams);
                    TextView closeButton = new TextView(subject);
                    closeButton.setText("✕");
                    closeButton.setTextSize(12f);
                    closeButton.setTextColor(subject.getColor(R.color.ds_text_muted));
                    int padV = (int) (4 * dp);
                    closeButton.setPadding((int) (12 * dp), padV, pad, padV);
                    closeButton.setOnClickListener(new RoomThreadClickListener(subject, 4));
                    bar.addView(closeButton);
                    ActivityBinding b = subject.binding;
                    if (b != null) {
                        // Index 0 makes the bar the first child of the root; replyBar is assigned
                        // only once the bar has been added.
                        b.root.addView(bar, 0);
                        subject.replyBar = bar;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                String nick = message.senderHandle;
                // Prefers the handle with an "@" prefix, then the display name, then "member";
                // handle "ana" gives "@ana".
                String name = nick != null ? "@" + nick : message.senderName != null ? message.senderName : "member";
                if (subject.replyBar != null) {
                    subject.replyBar.setVisibility(View.VISIBLE);
                }
                if (subject.replyBar != null) {
                    TextView replyTextView = subject.replyBar.findViewWithTag("replyText");
                    if (replyTextView != null) {
                        String body = message.body;
                        // A non-empty body is shown as it is; an empty body shows the media type
                        // in parentheses, or nothing when that is null, giving text such as
                        // "Replying to @ana: ".
                        boolean empty = android.text.TextUtils.isEmpty(body);
                        String preview = "";
                        if (empty) {
                            String sub = message.mediaType;
                            if (sub != null) {
                                preview = HashUtils.concat("(", sub, ")");
                            }
                        } else {
                            preview = body;
                        }
                        replyTextView.setText("Replying to " + name + ": " + preview);
                    }
                }
                ActivityBinding b2 = subject.binding;
                if (b2 != null) {
                    b2.inputField.requestFocus();
                    Object imObj = subject.getSystemService("input_method");
                    InputMethodManager imm = imObj instanceof InputMethodManager ? (InputMethodManager) imObj : null;
                    if (imm != null) {
                        ActivityBinding b3 = subject.binding;
                        if (b3 != null) {
                            // Flag 1 is InputMethodManager.SHOW_IMPLICIT; focus is requested first
                            // so the keyboard attaches to the input field.
                            imm.showSoftInput(b3.inputField, 1);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return unit;
            case 1:
                SimpleDateFormat dateFormat = RoomThreadActivity.DATE_FORMAT;
                BottomSheets.showSimple(subject, new ThreadLoadAction(subject, message, 1));
                return unit;
            case 2:
                SimpleDateFormat dateFormat2 = RoomThreadActivity.DATE_FORMAT;
                ClipboardManager cm = (ClipboardManager) subject.getSystemService("clipboard");
                cm.getClass();
                // The body goes into the clip under the label "message".
                cm.setPrimaryClip(ClipData.newPlainText("message", message.body));
                BiometricLoginHelper.showToast(subject, "Copied.");
                return unit;
            case 3:
                // The list's initial capacity comes from ListUtils.sizeHint over the report
                // reasons.
                ArrayList l = new ArrayList(ListUtils.sizeHint(subject.reportReasons, 10));
                for (Object o : subject.reportReasons) {
                    String r = (String) o;
                    String normalized = r;
                    // Upper-cases only the first character, using Locale.ROOT, so "spam" shows as
                    // "Spam"; an empty reason is kept as it is.
                    if (r.length() > 0) {
                        String first = String.valueOf(r.charAt(0));
                        first.getClass();
                        String upper = first.toUpperCase(Locale.ROOT);
                        upper.getClass();
                        normalized = upper + r.substring(1);
                    }
                    // The handler receives the raw reason r, not the capitalised label.
                    l.add(new ActionSheetItem(R.drawable.ic_flag, normalized, false, new TaskSwitch(subject, message, r, 9)));
                }
                BottomSheets.showList(subject, l, null);
                return unit;
            case 4:
                SimpleDateFormat dateFormat3 = RoomThreadActivity.DATE_FORMAT;
                // Kind 4 passes false; the default branch passes true.
                subject.updateMessage(message, false);
                return unit;
            default:
                SimpleDateFormat dateFormat4 = RoomThreadActivity.DATE_FORMAT;
                subject.updateMessage(message, true);
                return unit;
        }
    }
}
