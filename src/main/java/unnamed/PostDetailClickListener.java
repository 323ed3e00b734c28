/*
 * Handles the tappable controls of a post detail screen: action picks the branch, and each branch
 * reads or changes state held on the PostDetailActivity. Hiding and deleting go through a
 * confirmation dialog whose DialogConfirmListener does the work. A like updates the screen
 * immediately and sends the request on ApiClient.EXECUTOR. The media button builds its popup menu
 * on the fly, and the panel toggle keeps panelOpen, the keyboard and the input bar layout in step.
 * Any action code without its own case finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.profile.PostDetailActivity;

import java.util.Locale;

public final class PostDetailClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; codes 0 to 8 have cases, and any other value closes the screen.
     */
    public final int action;
    public final PostDetailActivity activity;

    public PostDetailClickListener(PostDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        PostDetailActivity instance = this.activity;
        // Used only by case 2, where it stays true exactly when visibility equals "hidden" and
        // selects the unhide wording.
        boolean isNewPolaroid = true;

        switch (this.action) {
            case 0:
                int ignored = PostDetailActivity.STABLE;
                instance.openAuthor();
                return;
            case 1:
                int ignored2 = PostDetailActivity.STABLE;
                instance.openLikers();
                return;
            case 2:
                String visibilityState = instance.visibility;
                if (!Intrinsics.areEqual(visibilityState, "hidden")) {
                    isNewPolaroid = false;
                }
                // For example, visibility "hidden" gives "Make this post visible again?" with an
                // Unhide button, and any other value gives the hide prompt with a Hide button.
                String promptMessage = !isNewPolaroid ? "Hide this post? Only you will be able to see it." : "Make this post visible again?";
                new AlertDialog.Builder(instance, R.style.DranoTixDialogTheme).setMessage(promptMessage).setPositiveButton(!isNewPolaroid ? "Hide" : "Unhide", new DialogConfirmListener(instance, 1)).setNegativeButton("Cancel", null).show();
                return;
            case 3:
                // When the panel is open, the panel closes, focus moves to the comment input and
                // the soft keyboard is requested with flag 1. Without an InputMethodManager, focus
                // still moves but no keyboard is requested.
                if (instance.panelOpen) {
                    instance.closePanel();
                    PostDetailBinding uxBindings = instance.binding;
                    if (uxBindings == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    uxBindings.commentInput.requestFocus();
                    Object osService = instance.getSystemService("input_method");
                    InputMethodManager activeIme = osService instanceof InputMethodManager ? (InputMethodManager) osService : null;
                    if (activeIme != null) {
                        PostDetailBinding activityBindings = instance.binding;
                        if (activityBindings != null) {
                            activeIme.showSoftInput(activityBindings.commentInput, 1);
                            return;
                        } else {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    }
                } else {
                    // Opening runs in this order: hide the keyboard, drop the input bar's bottom
                    // margin to 0, size and show the panel, then switch the toggle icon so the
                    // next tap takes the other branch.
                    instance.panelOpen = true;
                    Object osService2 = instance.getSystemService("input_method");
                    InputMethodManager ime = osService2 instanceof InputMethodManager ? (InputMethodManager) osService2 : null;
                    if (ime != null) {
                        PostDetailBinding activityBindings = instance.binding;
                        if (activityBindings != null) {
                            ime.hideSoftInputFromWindow(activityBindings.commentInput.getWindowToken(), 0);
                        } else {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    }
                    PostDetailBinding uxBindings = instance.binding;
                    if (uxBindings == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ViewGroup.LayoutParams rawParams = uxBindings.inputBar.getLayoutParams();
                    rawParams.getClass();
                    // The input bar must use MarginLayoutParams or this cast throws
                    // ClassCastException; the edited params are written back with setLayoutParams
                    // so the change takes effect.
                    ViewGroup.MarginLayoutParams spacingParams = (ViewGroup.MarginLayoutParams) rawParams;
                    spacingParams.bottomMargin = 0;
                    PostDetailBinding activityBindings = instance.binding;
                    if (activityBindings != null) {
                        activityBindings.inputBar.setLayoutParams(spacingParams);
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // A panelHeight of 0 or less leaves the panel at whatever height its layout
                    // params already hold.
                    if (instance.panelHeight > 0) {
                        PostDetailBinding bindingsA = instance.binding;
                        if (bindingsA == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        View flexView = bindingsA.panel;
                        ViewGroup.LayoutParams dimensionParams = flexView.getLayoutParams();
                        dimensionParams.height = instance.panelHeight;
                        flexView.setLayoutParams(dimensionParams);
                    }

                    PostDetailBinding bindingsB = instance.binding;
                    if (bindingsB != null) {
                        bindingsB.panel.setVisibility(View.VISIBLE);
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }

                    PostDetailBinding bindingsC = instance.binding;
                    if (bindingsC != null) {
                        bindingsC.panelToggle.setImageResource(R.drawable.ic_keyboard);
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
            case 4:
                int ignored3 = PostDetailActivity.STABLE;
                // Nothing is deleted here; only the dialog's positive button acts, through
                // DialogConfirmListener with code 0.
                new AlertDialog.Builder(instance, R.style.DranoTixDialogTheme).setMessage("Delete this post? This can't be undone.").setPositiveButton("Delete", new DialogConfirmListener(instance, 0)).setNegativeButton("Cancel", null).show();
                return;
            case 5:
                int ignored4 = PostDetailActivity.STABLE;
                clickedView.getClass();
                // With no mediaUrl, the tap does nothing.
                String mediaAddress = instance.mediaUrl;
                if (mediaAddress != null) {
                    // The query is cut at the first '?' and the rest is lowercased, so
                    // "clip.GIF?v=2" becomes "clip.gif" and counts as a GIF.
                    String cleanAddress = Strings.substringBefore(mediaAddress, '?');
                    Locale loc = Locale.getDefault();
                    loc.getClass();
                    String lowercaseAddress = cleanAddress.toLowerCase(loc);
                    lowercaseAddress.getClass();
                    boolean isCarouselLibraryGif = StringMatcher.endsWith(lowercaseAddress, ".gif", false);

                    PopupMenu contextMenu = new PopupMenu(new ContextThemeWrapper(instance, R.style.PopupMenuTheme), clickedView);
                    contextMenu.getMenu().add(0, 1, 0, "Download");
                    // With saving disabled, the menu holds only ids 1, 3 and 4; the remaining
                    // items keep their order values.
                    if (!instance.saveDisabled) {
                        contextMenu.getMenu().add(0, 2, 1, isCarouselLibraryGif ? "Save to GIF library" : "Save as sticker");
                    }
                    contextMenu.getMenu().add(0, 3, 2, "Share");
                    contextMenu.getMenu().add(0, 4, 3, "Send to a chat");

                    // The listener gets the full URL, query included, plus the GIF flag that chose
                    // the save label.
                    contextMenu.setOnMenuItemClickListener(new MenuItemListener(instance, mediaAddress, isCarouselLibraryGif));
                    contextMenu.show();
                }
                return;
            case 6:
                // The pager is reset before the load, so loadComments starts from the reset pager
                // state instead of continuing from it.
                instance.commentPager.reset();
                instance.loadComments();
                return;
            case 7:
                // likePending blocks further taps while a request is in flight. The UI flips
                // first: unliked with 10 likes becomes liked with 11, and unliking at 11 gives 10.
                if (!instance.likePending && instance.canInteract) {
                    instance.likePending = true;
                    boolean prevLiked = instance.liked;
                    int prevCount = instance.likeCount;

                    instance.liked = !prevLiked;
                    instance.likeCount = prevCount + (!prevLiked ? 1 : -1);
                    instance.updateLikeUi();

                    String targetKey = instance.postType;
                    int targetIdValue = instance.postId;
                    // The pre-tap liked flag and count go to LikeResultCallback along with the
                    // activity.
                    ApiClient.EXECUTOR.execute(new PostLikeTask(targetKey, targetIdValue, new LikeResultCallback(instance, prevLiked, prevCount)));
                    return;
                }
                // Reached when a like is pending or interaction is off; only the second case shows
                // a toast, and a pending like is ignored silently.
                if (!instance.canInteract) {
                    Toast.makeText(instance, "Sign in with an active TV handle to do that", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 8:
                // A blank title aborts before any sheet opens.
                if (Strings.isBlank(instance.title)) {
                    return;
                }
                int targetAuthorId = instance.postId;
                String targetLabel = instance.title;
                String originalUrl = instance.thumbnailPath;
                int sourceId = instance.sourceId;

                PostDetailTask tracker = new PostDetailTask(instance, 5);
                targetLabel.getClass();
                String compiledUrl = null;

                // A null or blank thumbnail gives no URL, and a value starting with "http" is
                // kept. Anything else gets AppBackend.url() prepended, so "/img/a.jpg" becomes
                // AppBackend.url() + "/img/a.jpg".
                if (originalUrl != null) {
                    String trimmedUrl = Strings.isBlank(originalUrl) ? null : originalUrl;
                    if (trimmedUrl != null) {
                        compiledUrl = StringMatcher.startsWith(trimmedUrl, "http", false) ? trimmedUrl : AppBackend.url().concat(trimmedUrl);
                    }
                }

                // postId serves as both the sheet's PostIdKey and SendCallback's first argument;
                // sourceId, the title and the PostDetailTask(instance, 5) also go to the callback.
                UserSheet.show(instance, targetLabel, new PostIdKey(targetAuthorId), compiledUrl, new SendCallback(targetAuthorId, sourceId, instance, targetLabel, tracker));
                return;
            // Any code not listed, negative values included, closes the screen.
            default:
                int ignored5 = PostDetailActivity.STABLE;
                instance.finish();
                return;
        }
    }
}
