/*
 * Builds a chat input bar in code and keeps its controls in step with the soft keyboard and an
 * emoji panel. The constructor stacks these parts from top to bottom: a hidden reply bar, a
 * suggestions list, and an input row. The input row holds a hide-keyboard button, a rounded box
 * with the text field and emoji button, a send button and caller-supplied attachment views. Below
 * it sits a hidden container with an EmojiGifStickerPanel. keyboardVisible and panelOpen together
 * make the composer active. Each method here that changes either flag ends in updateButtons, which
 * sets button visibility and reports changes of the active state to visibilityListener. Text is
 * sent through messageSender.
 */
package unnamed;

import static unnamed.DisplayUtils.dpToPx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.util.List;

public final class ChatComposer {
    public final LinearLayout rootLayout;
    /**
     * Set only by onKeyboardVisibilityChanged; together with panelOpen it decides isActive.
     */
    public boolean keyboardVisible;
    public boolean panelOpen;
    /**
     * Last active state reported to visibilityListener, so the listener fires only on a change and
     * not on every updateButtons call.
     */
    public boolean wasPanelActive;
    public final BaseActivity context;
    public final String hint;
    public final LinearLayout replyBar;
    public final TextView replyLabel;
    public final ImageView hideKeyboardButton;
    public final EditText inputField;
    public final LinearLayout attachmentsLayout;
    public final ImageView sendButton;
    public final ImageView emojiButton;
    public final FrameLayout panelContainer;
    public final ResultCallback9 messageSender;
    /**
     * Optional; updateButtons calls it with the new isActive value whenever that value changes.
     */
    public ResultCallback9 visibilityListener;
    /**
     * Set by setReplyTarget; null means no reply is in progress.
     */
    public LiveComment replyTarget;
    public ChatComposer(BaseActivity context, String hint, ResultCallback9 messageSender,
                 List<View> list) {
        this.context = context;
        this.hint = hint;
        this.messageSender = messageSender;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Bottom-to-top gradient from translucent black to fully transparent, which darkens the
        // area behind the composer toward the bottom edge.
        root.setBackground(new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{0x99000000, 0x00000000}
        ));
        rootLayout = root;

        LinearLayout attachmentsLayout = new LinearLayout(context);
        attachmentsLayout.setOrientation(LinearLayout.HORIZONTAL);
        attachmentsLayout.setGravity(Gravity.CENTER_VERTICAL);
        this.attachmentsLayout = attachmentsLayout;

        FrameLayout panelContainer = new FrameLayout(context);
        // Starts hidden and is hidden again by hideEmojiPanel; onKeyboardVisibilityChanged later
        // sets its height to match the keyboard.
        panelContainer.setVisibility(View.GONE);
        this.panelContainer = panelContainer;

        // Reply bar
        TextView replyLabel = new TextView(context);
        replyLabel.setTextColor(0xBFFFFFFF);
        replyLabel.setTextSize(11.5f);
        replyLabel.setMaxLines(1);
        this.replyLabel = replyLabel;

