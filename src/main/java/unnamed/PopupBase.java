/*
 * The list view is built lazily by show() and thrown away by dismiss(), so every show after a
 * dismiss builds a fresh list from the current adapter and click listener. Size, offsets and
 * focusability live in fields and are applied to the window on every show(). While it is showing,
 * onGlobalLayout re-measures through updateDropDownWidthAndOffset and shows again, or dismisses
 * once the anchor is gone.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * A list shown in a popup window under its anchor view. show() makes the list on first use and
 * shows (or moves) the window; the drop-down width is popupWidth and its horizontal offset
 * dropDownHorizontalOffset.
 */
public class PopupBase implements ShowableMenu, LayoutListener {
    public final Context context;
    public final PopupWindow popupWindow;
    public View anchorView;
    public boolean focusable;
    public AdapterView.OnItemClickListener itemClickListener;
    public DropDownList dropDownList;
    public ListAdapter listAdapter;
    public int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int dropDownHorizontalOffset;
    public int dropDownVerticalOffset;

    public PopupBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.popupWindow = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
        // Lets the popup work alongside an open soft keyboard.
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public void setAdapter(ListAdapter adapter) {
        this.listAdapter = adapter;
        if (dropDownList != null) {
            dropDownList.setAdapter(adapter);
        }
    }

    /** Sizes the drop-down before it is shown; subclasses that measure their content override it. */
    public void updateDropDownWidthAndOffset() {
    }

    @Override
    public void show() {
        // After dismiss() cleared dropDownList, this branch rebuilds the list and sets it as the
        // window content again.
        if (dropDownList == null) {
            dropDownList = new DropDownList(context);
            dropDownList.setAdapter(listAdapter);
            dropDownList.setOnItemClickListener(itemClickListener);
            popupWindow.setContentView(dropDownList);
        }
        // Reapplied on every call, so setWidth, setHeight and focusable changes only reach the
        // window on the next show().
        popupWindow.setWidth(popupWidth);
        popupWindow.setHeight(popupHeight);
        popupWindow.setFocusable(focusable);
        if (popupWindow.isShowing()) {
            // A window that is already showing is moved and resized in place rather than shown a
            // second time.
            popupWindow.update(anchorView, dropDownHorizontalOffset, dropDownVerticalOffset, popupWidth, popupHeight);
        } else {
            popupWindow.showAsDropDown(anchorView, dropDownHorizontalOffset, dropDownVerticalOffset);
        }
    }

    /** While showing: follows the anchor's layout, or closes once the anchor can't be seen. */
    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        // getGlobalVisibleRect returns false when no part of the anchor is on screen, which also
        // closes the popup.
        if (anchorView == null || !anchorView.isAttachedToWindow() || !anchorView.getGlobalVisibleRect(visible)) {
            dismiss();
        } else {
            updateDropDownWidthAndOffset();
            show();
        }
    }

    @Override
    public void dismiss() {
        popupWindow.dismiss();
        // Dropping the content and the list forces the next show() to build them again.
        popupWindow.setContentView(null);
        dropDownList = null;
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public int getWidth() {
        return popupWidth;
    }

    /**
     * Only stores the width; the window picks it up on the next show().
     */
    public void setWidth(int width) {
        this.popupWidth = width;
    }

    public int getHeight() {
        return popupHeight;
    }

    public void setHeight(int height) {
        this.popupHeight = height;
    }

    public void setVerticalOffset(int offset) {
        this.dropDownVerticalOffset = offset;
    }

    public Drawable getBackground() {
        return popupWindow.getBackground();
    }

    public void setBackground(Drawable background) {
        popupWindow.setBackgroundDrawable(background);
    }
}
