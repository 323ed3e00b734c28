/*
 * Handles item selection for one of two owners, picked by mode. Mode 0 treats target as a
 * ListPopup and, for a real position, unhides its drop-down list's selection; clearing the
 * selection does nothing. Any other mode treats target as a ProfileEditActivity and refreshes its
 * birthday both when an item is picked and when the selection is cleared.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dranotix.dranotix.profile.ProfileEditActivity;

public final class SelectionListener
        implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final Object target;

    public SelectionListener(int kind, Object payload) {
        this.mode = kind;
        this.target = payload;
    }

    private final void ignoreSelection(AdapterView view) {}

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                // -1 is AdapterView.INVALID_POSITION, meaning no item, so the hidden state is left
                // as it is.
                if (position != -1) {
                    ListPopup adapter = (ListPopup) this.target;
                    DropDownList dropdown = adapter.dropDownList;
                    // A null dropDownList makes this case do nothing.
                    if (dropdown != null) {
                        dropdown.setListSelectionHidden(false);
                    }
                }
                break;
            default:
                ProfileEditActivity profileAdapter = (ProfileEditActivity) this.target;
                String tag = ProfileEditActivity.TAG;
                profileAdapter.refreshBirthday();
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        switch (this.mode) {
            case 0:
                break;
            default:
                ProfileEditActivity profileAdapter = (ProfileEditActivity) this.target;
                String tag = ProfileEditActivity.TAG;
                profileAdapter.refreshBirthday();
                break;
        }
    }
}
