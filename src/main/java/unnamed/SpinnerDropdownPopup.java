/*
 * Shows a spinner's choices in a focusable popup list anchored to the spinner. setOffsets sizes
 * and places the popup, shows it, then selects and checks the spinner's current item; the first
 * time it opens, it also adds a layout listener to the spinner's view tree and pairs it with a
 * dismiss listener. updateDropDownWidthAndOffset works out the width from the spinner's
 * dropDownWidth and padding and places the popup's left or right edge according to layout
 * direction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.dranotix.meetup.R;

public final class SpinnerDropdownPopup extends PopupBase implements PopupWindowBridge {
    public DropdownAdapter adapter;
    public final SpinnerView spinner;
    public final Rect tempPadding = new Rect();
    public CharSequence hint;
    public int horizontalOffset;

    public SpinnerDropdownPopup(SpinnerView spinnerView, Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.spinnerStyle, 0);
        this.spinner = spinnerView;
        this.anchorView = spinnerView;
        this.focusable = true;
        this.popupWindow.setFocusable(true);
        // Item clicks go to a DropdownItemClickHandler bound to this popup.
        this.itemClickListener = new DropdownItemClickHandler(0, this);
    }

    @Override
    public final CharSequence getTitle() {
        return this.hint;
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.hint = charSequence;
    }

    @Override
    public final void setVerticalOffset(int i) {
        // The value is stored in horizontalOffset, which updateDropDownWidthAndOffset adds to the
        // horizontal placement.
        this.horizontalOffset = i;
    }

    @Override
    public final void setOffsets(final int offset_, final int offset2) {
        ViewTreeObserver viewTreeObserver;
        final PopupWindow popup = this.popupWindow;
        final boolean wasShowing = popup.isShowing();
        updateDropDownWidthAndOffset();
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the popup does not bring up the soft
        // keyboard.
        popup.setInputMethodMode(2);
        show();
        final DropDownList listView = dropDownList;
        // Choice mode 1 is single choice, which lets the current item be shown as checked.
        listView.setChoiceMode(1);
        // The two arguments set the list's text direction and text alignment.
        listView.setTextDirection(offset_);
        listView.setTextAlignment(offset2);
        final SpinnerView spinnerView2 = this.spinner;
        int selectedItemPosition = spinnerView2.getSelectedItemPosition();
        final DropDownList mDropDownList = dropDownList;
        // The current item is selected and checked only when the popup actually opened and has a
        // list.
        if (popup.isShowing() && mDropDownList != null) {
            mDropDownList.setListSelectionHidden(false);
            mDropDownList.setSelection(selectedItemPosition);
            if (mDropDownList.getChoiceMode() != 0) {
                mDropDownList.setItemChecked(selectedItemPosition, true);
            }
        }
        // Listeners are added only when the popup was not already showing, so calls made while it
        // is open do not stack more of them.
        if (!wasShowing && (viewTreeObserver = spinnerView2.getViewTreeObserver()) != null) {
            final Event layoutListener = new Event(1, this);
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
            popup.setOnDismissListener(new PopupDismissListener2(this, layoutListener));
        }
    }

    @Override // unnamed.PopupBase
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        // The adapter is kept as a DropdownAdapter for measuring content width; another
        // ListAdapter type throws ClassCastException here.
        this.adapter = (DropdownAdapter) listAdapter;
    }

    public final void updateDropDownWidthAndOffset() {
        int newWidth;
        PopupWindow popup = this.popupWindow;
        Drawable background = popup.getBackground();
        SpinnerView spinnerView = this.spinner;
        Rect rect = spinnerView.padding;
        int paddingOffset = 0;
        if (background != null) {
            // The background padding is written into the spinner's own padding rect, which is
            // reused on each call.
            background.getPadding(rect);
            boolean rtlFlag = LayoutCompat.isRtl;
            // Right-to-left layouts shift by the background's right padding and left-to-right
            // layouts by minus its left padding, so the popup's content lines up with the
            // spinner's.
            paddingOffset = spinnerView.getLayoutDirection() == 1 ? rect.right : -rect.left;
        } else {
            rect.left = 0;
            rect.right = 0;
        }
        int paddingLeft = spinnerView.getPaddingLeft();
        int paddingRight = spinnerView.getPaddingRight();
        int width = spinnerView.getWidth();
        int i = spinnerView.dropDownWidth;
        // -2 wraps the content: a 1200 px measurement on a 1080 px screen with 8 px background
        // padding on each side is capped at 1064, and never narrower than the spinner's inner
        // width.
        if (i == -2) {
            int contentWidth = spinnerView.measureContentWidth(adapter, popup.getBackground());
            int i2 = spinnerView.getContext().getResources().getDisplayMetrics().widthPixels - rect.left;
            int i3 = rect.right;
            int i4 = i2 - i3;
            if (contentWidth > i4) {
                contentWidth = i4;
            }
            newWidth = Math.max(contentWidth, (width - paddingLeft) - paddingRight);
        } else if (i == -1) {
            newWidth = (width - paddingLeft) - paddingRight;
        } else {
            newWidth = i;
        }
        setWidth(newWidth);
        boolean rtlFlag2 = LayoutCompat.isRtl;
        if (spinnerView.getLayoutDirection() == 1) {
            // In right-to-left layouts the right edge is lined up instead: spinner width minus
            // right padding minus popupWidth and horizontalOffset, plus the padding shift.
            this.dropDownHorizontalOffset = ((width - paddingRight) - popupWidth) - this.horizontalOffset + paddingOffset;
        } else {
            // For example, left padding 16, offset 0 and background left padding 8 give 16 + 0 - 8
            // = 8.
            this.dropDownHorizontalOffset = paddingLeft + this.horizontalOffset + paddingOffset;
        }
    }
}
