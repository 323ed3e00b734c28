/*
 * Routes layout changes from many screens through one View.OnLayoutChangeListener. kind picks a
 * branch, and target is cast to the type that branch expects, so a kind paired with the wrong
 * object throws ClassCastException on its first layout. Most branches act only when width or
 * height actually changed, and several use view.post so their work runs later on the UI thread
 * rather than inside the layout callback. The reactions refit zoomable images, pad lists and
 * content areas around bars and composers, reposition a popup, and toggle a collapsed header
 * state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.chat.ZoomableImageView;
import com.dranotix.dranotix.profile.ProfilePhotoActivity;
import com.dranotix.dranotix.status.StatusComposerActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

import java.text.SimpleDateFormat;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    /**
     * Selects the branch in onLayoutChange; values without a case fall through to the ComposerHost
     * branch.
     */
    public final int kind;
    /**
     * Object the selected branch acts on; its required type depends on kind.
     */
    public final Object target;

    public LayoutChangeDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Only a change in width or height counts, so a view that moves without resizing
                // is ignored.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    view.post(new TaskRunnable9(19, (CarouselLayoutManager) target));
                    return;
                }
                return;
            // Refits the image on every layout pass, including pure moves.
            case 1:
                ((ZoomableViewHolder) target).zoomView.fitImage();
                return;
            case 2: {
                ChatThreadActivity chatThreadActivity = (ChatThreadActivity) target;
                SimpleDateFormat timeFormat = ChatThreadActivity.TIME_FORMAT;
                // Only height changes matter here. The list's bottom padding becomes the view's
                // height plus its bottom margin plus listBottomSpacing, e.g. 120 + 16 + 8 = 144
                // px. The view's layout params must be MarginLayoutParams, or the cast throws.
                if (bottom - top != oldBottom - oldTop) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int bottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                    ChatScreenViews binding = chatThreadActivity.binding;
                    // binding must be set before layouts arrive; if it is null,
                    // Checks.throwUninitialized is called.
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    View messageList = binding.messageList;
                    int paddingBottom = view.getHeight() + bottomMargin + chatThreadActivity.listBottomSpacing;
                    messageList.setPadding(messageList.getPaddingLeft(), messageList.getPaddingTop(), messageList.getPaddingRight(), paddingBottom);
                }
                return;
            }
            case 3:
                if (bottom - top != oldBottom - oldTop) {
                    view.post(new ReplyRunnable((CommentsSheet) target, 0));
                    return;
                }
                return;
            case 4: {
                PopupHost host = (PopupHost) target;
                int margin = host.margin;
                PopupWindow popupWindow = host.popupWindow;
                // The popup is repositioned only while it is showing, and host.updateLayout runs
                // before the offsets are read. It is placed margin in from the host's right edge
                // and its own height plus margin above the anchor; host width 400, popup 150 and
                // margin 12 give x = 238. The -1 sizes keep the popup's current width and height.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing()) {
                    host.updateLayout();
                    popupWindow.update(view, host.getWidth() - popupWindow.getWidth() - margin, -popupWindow.getHeight() - margin, -1, -1);
                }
                return;
            }
            case 5: {
                MeasureHelper helper = (MeasureHelper) target;
                View root = helper.root;
                // Space available inside the root's padding, which the header, texts and footer
                // are measured against.
                int availableWidth = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
                int availableHeight = root.getHeight() - root.getPaddingBottom() - root.getPaddingTop();
                View header = helper.header;
                int headerWidth = MeasureHelper.measure(header);
                int headerHorizontalPadding;
                // A missing header counts as zero padding and zero height.
                if (header != null) {
                    int paddingLeft = header.getPaddingLeft();
                    headerHorizontalPadding = header.getPaddingRight() + paddingLeft;
                } else {
                    headerHorizontalPadding = 0;
                }
                int headerContentWidth = headerWidth - headerHorizontalPadding;
                int headerHeight;
                if (header == null) {
                    headerHeight = 0;
                } else {
                    headerHeight = header.getHeight();
                    ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        headerHeight += params.topMargin + params.bottomMargin;
                    }
                }
                int headerVerticalPadding;
                if (header != null) {
                    int paddingTop = header.getPaddingTop();
                    headerVerticalPadding = header.getPaddingBottom() + paddingTop;
                } else {
                    headerVerticalPadding = 0;
                }
                int headerContentHeight = headerHeight - headerVerticalPadding;
                int titleWidth = MeasureHelper.measure(helper.title);
                // Width needed is the wider of the header's content and the title plus subtitle
                // side by side. Title 150 plus subtitle 130 need 280, so a 300 px root with 16 px
                // padding on each side (268 available) collapses.
                int requiredWidth = Math.max(headerContentWidth, MeasureHelper.measure(helper.subtitle) + titleWidth);
                View footer = helper.footer;
                int footerHeight;
                if (footer == null) {
                    footerHeight = 0;
                } else {
                    footerHeight = footer.getHeight();
                    ViewGroup.LayoutParams layoutParams = footer.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        footerHeight += params.topMargin + params.bottomMargin;
                    }
                }
                // Collapse once the header, texts and footer no longer fit inside the root.
                boolean considerCollapsed = availableWidth <= requiredWidth || availableHeight <= (footerHeight * 2) + headerContentHeight;
                // helper.collapsed persists between calls, so the visibility update is posted only
                // when the state flips, not on every layout.
                if (helper.collapsed != considerCollapsed) {
                    helper.collapsed = considerCollapsed;
                    view.post(new VisibilityRunnable(helper, 1));
                }
                boolean widthChanged = right - left != oldRight - oldLeft;
                // While expanded, any width change posts the second visibility update.
                if (!helper.collapsed && widthChanged) {
                    view.post(new VisibilityRunnable(helper, 2));
                    return;
                }
                return;
            }
            case 6: {
                ViewPortHost viewPortHost = (ViewPortHost) target;
                // On a size change the viewport is reset, then ThreadGuard.check runs before
                // getViewPort is called again.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    viewPortHost.reset();
                    ThreadGuard.check();
                    viewPortHost.getViewPort();
                    return;
                }
                return;
            }
            // Refits the profile photo on every layout change.
            case 7: {
                ProfilePhotoActivity profilePhotoActivity = (ProfilePhotoActivity) target;
                ScreenBinding binding = profilePhotoActivity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((ZoomableImageView) binding.photoView).fitImage();
                return;
            }
            case 8: {
                RoomThreadActivity roomThreadActivity = (RoomThreadActivity) target;
                SimpleDateFormat timeFormat = RoomThreadActivity.TIME_FORMAT;
                // Only height changes trigger relayout.
                if (bottom - top != oldBottom - oldTop) {
                    roomThreadActivity.relayout();
                    return;
                }
                return;
            }
            // Same refit as the profile photo branch, reached through a RoomBinding wrapper.
            case 9:
                ((ZoomableImageView) ((RoomBinding) target).binding.photoView).fitImage();
                return;
            case 10: {
                StatusComposerActivity statusComposerActivity = (StatusComposerActivity) target;
                ActivityStatusComposerBinding binding = statusComposerActivity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                View content = binding.content;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // Content padding follows the top and bottom bar heights on every layout change,
                // keeping the horizontal padding as it is.
                int topHeight = binding.topBar.getHeight();
                ActivityStatusComposerBinding binding2 = statusComposerActivity.binding;
                if (binding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                int bottomHeight = binding2.bottomBar.getHeight();
                content.setPadding(content.getPaddingLeft(), topHeight, content.getPaddingRight(), bottomHeight);
                return;
            }
            case 11: {
                StatusViewerActivity statusViewerActivity = (StatusViewerActivity) target;
                StatusViewBinding binding = statusViewerActivity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                int topHeight = binding.topBar.getHeight();
                StatusViewBinding binding2 = statusViewerActivity.binding;
                if (binding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                int bottomHeight = binding2.bottomBar.getHeight();
                StatusViewBinding binding3 = statusViewerActivity.binding;
                if (binding3 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // setPadding is skipped when both paddings already equal the bar heights, so
                // repeated layouts with unchanged bars do nothing.
                if (binding3.content.getPaddingTop() == topHeight) {
                    StatusViewBinding binding4 = statusViewerActivity.binding;
                    if (binding4 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    if (binding4.content.getPaddingBottom() == bottomHeight) {
                        return;
                    }
                }
                StatusViewBinding binding5 = statusViewerActivity.binding;
                if (binding5 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                View content = binding5.content;
                content.setPadding(content.getPaddingLeft(), topHeight, content.getPaddingRight(), bottomHeight);
                return;
            }
            default:
                // Any other kind treats target as ComposerHost and reacts only to height
                // changes.
                if (bottom - top != oldBottom - oldTop) {
                    ((ComposerHost) target).updateListPadding();
                    return;
                }
                return;
        }
    }
}
