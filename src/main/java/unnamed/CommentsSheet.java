/*
 * Shows a bottom-sheet dialog listing the comments of one item, named by a type string and an
 * integer id from the fragment arguments, with a composer for new comments and replies.
 * onCreateView binds the views and sets a base height of 60% of the display, onViewCreated wires
 * the adapter, buttons and composer and starts the first fetch on ApiClient.EXECUTOR, and onStart
 * attaches a layout listener and sizes the sheet. Height changes all go through updateSheetHeight,
 * which caps the requested height and keeps the sheet expanded. The emoji panel adds its own
 * height on top of the base. submitComment sends a text or media comment in the background, with
 * isSending blocking repeat sends. binding is null after onDestroyView, so methods that can run
 * late check it first.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.List;

public final class CommentsSheet extends BottomSheetDialogFragment {
    /**
     * Together with postId this names what the comments belong to. Both are passed to
     * CounterRegistry, FetchTask and the send tasks.
     */
    public String type = "post";
    public int postId;
    /**
     * Count handed in through the arguments. It is passed to CounterRegistry.getCount when
     * totalCount is first computed.
     */
    public int commentCount;
    /**
     * When false the sheet is read-only: onViewCreated builds no composer, and submitComment
     * returns at once.
     */
    public boolean canComment = true;
    public CommentSortOrder sortOrder = CommentSortOrder.TOP;
    /**
     * Count shown while no comments are loaded and hasMore is false. See updateCountLabel.
     */
    public int totalCount;
    /**
     * Base sheet height in pixels, set to 60% of the display height in onCreateView.
     * getKeyboardPanelHeight adds the emoji panel height on top of it.
     */
    public int sheetHeight;
    /**
     * Stored comments in their own order. refreshSortedComments derives the adapter's list from it
     * for the current sortOrder.
     */
    public ArrayList comments = new ArrayList();
    public boolean hasMore;
    public Listing2 commentAdapter;
    /**
     * Set to true when a send is started. submitComment does nothing while it is true.
     */
    public boolean isSending;
    /**
     * Id of the comment being replied to, or null for a top-level comment. It is passed to the
     * send tasks as a Long, and resetReplyState clears it.
     */
    public Integer replyToId;
    /**
     * Parent of the Material sheet container, found in onStart. Once laid out, its height is the
     * upper limit in updateSheetHeight.
     */
    public View bottomSheetView;
    /**
     * Called, if set, each time the dialog is dismissed.
     */
    public IndexedAction dismissListener;
    public PendingMediaAdapter pendingMediaAdapter;
    /**
     * Attached media waiting to be sent. When non-null, submitComment sends a media comment, and
     * the text may then be empty.
     */
    public Sticker pendingMediaBatch;
    public boolean isEmojiPanelOpen;
    /**
     * Null in read-only mode, so onPause checks it before use.
     */
    public EmojiGifStickerPanel keyboardPanel;
    /**
     * Created in onCreateView and set to null in onDestroyView. Code that may run after the view
     * is gone must check it.
     */
    public CommentsSheetBinding binding;
    /**
     * Kept so that a later onStart can remove it before adding a new one, leaving at most one
     * listener on bottomSheetView.
     */
    private View.OnLayoutChangeListener sheetLayoutListener;

    /**
     * Runs after onCreateView, so binding is already set here. Each argument is read on its own.
     * With no argument bundle the values are type "post", id 0, count 0 and canComment true.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // getString returns null for a missing key, and the check below turns that into "post".
        this.type = bundle != null ? bundle.getString("type") : null;
        if (this.type == null) {
            this.type = "post";
        }
        Bundle bundle2 = getArguments();
        this.postId = bundle2 != null ? bundle2.getInt("id") : 0;
        Bundle bundle3 = getArguments();
        this.commentCount = bundle3 != null ? bundle3.getInt("count") : 0;
        Bundle bundle4 = getArguments();
        // This default applies only when there is no bundle. If a bundle exists but lacks the key,
        // Bundle.getBoolean returns false and the sheet opens read-only.
        this.canComment = bundle4 != null ? bundle4.getBoolean("canComment") : true;
        CounterRegistry counterRegistry = CounterRegistry.instance;
        // Computed before any comments load. With comments empty and hasMore false,
        // updateCountLabel below shows this number straight away.
        this.totalCount = counterRegistry.getCount(this.postId, this.type, this.commentCount);
        updateCountLabel();
        // Each CommentActionHandler pairs this sheet with an integer code. Listing2 takes them by
        // position, with code 5 first and 0 to 4 after it, so changing the order changes which
        // callback each adapter slot gets.
        CommentActionHandler commentActionHandler = new CommentActionHandler(this, 5);
        CommentActionHandler commentActionHandler2 = new CommentActionHandler(this, 0);
        CommentActionHandler commentActionHandler3 = new CommentActionHandler(this, 1);
        CommentActionHandler commentActionHandler4 = new CommentActionHandler(this, 2);
        CommentActionHandler commentActionHandler5 = new CommentActionHandler(this, 3);
        CommentActionHandler commentActionHandler6 = new CommentActionHandler(this, 4);
        this.commentAdapter = new Listing2(commentActionHandler, commentActionHandler2, commentActionHandler3, commentActionHandler4, commentActionHandler5, commentActionHandler6);
        RecyclerView rv = this.binding.recyclerView;
        rv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        this.binding.recyclerView.setAdapter(this.commentAdapter);
        this.binding.recyclerView.setNestedScrollingEnabled(true);
        // One listener class serves all buttons, and the integer picks the action: 0 close, 1
        // sort, 2 cancel reply, 3 send, with 4 for the emoji toggle further down.
        this.binding.closeButton.setOnClickListener(new SheetClickListener(this, 0));
        this.binding.sortButton.setOnClickListener(new SheetClickListener(this, 1));
        this.binding.replyCancelButton.setOnClickListener(new SheetClickListener(this, 2));
        this.binding.sendButton.setOnClickListener(new SheetClickListener(this, 3));
        this.binding.input.setOnEditorActionListener(new EditorActionDispatcher(2, this));
        // Read-only mode disables input and hides send and emoji. Later code
        // null-checks pendingMediaAdapter and keyboardPanel for this path.
        if (!this.canComment) {
            this.binding.input.setEnabled(false);
            this.binding.input.setHint("Sign in with an active TV handle to comment");
            this.binding.sendButton.setVisibility(View.GONE);
            this.binding.emojiToggleButton.setVisibility(View.GONE);
        } else {
            // Composer mode. It sets up the horizontal list of pending media, the focus listener,
            // the emoji toggle and the emoji/GIF/sticker panel inside keyboardContainer.
            CommentActionHandler commentActionHandler7 = new CommentActionHandler(this, 8);
            DispatchFunction dispatchFunction = new DispatchFunction(14);
            this.pendingMediaAdapter = new PendingMediaAdapter(commentActionHandler7, dispatchFunction, null);
            RecyclerView rv2 = this.binding.pendingMediaList;
            rv2.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            this.binding.pendingMediaList.setAdapter(this.pendingMediaAdapter);
            this.binding.input.setOnFocusChangeListener(new FocusChangeDispatcher(1, this));
            this.binding.emojiToggleButton.setOnClickListener(new SheetClickListener(this, 4));
            // Casts the host activity to BaseActivity, so a host of any other type throws
            // ClassCastException here.
            BaseActivity activity = (BaseActivity) requireActivity();
            CommentActionHandler commentActionHandler8 = new CommentActionHandler(this, 9);
            CommentActionHandler commentActionHandler9 = new CommentActionHandler(this, 10);
            PanelAction panelAction = new PanelAction(this, 1);
            PanelAction panelAction2 = new PanelAction(this, 0);
            this.keyboardPanel = new EmojiGifStickerPanel(activity, commentActionHandler8, commentActionHandler9, panelAction, panelAction2, null, 96);
            FrameLayout container = this.binding.keyboardContainer;
            EmojiGifStickerPanel emojiGifStickerPanel = this.keyboardPanel;
            // -1, -1 is MATCH_PARENT for both width and height, so the panel fills the keyboard
            // container.
            container.addView(emojiGifStickerPanel.rootLayout, -1, -1);
        }
        String str = this.type;
        int i2 = this.postId;
        CommentActionHandler commentActionHandler10 = new CommentActionHandler(this, 6);
        // The first load runs off the main thread on ApiClient.EXECUTOR. The handler with code 6
        // is passed to the task as its callback.
        ApiClient.EXECUTOR.execute(new FetchTask(str, i2, commentActionHandler10, 0));
    }

    @Override
    public final int getTheme() {
        return R.style.Theme_DRANOTIX_BottomSheet;
    }

    /**
     * 16 is SOFT_INPUT_ADJUST_RESIZE. The dialog window resizes when the soft keyboard opens, so
     * the composer row stays on screen.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(16);
        }
        return onCreateDialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (bottomSheetDialog == null) {
            return;
        }
        // With collapsed skipped, hiding the sheet goes from expanded straight to hidden and never
        // stops at the peek height.
        bottomSheetDialog.getBehavior().setSkipCollapsed(true);
        // design_bottom_sheet is the Material dialog's sheet container. The listener goes on its
        // parent, whose height limits the sheet in updateSheetHeight.
        View findViewById = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        View view = null;
        ViewParent parent = findViewById != null ? findViewById.getParent() : null;
        if (parent instanceof View) {
            view = (View) parent;
        }
        // onStart can run more than once over the fragment's life. Removing the old listener first
        // stops listeners from piling up on the view.
        if (this.bottomSheetView != null && this.sheetLayoutListener != null) {
            this.bottomSheetView.removeOnLayoutChangeListener(this.sheetLayoutListener);
        }
        this.bottomSheetView = view;
        if (view != null) {
            this.sheetLayoutListener = new LayoutChangeDispatcher(3, this);
            view.addOnLayoutChangeListener(this.sheetLayoutListener);
        }
        // Applies the current height right away: the base height, plus the panel height if the
        // emoji panel is open.
        updateSheetHeight(getKeyboardPanelHeight());
    }

    /**
     * keyboardPanel is only created in composer mode, hence the null check.
     */
    @Override
    public final void onPause() {
        super.onPause();
        EmojiGifStickerPanel emojiGifStickerPanel = this.keyboardPanel;
        if (emojiGifStickerPanel != null) {
            emojiGifStickerPanel.onStickerTabResumed();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        IndexedAction indexedAction = this.dismissListener;
        if (indexedAction != null) {
            indexedAction.invoke();
        }
    }

    /**
     * If nothing is loaded and there is no further page, the label shows totalCount. Otherwise it
     * shows the adapter's item count. For example, with comments non-empty and 3 adapter items, it
     * shows TextFormatter.formatCount(3). A count of zero or less clears the label.
     */
    public final void updateCountLabel() {
        int n;
        if (this.comments.isEmpty() && !this.hasMore) {
            n = this.totalCount;
        } else {
            Listing2 commentAdapter = this.commentAdapter;
            n = commentAdapter.items.size();
        }
        this.binding.count.setText(n > 0 ? TextFormatter.formatCount(n) : "");
    }

    /**
     * Leaves reply mode: clears the target, hides the reply bar, and restores the hint that
     * matches canComment.
     */
    public final void resetReplyState() {
        this.replyToId = null;
        this.binding.replyBar.setVisibility(View.GONE);
        this.binding.input.setHint(this.canComment ? "Add a comment…" : "Sign in with an active TV handle to comment");
    }

    /**
     * Does nothing if the panel is already closed. Otherwise it hides the panel, resets the toggle
     * icon, shrinks the sheet back to sheetHeight, and turns dragging of the sheet back on.
     */
    public final void closeEmojiPanel() {
        if (this.isEmojiPanelOpen) {
            this.isEmojiPanelOpen = false;
            this.binding.keyboardContainer.setVisibility(View.GONE);
            this.binding.emojiToggleButton.setImageResource(R.drawable.ic_emoji);
            updateSheetHeight(getKeyboardPanelHeight());
            Dialog dialog = getDialog();
            BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
            if (bottomSheetDialog != null) {
                BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
                if (behavior != null) {
                    behavior.setDraggable(true);
                }
            }
        }
    }

    /**
     * For example, with sheetHeight 1440 and a panel dimension of 700, an open panel asks for 2140
     * pixels. updateSheetHeight then caps that value.
     */
    public final int getKeyboardPanelHeight() {
        return this.isEmojiPanelOpen ? getResources().getDimensionPixelSize(R.dimen.panel_keyboard_height) + this.sheetHeight : this.sheetHeight;
    }

    public final void hideKeyboard() {
        // "input_method" is Context.INPUT_METHOD_SERVICE. Clearing focus afterwards takes the
        // caret off the input as well.
        Object systemService = requireContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.binding.input.getWindowToken(), 0);
        }
        this.binding.input.clearFocus();
    }

    public final void refreshSortedComments() {
        ArrayList list = this.comments;
        // NEWEST sorts with IndexedComparator(10). Any other order passes the stored order through
        // ListUtils.toList.
        List sorted = this.sortOrder == CommentSortOrder.NEWEST ? ListUtils.sortedWith(list, new IndexedComparator(10)) : ListUtils.toList(list);
        Listing2 commentAdapter = this.commentAdapter;
        commentAdapter.updateItems(sorted);
    }

    /**
     * Does nothing while a send is running or when commenting is off. A pending media batch takes
     * priority and may go with empty text. Without media, only non-empty text is sent.
     */
    public final void submitComment() {
        if (!this.isSending && this.canComment) {
            String text = HashUtils.textOf(this.binding.input);
            Sticker mediaBatch = this.pendingMediaBatch;
            if (mediaBatch != null) {
                // The pending media UI and the input are cleared before the task starts, so the
                // batch cannot be attached to a second send.
                this.pendingMediaBatch = null;
                this.binding.pendingMediaList.setVisibility(View.GONE);
                PendingMediaAdapter pendingMediaAdapter = this.pendingMediaAdapter;
                if (pendingMediaAdapter != null) {
                    pendingMediaAdapter.setItems(EmptyList.INSTANCE, false);
                }
                this.binding.input.setText("");
                hideKeyboard();
                if (!this.isSending) {
                    this.isSending = true;
                    Integer num = this.replyToId;
                    String str = this.type;
                    int i = this.postId;
                    long j = mediaBatch.id;
                    // The Integer reply id is widened to Long for the task, and null means a
                    // top-level comment. ReplyCallback gets the original Integer and mode 1 here,
                    // against mode 0 for the text path below.
                    Long valueOf = num != null ? Long.valueOf(num.intValue()) : null;
                    ReplyCallback replyCallback = new ReplyCallback(this, num, 1);
                    ApiClient.EXECUTOR.execute(new MediaCommentTask(str, i, j, text, valueOf, replyCallback));
                }
            } else if (text.length() != 0) {
                this.isSending = true;
                hideKeyboard();
                Integer num2 = this.replyToId;
                String str2 = this.type;
                int i2 = this.postId;
                Long valueOf2 = num2 != null ? Long.valueOf(num2.intValue()) : null;
                ReplyCallback replyCallback2 = new ReplyCallback(this, num2, 0);
                ApiClient.EXECUTOR.execute(new MultiTaskRunnable(str2, i2, text, valueOf2, replyCallback2));
            }
        }
    }

    /**
     * Caps the requested height: the laid-out height of bottomSheetView if it is above zero,
     * otherwise 95% of the display height. For example, a request of 2140 with a 1800-pixel parent
     * gives 1800, and with no parent on a 2400-pixel display the cap is 2280. Returns without
     * effect once binding is null.
     */
    public final void updateSheetHeight(int i) {
        CommentsSheetBinding browseCardBinding = this.binding;
        if (browseCardBinding != null) {
            LinearLayout linearLayout = browseCardBinding.root;
            if (linearLayout != null) {
                View view = this.bottomSheetView;
                int maxHeight;
                if (view != null) {
                    Integer height = view.getHeight();
                    if (height.intValue() <= 0) {
                        height = null;
                    }
                    if (height != null) {
                        maxHeight = height;
                    } else {
                        maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.95f);
                    }
                } else {
                    maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.95f);
                }
                int min = Math.min(i, maxHeight);
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                // Layout params are only set when the height differs. Every call to
                // setLayoutParams asks for a new layout pass.
                if (layoutParams == null || layoutParams.height != min) {
                    ViewGroup.LayoutParams layoutParams2 = linearLayout.getLayoutParams();
                    if (layoutParams2 == null) {
                        // -1 is MATCH_PARENT, so a new params object spans the full width.
                        layoutParams2 = new ViewGroup.LayoutParams(-1, min);
                    }
                    layoutParams2.height = min;
                    linearLayout.setLayoutParams(layoutParams2);
                }
                Dialog dialog = getDialog();
                BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
                if (bottomSheetDialog != null) {
                    BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
                    if (behavior != null) {
                        // The peek height matches the content height, and state 3 is
                        // STATE_EXPANDED, so the sheet stays fully open at the new size.
                        behavior.setPeekHeight(min);
                        behavior.setState(3);
                    }
                }
            }
        }
    }

    /**
     * Inflates the sheet layout and looks up every required view. i always holds the id being
     * looked for, so if a view is missing the failure message names the first one not found. The
     * root view is cast to LinearLayout.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_comments_sheet, viewGroup, false);
        int i = R.id.csCloseBtn;
        ImageButton imageButton = (ImageButton) MediaUtils2.findViewByIdRecursive(view, R.id.csCloseBtn);
        if (imageButton != null) {
            i = R.id.csComposerRow;
            LinearLayout linearLayout = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.csComposerRow);
            if (linearLayout != null) {
                i = R.id.csCount;
                TextView textView = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.csCount);
                if (textView != null) {
                    i = R.id.csEmojiToggleBtn;
                    ImageButton imageButton2 = (ImageButton) MediaUtils2.findViewByIdRecursive(view, R.id.csEmojiToggleBtn);
                    if (imageButton2 != null) {
                        i = R.id.csEmpty;
                        TextView textView2 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.csEmpty);
                        if (textView2 != null) {
                            i = R.id.csInput;
                            EditText editText = (EditText) MediaUtils2.findViewByIdRecursive(view, R.id.csInput);
                            if (editText != null) {
                                i = R.id.csKeyboardPanel;
                                FrameLayout frameLayout = (FrameLayout) MediaUtils2.findViewByIdRecursive(view, R.id.csKeyboardPanel);
                                if (frameLayout != null) {
                                    i = R.id.csPendingMediaList;
                                    RecyclerView recyclerView = (RecyclerView) MediaUtils2.findViewByIdRecursive(view, R.id.csPendingMediaList);
                                    if (recyclerView != null) {
                                        i = R.id.csProgress;
                                        ProgressBar progressBar = (ProgressBar) MediaUtils2.findViewByIdRecursive(view, R.id.csProgress);
                                        if (progressBar != null) {
                                            i = R.id.csRecyclerView;
                                            RecyclerView recyclerView2 = (RecyclerView) MediaUtils2.findViewByIdRecursive(view, R.id.csRecyclerView);
                                            if (recyclerView2 != null) {
                                                i = R.id.csReplyBar;
                                                LinearLayout linearLayout2 = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.csReplyBar);
                                                if (linearLayout2 != null) {
                                                    i = R.id.csReplyBarCancel;
                                                    ImageButton imageButton3 = (ImageButton) MediaUtils2.findViewByIdRecursive(view, R.id.csReplyBarCancel);
                                                    if (imageButton3 != null) {
                                                        i = R.id.csReplyBarText;
                                                        TextView textView3 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.csReplyBarText);
                                                        if (textView3 != null) {
                                                            LinearLayout linearLayout3 = (LinearLayout) view;
                                                            i = R.id.csSendBtn;
                                                            TextView textView4 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.csSendBtn);
                                                            if (textView4 != null) {
                                                                i = R.id.csSortBtn;
                                                                ImageButton imageButton4 = (ImageButton) MediaUtils2.findViewByIdRecursive(view, R.id.csSortBtn);
                                                                if (imageButton4 != null) {
                                                                    i = R.id.csTitle;
                                                                    TextView textView5 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.csTitle);
                                                                    if (textView5 != null) {
                                                                        this.binding = new CommentsSheetBinding(linearLayout3, imageButton, textView, imageButton2, textView2, editText, frameLayout, recyclerView, progressBar, recyclerView2, linearLayout2, imageButton3, textView3, textView4, imageButton4);
                                                                        // Base height is 60% of the display height, for
                                                                        // example 1440 pixels on a 2400-pixel display. The
                                                                        // root is sized to match the parent's width and that
                                                                        // height.
                                                                        this.sheetHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
                                                                        this.binding.root.setLayoutParams(new ViewGroup.LayoutParams(-1, this.sheetHeight));
                                                                        return this.binding.root;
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
                            }
                        }
                    }
                }
            }
        }
        Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * binding is cleared before super.onDestroyView. Later calls such as updateSheetHeight see
     * null and do nothing.
     */
    @Override
    public final void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }
}
