/*
 * Editor-action listener shared by many screens. kind picks the case, and target is cast to that
 * case's screen type, so the pair must match or a ClassCastException follows. Each case checks the
 * IME action id, and some also accept an Enter key press, before calling the screen's send, search
 * or confirm step. Returning true consumes the action, while false leaves it to the text view's
 * default handling. Checked exceptions, such as the one from URL encoding, escape unchanged
 * through rethrow.
 */
package unnamed;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.chat.RoomCreateActivity;
import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.profile.PostDetailActivity;
import com.dranotix.dranotix.status.StatusPrivacyActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        try {
            // z starts as true and is set to false in cases whose action id does not match, so it
            // becomes the handled result.
            boolean z = true;
            Object obj;
            switch (this.kind) {
                case 0:
                    obj = this.target;
                    // Action id 4 is IME_ACTION_SEND. Otherwise only a key-down of the Enter key
                    // (code 66, action 0) runs the task, so the matching key-up returns false.
                    if (i != 4) {
                        if (keyEvent == null || keyEvent.getKeyCode() != 66 || keyEvent.getAction() != 0) {
                            return false;
                        }
                    }
                    ((TaskSwitch) obj).invoke();
                    return z;
                case 1:
                    obj = this.target;
                    ChatThreadActivity chatThreadActivity = (ChatThreadActivity) obj;
                    // Only the send action sends. Any other action returns false so the view's
                    // default handling runs.
                    if (i == 4) {
                        chatThreadActivity.sendMessage();
                    } else {
                        z = false;
                    }
                    return z;
                case 2:
                    obj = this.target;
                    CommentsSheet commentsSheet = (CommentsSheet) obj;
                    if (i == 4) {
                        commentsSheet.submitComment();
                    } else {
                        z = false;
                    }
                    return z;
                case 3:
                    obj = this.target;
                    EmojiGifStickerPanel emojiGifStickerPanel = (EmojiGifStickerPanel) obj;
                    // Action id 3 is IME_ACTION_SEARCH, and an Enter key-down is accepted as well.
                    if (i != 3) {
                        if (keyEvent == null || keyEvent.getKeyCode() != 66 || keyEvent.getAction() != 0) {
                            return false;
                        }
                    }
                    DispatchTask8 dispatchTask8 = emojiGifStickerPanel.panelListener;
                    if (dispatchTask8 != null) {
                        // Removes any pending posted panel task before loading now, so that task
                        // does not run after this immediate load.
                        emojiGifStickerPanel.mainHandler.removeCallbacks(dispatchTask8);
                    }
                    // Surrounding whitespace is trimmed from the query before gifs are loaded.
                    emojiGifStickerPanel.loadGifs(StringUtils.trim(view.getText().toString()).toString());
                    Object systemService2 = emojiGifStickerPanel.context.getSystemService("input_method");
                    // getClass fails with a NullPointerException if no input method service is
                    // returned, before the cast.
                    systemService2.getClass();
                    ((InputMethodManager) systemService2).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    view.clearFocus();
                    return z;
                case 4:
                    obj = this.target;
                    ChatComposer chatComposer = (ChatComposer) obj;
                    if (i == 4) {
                        chatComposer.sendMessage();
                    } else {
                        z = false;
                    }
                    return z;
                case 5:
                    obj = this.target;
                    MeetupFeedFragment feedFragment = (MeetupFeedFragment) obj;
                    if (i != 3) {
                        if (keyEvent == null || keyEvent.getKeyCode() != 66 || keyEvent.getAction() != 0) {
                            return false;
                        }
                    }
                    String query = StringUtils.trim(view.getText().toString()).toString();
                    // An empty trimmed query closes search instead of running one.
                    if (query.length() > 0) {
                        // The tab is saved only when search is not yet open, so a second search
                        // does not overwrite the tab to return to.
                        if (!feedFragment.searchOpen) {
                            feedFragment.lastTab = feedFragment.currentTab;
                        }
                        feedFragment.loading = true;
                        FeedBinding feedBinding = feedFragment.binding;
                        // getClass fails fast with a NullPointerException when binding is null.
                        feedBinding.getClass();
                        View emptyState = feedBinding.feedSkeletonInclude.layout;
                        FeedAdapter feedAdapter = feedFragment.adapter;
                        if (feedAdapter == null) {
                            Intrinsics.throwUninitialized("adapter");
                            throw null;
                        }
                        int i3;
                        // The empty state is visible while the adapter has no items, otherwise
                        // gone.
                        if (feedAdapter.items.size() == 0) {
                            i3 = View.VISIBLE;
                        } else {
                            i3 = View.GONE;
                        }
                        emptyState.setVisibility(i3);
                        FeedActionHandler2 feedActionHandler2 = new FeedActionHandler2(feedFragment, 3);
                        // The query is URL-encoded as UTF-8. encode declares a checked exception,
                        // which the outer catch passes on through rethrow.
                        String encode = URLEncoder.encode(query, "UTF-8");
                        // DispatchTask receives the handler and the encoded query and runs on
                        // ApiClient.EXECUTOR.
                        ApiClient.EXECUTOR.execute(new DispatchTask(2, feedActionHandler2, encode));
                    } else {
                        feedFragment.closeSearch();
                    }
                    return z;
                case 6:
                    obj = this.target;
                    PostDetailActivity postDetailActivity = (PostDetailActivity) obj;
                    if (i == 4) {
                        postDetailActivity.sendComment();
                    } else {
                        z = false;
                    }
                    return z;
                case 7:
                    obj = this.target;
                    RoomCreateActivity roomCreateActivity = (RoomCreateActivity) obj;
                    // Action id 6 is IME_ACTION_DONE. The typed username, trimmed and with any
                    // leading @ removed, becomes a new invitee.
                    if (i == 6) {
                        ArrayList arrayList = roomCreateActivity.invitedUsers;
                        RoomCreateBinding shapeState = roomCreateActivity.binding;
                        if (shapeState == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        Editable text3 = shapeState.usernameInput.getText();
                        // For example, input "  @sam " becomes "sam", and a null text becomes ""
                        // just below.
                        String username = text3 != null
                                ? Strings.removePrefix(StringUtils.trim(text3.toString()).toString(), "@")
                                : null;
                        if (username == null) {
                            username = "";
                        }
                        // An empty name changes nothing but still returns true, which consumes the
                        // action.
                        if (username.length() != 0) {
                            for (Object item : arrayList) {
                                // A StringMatcher match against any invited name only clears the
                                // input, so the same user is not added twice.
                                if (StringMatcher.matches((String) item, username)) {
                                    // Already invited: only clear the input.
                                    RoomCreateBinding matchedBinding = roomCreateActivity.binding;
                                    if (matchedBinding == null) {
                                        Intrinsics.throwUninitialized("binding");
                                        throw null;
                                    }
                                    matchedBinding.usernameInput.setText("");
                                    return z;
                                }
                            }
                            arrayList.add(username);
                            RoomCreateBinding addedBinding = roomCreateActivity.binding;
                            if (addedBinding == null) {
                                Intrinsics.throwUninitialized("binding");
                                throw null;
                            }
                            addedBinding.usernameInput.setText("");
                            // refreshInvitees runs only after a new name is added.
                            roomCreateActivity.refreshInvitees();
                        }
                    } else {
                        z = false;
                    }
                    return z;
                case 8:
                    obj = this.target;
                    RoomThreadActivity roomThreadActivity = (RoomThreadActivity) obj;
                    if (i == 4) {
                        roomThreadActivity.sendMessage();
                    } else {
                        z = false;
                    }
                    return z;
                case 9:
                    obj = this.target;
                    SellaBrowseFragment sellaBrowseFragment = (SellaBrowseFragment) obj;
                    // Only the search action is handled here. Enter key events are not accepted,
                    // unlike in the other search cases.
                    if (i != 3) {
                        return false;
                    }
                    ListingFilter filterState = sellaBrowseFragment.filter;
                    CharSequence text4 = view.getText();
                    String str = null;
                    // A null text leaves the query null in the new filter.
                    if (text4 != null) {
                        str = StringUtils.trim(text4.toString()).toString();
                    }
                    // The filter is replaced with a copy rather than changed in place, and the
                    // listings then reload with it.
                    sellaBrowseFragment.filter = ListingFilter.copy(filterState, str, null, null, null, null, null, 62);
                    sellaBrowseFragment.loadListings();
                    return z;
                case 10:
                    obj = this.target;
                    StatusPrivacyActivity statusPrivacyActivity = (StatusPrivacyActivity) obj;
                    // Action id 6 is IME_ACTION_DONE.
                    if (i == 6) {
                        statusPrivacyActivity.onInputDone();
                    } else {
                        z = false;
                    }
                    return z;
                case 11:
                    obj = this.target;
                    StatusViewerActivity statusViewerActivity = (StatusViewerActivity) obj;
                    if (i == 4) {
                        statusViewerActivity.sendReply();
                    } else {
                        z = false;
                    }
                    return z;
                // Any kind outside 0 to 11 lands here and expects a ComposerHost target.
                default:
                    obj = this.target;
                    ComposerHost tvChatFragment = (ComposerHost) obj;
                    // The send action or an Enter key-down opens the preview.
                    if (i != 4) {
                        if (keyEvent == null || keyEvent.getKeyCode() != 66 || keyEvent.getAction() != 0) {
                            return false;
                        }
                    }
                    tvChatFragment.openPreview();
                    return z;
            }
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves this method unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as from URLEncoder) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so this cast does nothing at run time. The return type only lets
        // callers write "throw rethrow(...)", and it is never actually returned.
        throw (T) thrown;
    }
}