        LinearLayout replyBar = new LinearLayout(context);
        replyBar.setOrientation(LinearLayout.HORIZONTAL);
        replyBar.setGravity(Gravity.CENTER_VERTICAL);
        replyBar.setPadding(dpToPx(context, 14), 0, dpToPx(context, 10), dpToPx(context, 2));
        // Shown only while a reply target is set; setReplyTarget toggles it.
        replyBar.setVisibility(View.GONE);
        // Zero width with weight 1 lets the label take all the space left of the close icon.
        replyBar.addView(replyLabel, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView replyClose = new ImageView(context);
        replyClose.setImageResource(R.drawable.ic_close);
        replyClose.setAlpha(0.6f);
        int cp = dpToPx(context, 5);
        replyClose.setPadding(cp, cp, cp, cp);
        replyClose.setOnClickListener(new ToolbarClickListener(this, 0));
        replyBar.addView(replyClose, new LinearLayout.LayoutParams(
                dpToPx(context, 26), dpToPx(context, 26)));
        this.replyBar = replyBar;
        rootLayout.addView(replyBar);

        // Suggestions list above the input row (250dp wide, bottom margin 4dp)
        FixedWidthRecyclerView suggestions = new FixedWidthRecyclerView(context, dpToPx(context, 150));
        GradientDrawable sugBg = DrawableFactory.solid(0xB8000000);
        sugBg.setCornerRadius(dpToPx(context, 12));
        suggestions.setBackground(sugBg);

        LinearLayout.LayoutParams sugParams = new LinearLayout.LayoutParams(dpToPx(context, 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        sugParams.leftMargin = dpToPx(context, 12);
        sugParams.bottomMargin = dpToPx(context, 4);
        rootLayout.addView(suggestions, sugParams);

        // Input row (padding 12/6/12/10)
        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding(dpToPx(context, 12), dpToPx(context, 6), dpToPx(context, 12), dpToPx(context, 10));

        // Hide keyboard button (gone by default)
        ImageView hideButton = createIconButton(R.drawable.ic_chevron_down, 0x73000000);
        hideButton.setContentDescription("Hide keyboard");
        // updateButtons makes it visible whenever the keyboard or the emoji panel is open.
        hideButton.setVisibility(View.GONE);
        hideButton.setOnClickListener(new ToolbarClickListener(this, 1));
        hideKeyboardButton = hideButton;
        LinearLayout.LayoutParams hideBtnParams = new LinearLayout.LayoutParams(dpToPx(context, 34), dpToPx(context, 34));
        hideBtnParams.rightMargin = dpToPx(context, 6);
        inputRow.addView(hideKeyboardButton, hideBtnParams);

        // Input pill (22dp corner radius, 1dp stroke, 12dp left padding, 4dp right)
        LinearLayout inputBox = new LinearLayout(context);
        inputBox.setOrientation(LinearLayout.HORIZONTAL);
        inputBox.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable chatBoxBg = new GradientDrawable();
        chatBoxBg.setColor(0x80000000);
        chatBoxBg.setCornerRadius(dpToPx(context, 22));
        chatBoxBg.setStroke(dpToPx(context, 1), 0x47FFFFFF);
        inputBox.setBackground(chatBoxBg);
        inputBox.setPadding(dpToPx(context, 12), 0, dpToPx(context, 4), 0);

        EditText input = new EditText(context);
        input.setHint(hint);
        input.setHintTextColor(0xB3FFFFFF);
        input.setTextColor(0xFFFFFFFF);
        input.setTextSize(14);
        input.setShadowLayer(3, 0, 1, 0x99000000);
        // The background is removed so that the rounded box behind the field supplies the pill
        // look.
        input.setBackground(null);
        input.setPadding(0, dpToPx(context, 9), 0, dpToPx(context, 9));
        input.setMaxLines(3);
        input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        input.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_FLAG_MULTI_LINE |
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // With horizontal scrolling off, long text wraps onto up to three lines instead of
        // scrolling sideways.
        input.setHorizontallyScrolling(false);
        input.setOnEditorActionListener(new EditorActionDispatcher(4, this));
        input.setOnFocusChangeListener(new FocusChangeDispatcher(2, this));
        input.addTextChangedListener(new TextChangeWatcher(5, this));
        inputField = input;
        // The field takes whatever width the emoji button leaves.
        inputBox.addView(inputField, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // Emoji button inside the input box
        ImageView emojiBtn = new ImageView(context);
        emojiBtn.setImageResource(R.drawable.ic_emoji);
        int ep = dpToPx(context, 6);
        emojiBtn.setPadding(ep, ep, ep, ep);
        emojiBtn.setContentDescription("Emoji");
        emojiBtn.setOnClickListener(new ToolbarClickListener(this, 2));
        emojiButton = emojiBtn;
        inputBox.addView(emojiButton, new LinearLayout.LayoutParams(
                dpToPx(context, 32), dpToPx(context, 32)));

        inputRow.addView(inputBox, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // Send button (gradient circle, 38dp, 8dp left margin)
        ImageView sendBtn = createIconButton(R.drawable.ic_send, Color.TRANSPARENT);
        GradientDrawable sendBg = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{0xFFFF2D91, 0xFF8E2DBE}
        );
        sendBg.setShape(GradientDrawable.OVAL);
        sendBtn.setBackground(sendBg);
        sendBtn.setContentDescription("Send");
        // Hidden until updateButtons finds the composer active or the field not blank.
        sendBtn.setVisibility(View.GONE);
        sendBtn.setOnClickListener(new ToolbarClickListener(this, 3));
        sendButton = sendBtn;
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(dpToPx(context, 38), dpToPx(context, 38));
        sendParams.leftMargin = dpToPx(context, 8);
        inputRow.addView(sendButton, sendParams);
        // Caller-supplied views go into one row after the send button; updateButtons hides that
        // whole row whenever there is content or the composer is active.
        list.forEach(attachmentsLayout::addView);
        inputRow.addView(attachmentsLayout);
        rootLayout.addView(inputRow);
        EmojiGifStickerPanel emojiPanel = new EmojiGifStickerPanel(this.context, new MultiActionCallback(18, this) , new ResultMapper(13), new MediaConfigFactory(11), new MediaConfigFactory(11), null, 32);
        panelContainer.addView(emojiPanel.rootLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The panel height starts at the panel_keyboard_height dimension and is replaced by the
        // measured keyboard height once one is reported.
        rootLayout.addView(panelContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.panel_keyboard_height)));
        new SearchSuggestionsController(input, suggestions, null, 12);
    }

    public boolean isActive() {
        return keyboardVisible || panelOpen;
    }

    public void setInputState(String hint, boolean enabled) {
        inputField.setEnabled(enabled);
        emojiButton.setEnabled(enabled);
        inputField.setHint(hint);
        // Disabling also hides the keyboard and closes the emoji panel, so no input surface stays
        // open for a field that cannot be edited.
        if (!enabled) hideKeyboard();
    }

    public void setReplyTarget(LiveComment user) {
        replyTarget = user;
        // A null target clears the bar and label. A non-null one shows the display name and opens
        // the keyboard, so the reply can be typed at once.
        replyBar.setVisibility(user != null ? View.VISIBLE : View.GONE);
        replyLabel.setText(user != null ? "\u21a9\ufe0e  Replying to ".concat(user.user.displayName()) : "");
        if (user != null) showKeyboard();
    }

    public void updateButtons() {
        if (isActive() != wasPanelActive) {
            wasPanelActive = isActive();
            if (visibilityListener != null) visibilityListener.invoke(isActive());
        }
        Editable textInField = inputField.getText();
        // hasContent is true when the composer is active or the text is not blank. E.g. with the
        // keyboard open and an empty field, the send button shows but is dimmed to 0.4 and the
        // attachments are hidden. With the keyboard closed and text typed, the send button is
        // fully opaque.
        boolean hasContent = isActive() || !Strings.isBlank(textInField);
        hideKeyboardButton.setVisibility(isActive() ? View.VISIBLE : View.GONE);
        sendButton.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        sendButton.setAlpha(!Strings.isBlank(textInField) ? 1f : 0.4f);
        attachmentsLayout.setVisibility(hasContent ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds an oval button in the given background color with 8dp of padding around the icon.
     */
    public ImageView createIconButton(int iconRes, int bgColor) {
        ImageView btn = new ImageView(context);
        btn.setImageResource(iconRes);
        int p = dpToPx(context, 8);
        btn.setPadding(p, p, p, p);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setShape(GradientDrawable.OVAL);
        btn.setBackground(bg);
        return btn;
    }

    public void showKeyboard() {
        // The emoji panel is closed first, so the panel and the keyboard are never open together.
        hideEmojiPanel();
        inputField.requestFocus();
        Object service = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The instanceof check also covers a null service, and in that case the request is
        // skipped.
        InputMethodManager imm = service instanceof InputMethodManager ? (InputMethodManager) service : null;
        if (imm != null) imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        hideEmojiPanel();
        Object service = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager imm = service instanceof InputMethodManager ? (InputMethodManager) service : null;
        // The field's window token tells the input method manager which window's soft input to
        // hide; focus is cleared afterwards so the field no longer holds the cursor.
        if (imm != null) imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        inputField.clearFocus();
        updateButtons();
    }

    public void hideEmojiPanel() {
        // Returns early when the panel is already closed, so repeated calls do nothing and trigger
        // no extra updateButtons.
        if (!panelOpen) return;
        panelOpen = false;
        panelContainer.setVisibility(View.GONE);
        emojiButton.setImageResource(R.drawable.ic_emoji);
        emojiButton.setContentDescription("Emoji");
        updateButtons();
    }

    public void onKeyboardVisibilityChanged(int keyboardHeightPx, boolean show) {
        keyboardVisible = show;

        // Only a shown keyboard with a positive height resizes the panel, so after the keyboard
        // hides the panel keeps the last known height. E.g. a reported 820px makes the next opened
        // panel 820px tall.
        if (show && keyboardHeightPx > 0) {
            ViewGroup.LayoutParams lp = panelContainer.getLayoutParams();
            lp.height = keyboardHeightPx;
            panelContainer.setLayoutParams(lp);
        }

        // A keyboard that appears closes the emoji panel, so the two are not open at once.
        if (show && panelOpen) hideEmojiPanel();
        updateButtons();
    }

    public void sendMessage() {
        String text = HashUtils.textOf(inputField);
        // Nothing is sent for empty text or a disabled field. After sending, the field is cleared
        // and any reply target is dropped, which hides the reply bar without reopening the
        // keyboard.
        if (text.isEmpty() || !inputField.isEnabled()) return;
        messageSender.invoke(text);
        inputField.setText("");
        setReplyTarget(null);
    }

    public void installTouchHandler(View view) {
        // The system touch slop and two FloatValue holders are handed to the handler along with
        // this composer.
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        FloatValue by = new FloatValue();
        FloatValue bx = new FloatValue();
        PostCommentTask handler = new PostCommentTask(
                bx, by, this, touchSlop, 2
        );

        // A RecyclerView receives the handler as an item touch listener; any other view gets it as
        // its OnTouchListener.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnItemTouchListener(new RecyclerTouchListener(0, handler));
        } else {
            view.setOnTouchListener(new TouchGestureListener(handler, this));
        }
    }
}
