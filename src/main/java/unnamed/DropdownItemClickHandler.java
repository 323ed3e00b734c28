/*
 * Handles a row click in one of two dropdowns: kind 0 targets a SpinnerDropdownPopup and any other
 * kind a DropdownTextView, with the target cast on each click. Both commit the chosen row to their
 * view, forward a click to the view's own item-click listener when one is set, and then dismiss
 * the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public DropdownItemClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                {
                    SpinnerDropdownPopup popup = (SpinnerDropdownPopup) obj;
                    AdapterView spinner = popup.spinner;
                    spinner.setSelection(i);
                    // performItemClick runs only when the spinner has a listener, with the row id
                    // taken from the popup's adapter.
                    if (spinner.getOnItemClickListener() != null) {
                        spinner.performItemClick(view, i, popup.adapter.getItemId(i));
                    }
                    popup.dismiss();
                    return;
                }
            default:
                {
                    DropdownTextView textView = (DropdownTextView) obj;
                    ListPopup popup = textView.popup;
                    // A negative position means no row was clicked; the popup list's selected item
                    // is then used while the popup shows, and null when it is hidden.
                    textView.setText(DropdownTextView.convertSelection(textView,
                            i < 0 ? !popup.window.isShowing() ? null : popup.listView.getSelectedItem() : textView.getAdapter().getItem(i)),
                            false);
                    AdapterView.OnItemClickListener onItemClickListener = textView.getOnItemClickListener();
                    if (onItemClickListener != null) {
                        // Without a clicked row, report the popup list's current selection instead.
                        if (view == null || i < 0) {
                            if (!popup.window.isShowing()) {
                                view = null;
                            } else {
                                view = popup.listView.getSelectedView();
                            }
                            // With the popup hidden the listener gets position -1 and id
                            // Long.MIN_VALUE, the AdapterView INVALID_POSITION and INVALID_ROW_ID
                            // values.
                            i = !popup.window.isShowing() ? -1 : popup.listView.getSelectedItemPosition();
                            if (!popup.window.isShowing()) {
                                j = Long.MIN_VALUE;
                            } else {
                                j = popup.listView.getSelectedItemId();
                            }
                        }
                        // The popup's own list view is passed as the parent, not the AdapterView
                        // this handler was called with.
                        onItemClickListener.onItemClick(popup.listView, view, i, j);
                    }
                    popup.dismiss();
                    return;
                }
        }
    }
}
