/*
 * Handles clicks for the comment composer in a ComposerHost, choosing one of ten behaviours by the
 * action code given at construction. The branches read and write the host's shared state
 * (emojiPanelOpen, sending, previewVisible, the photo fields, replyTarget and the view binding)
 * and then call host methods such as updateLayout, updateSendButton and setSending to bring the UI
 * in line. One branch builds a messages bottom sheet in code: two tabs, a list with an empty-text
 * view and a spinner. The tabs, the scroll listener and the first load share the same mutable
 * holders. The send branch hands work to a new thread or to TvApi.executor and sets the sending
 * flag first.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.PickVisualMediaRequest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.util.concurrent.ExecutorService;

public final class ChatClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 8 each have their own branch. Any other value, including negatives, falls to the
     * default branch, which opens the preview.
     */
    public final int action;
    public final ComposerHost fragment;

    public ChatClickListener(ComposerHost chatfragment, int i) {
        this.action = i;
        this.fragment = chatfragment;
    }

    @Override
    public final void onClick(View it) {
        ComposerHost c = this.fragment;
        switch (this.action) {
            case 0:
                // The emoji button toggles. When the panel is open, a click closes it and gives
                // focus and the soft keyboard back to the comment input. When it is closed, a
                // click hides the keyboard and shows the panel.
                if (c.emojiPanelOpen) {
                    c.closeEmojiPanel();
                    StatusComposerBinding activityBinding2 = c.binding;
                    activityBinding2.commentInput.requestFocus();
                    // "input_method" is the input-method system service. The instanceof check
                    // turns a missing or unexpected service into null, and the keyboard call is
                    // then skipped instead of failing.
                    Object systemService = c.requireContext().getSystemService("input_method");
                    InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    if (inputMethodManager != null) {
                        StatusComposerBinding activityBinding22 = c.binding;
                        // Flag 1 is SHOW_IMPLICIT.
                        inputMethodManager.showSoftInput(activityBinding22.commentInput, 1);
                    }
                } else {
                    // The flag is set at the start of the opening path, so the next click on the
                    // same button takes the closing branch above.
                    c.emojiPanelOpen = true;
                    Object systemService = c.requireContext().getSystemService("input_method");
                    InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    if (inputMethodManager != null) {
                        StatusComposerBinding activityBinding23 = c.binding;
                        EditText editText2 = activityBinding23.commentInput;
                        inputMethodManager.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
                    }
                    StatusComposerBinding activityBinding24 = c.binding;
                    activityBinding24.keyboardPanel.setVisibility(View.VISIBLE);
                    activityBinding24 = c.binding;
                    // The button switches to a keyboard icon and label while the panel is open, so
                    // it offers the way back to typing.
                    activityBinding24.emojiBtn.setImageResource(R.drawable.ic_keyboard);
                    activityBinding24 = c.binding;
                    activityBinding24.emojiBtn.setContentDescription("Show keyboard");
                    c.updateLayout();
                    // The panel object can be null. In that case the sticker tab is not resumed,
                    // but the panel view is still shown.
                    EmojiGifStickerPanel emojiGifStickerPanel = c.emojiPanel;
                    if (emojiGifStickerPanel != null) {
                        emojiGifStickerPanel.onStickerTabResumed();
                    }
                }
                return;
            case 1:
                c.vote("like");
                return;
            case 2:
                c.vote("dislike");
                return;
            case 3: {
                // With no activity the whole branch is skipped, including the mention reset.
                BaseActivity baseActivity = c.getActivity();
                if (baseActivity != null) {
                    // The unread mention count and its badge are cleared before the sheet is
                    // built.
                    c.mentionCount = 0;
                    c.updateMentionBadge();
                    // Any failure while reading or writing preferences is swallowed, so the sheet
                    // still opens.
                    try {
                        Context q = c.requireContext();
                        SharedPreferences sharedPreferences = q.getSharedPreferences("tv_mine", 0);
                        Context q2 = c.requireContext();
                        SharedPreferences sharedPreferences2 = q2.getSharedPreferences("tv_mine", 0);
                        // Taking the max keeps the stored id from moving backwards. With a stored
                        // value of 120 and newestId 95, it stays 120. When nothing is stored, the
                        // default 0 lets newestId win.
                        long maxId = Math.max(c.newestId, sharedPreferences2.getLong("seenMentionId", 0L));
                        sharedPreferences.edit().putLong("seenMentionId", maxId).apply();
                    } catch (Throwable th) {
                    }
                    // str stays null when there is no handle. Otherwise a leading "@" is removed,
                    // so "@user" becomes "user".
                    String str = null;
                    String handle = c.handle;
                    if (handle != null) {
                        str = Strings.removePrefix(handle, "@");
                    }
                    ExportSession exportSession = new ExportSession(new FeedActionHandler(c, 13), new FeedActionHandler(c, 14), new FeedActionHandler(c, 15), new LoadAction(c, 1), new FeedActionHandler(c, 16));
                    // density turns dp into pixels. At density 2.0 the side padding is 28 px and
                    // the top padding is 24 px, with fractions truncated by the int cast.
                    float f = baseActivity.getResources().getDisplayMetrics().density;
                    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(baseActivity, R.style.Theme_Material3_Dark_NoActionBar);
                    BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(contextThemeWrapper);
                    LinearLayout linearLayout7 = new LinearLayout(baseActivity);
                    linearLayout7.setOrientation(LinearLayout.VERTICAL);
                    int sidePadding = (int) (14 * f);
                    linearLayout7.setPadding(sidePadding, (int) (12 * f), sidePadding, 0);
                    TextView textView = new TextView(baseActivity);
                    textView.setText("Your messages");
                    textView.setTextColor(-1);
                    textView.setTextSize(17);
                    textView.setTypeface(FontDefaults.bold);
                    textView.setPadding((int) (2 * f), 0, 0, (int) (10 * f));
                    linearLayout7.addView(textView);
                    LinearLayout linearLayout8 = new LinearLayout(baseActivity);
                    linearLayout8.setOrientation(LinearLayout.HORIZONTAL);
                    TextView textView2 = MessagesSheet.createTab(baseActivity, f, "Tagged me");
                    TextView textView3 = MessagesSheet.createTab(baseActivity, f, "My messages");
                    // -2 is WRAP_CONTENT and -1 is MATCH_PARENT. i3 (8 dp) separates the two tabs
                    // and is reused as the gap below the tab row.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    int i3 = (int) (8 * f);
                    layoutParams.setMarginEnd(i3);
                    linearLayout8.addView(textView2, layoutParams);
                    linearLayout8.addView(textView3);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams2.bottomMargin = i3;
                    linearLayout7.addView(linearLayout8, layoutParams2);
                    FrameLayout frameLayout = new FrameLayout(baseActivity);
                    RecyclerView recyclerView2 = new RecyclerView(baseActivity);
                    recyclerView2.setLayoutManager(new LinearLayoutManager(baseActivity));
                    recyclerView2.setClipToPadding(false);
                    recyclerView2.setPadding(0, 0, 0, (int) (16 * f));
                    Listing2 commentAdapter = new Listing2(new ResultHandler2(bottomSheetDialog2, exportSession, 0), new SessionCallback(exportSession, 0), new SwitchCallback2(14, exportSession), new ResultHandler2(bottomSheetDialog2, exportSession, 1), new SessionCallback(exportSession, 1));
                    // The handle is stored on the adapter, and the adapter is refreshed only when
                    // it actually changes.
                    if (!Intrinsics.areEqual((String) commentAdapter.counts, str)) {
                        commentAdapter.counts = str;
                        commentAdapter.notifyDataSetChanged();
                    }
                    recyclerView2.setAdapter(commentAdapter);
                    TextView textView4 = new TextView(baseActivity);
                    textView4.setTextColor(-1493172225);
                    textView4.setTextSize(14);
                    // The view starts hidden.
                    textView4.setGravity(Gravity.CENTER);
                    // The empty-text view gets 24 dp of side padding and 40 dp above and below. i5
                    // is reused as the spinner's top margin.
                    int i4 = (int) (24 * f);
                    int i5 = (int) (40 * f);
                    textView4.setPadding(i4, i5, i4, i5);
                    textView4.setVisibility(View.GONE);
                    ProgressBar progressBar = new ProgressBar(baseActivity);
                    progressBar.setIndeterminate(true);
                    progressBar.setIndeterminateTintList(ColorStateList.valueOf(-1));
                    frameLayout.addView(recyclerView2, new FrameLayout.LayoutParams(-1, -1));
                    // The text view sits at the top, and the spinner at top-centre,
                    // 40 dp down.
                    frameLayout.addView(textView4, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
                    int i6 = (int) (28 * f);
                    FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(i6, i6, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    layoutParams3.topMargin = i5;
                    frameLayout.addView(progressBar, layoutParams3);
                    // The list area is 72% of the screen height, truncated. A 2000 px screen gives
                    // 1440 px.
                    linearLayout7.addView(frameLayout, new LinearLayout.LayoutParams(-1, (int) (baseActivity.getResources().getDisplayMetrics().heightPixels * 0.72f)));
                    // The same holder instances go to both tab listeners, the scroll listener and
                    // loadMessages, so a change made by any one of them is seen by the rest.
                    // objectRef starts as "mentions", which selects the first tab.
                    final ObjectRef objectRef = new ObjectRef();
                    objectRef.element = "mentions";
                    final LongRef longRef = new LongRef();
                    final BooleanRef booleanRef = new BooleanRef();
                    final BooleanRef booleanRef2 = new BooleanRef();
                    final IntRef intHolder = new IntRef();
                    // The two listeners differ only in their last argument, 0 for the first tab
                    // and 1 for the second.
                    textView2.setOnClickListener(new MessagesTabClickListener(objectRef, commentAdapter, intHolder, booleanRef2, textView2, textView3, f, longRef, booleanRef, textView4, progressBar, bottomSheetDialog2, 0));
                    textView3.setOnClickListener(new MessagesTabClickListener(objectRef, commentAdapter, intHolder, booleanRef2, textView2, textView3, f, longRef, booleanRef, textView4, progressBar, bottomSheetDialog2, 1));
                    recyclerView2.addOnScrollListener(new LoadMoreScrollListener(booleanRef, booleanRef2, commentAdapter, intHolder, longRef, textView4, progressBar, objectRef, bottomSheetDialog2));
                    bottomSheetDialog2.setContentView(linearLayout7);
                    // State 3 is STATE_EXPANDED. With skipCollapsed on, dragging the sheet down
                    // hides it instead of leaving it half open.
                    bottomSheetDialog2.getBehavior().setState(3);
                    bottomSheetDialog2.getBehavior().setSkipCollapsed(true);
                    // The tabs are styled for the current selection before the sheet is shown. The
                    // first page is then requested, with the final argument true.
                    MessagesSheet.styleTabs(textView2, objectRef, textView3, f);
                    bottomSheetDialog2.show();
                    MessagesSheet.loadMessages(booleanRef2, intHolder, longRef, booleanRef, commentAdapter, textView4, progressBar, objectRef, bottomSheetDialog2, true);
                }
                return;
            }
            case 4: {
                // Clears the reply target. The reply bar is hidden only if it exists.
                c.replyTarget = null;
                View replyBar = c.replyBar;
                if (replyBar != null) {
                    replyBar.setVisibility(View.GONE);
                }
                return;
            }
            case 5:
                // Opens the system photo picker limited to images.
                c.photoPicker.dispatch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                return;
            case 6: {
                // All three photo fields are cleared together. Because the send branch needs both
                // photoUri and photoName, it then falls back to text only.
                c.photoUri = null;
                c.photoName = null;
                c.photoAttached = false;
                StatusComposerBinding activityBinding24 = c.binding;
                activityBinding24.photoPreviewFrame.setVisibility(View.GONE);
                c.updateSendButton();
                return;
            }
            case 7:
                // Ignored while a send is running. Otherwise the preview is hidden and editing
                // resumes with the cursor at the end of the text.
                if (!c.sending) {
                    c.hidePreview();
                    StatusComposerBinding activityBinding24 = c.binding;
                    EditText editText = activityBinding24.commentInput;
                    editText.requestFocus();
                    CharSequence text = editText.getText();
                    // With null text the cursor goes to 0.
                    editText.setSelection(text != null ? text.length() : 0);
                    Object systemService2 = c.requireContext().getSystemService("input_method");
                    InputMethodManager inputMethodManager = systemService2 instanceof InputMethodManager ? (InputMethodManager) systemService2 : null;
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(editText, 1);
                    }
                }
                return;
            case 8: {
                // Sending needs the preview to be visible and no send already running.
                if (c.previewVisible && !c.sending) {
                    String draftText = c.composerText();
                    // The limit is inclusive: a text exactly maxCommentLength long is sent, and a
                    // longer one is silently ignored.
                    if (draftText.length() <= ComposerHost.maxCommentLength) {
                        Uri imageUri = c.photoUri;
                        String photoName = c.photoName;
                        // The photo path needs both the uri and the name. If either is missing,
                        // the text-only path is used.
                        if (imageUri != null && photoName != null) {
                            boolean z2 = c.photoAttached;
                            // The sending flag is set before the work starts, so a second click
                            // fails the !c.sending check above.
                            c.setSending(true);
                            // The upload runs on a new thread with the text and the photoAttached
                            // value captured at click time.
                            new Thread(new TaskRunnable3(5, c, imageUri, photoName, draftText, z2)).start();
                        } else if (draftText.length() > 0) {
                            c.setSending(true);
                            TvComment tvComment = c.replyTarget;
                            // The reply id is the target comment's id, or null for a top-level
                            // comment.
                            Long id = tvComment != null ? Long.valueOf(tvComment.commentId) : null;
                            ExecutorService executorService3 = TvApi.executor;
                            String sessionId = c.sessionId;
                            // A missing session id is reported through
                            // Intrinsics.throwUninitialized, and the click ends with an exception.
                            if (sessionId == null) {
                                Intrinsics.throwUninitialized("sid");
                                throw null;
                            }
                            FeedActionHandler feedActionHandler = new FeedActionHandler(c, 17);
                            executorService3.execute(new EditorBackgroundTask(draftText, sessionId, id, feedActionHandler, 3));
                        }
                    }
                }
                return;
            }
            default:
                // Any action code outside 0 to 8 opens the preview.
                c.openPreview();
                return;
        }
    }
}
