/*
 * Carries a checked flag through a view's saved state, writing it to the parcel as one byte, 1 or
 * 0, after the parent's state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckableSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new SavedStateCreator(1);
    public boolean checked;

    public CheckableSavedState(Parcel parcel) {
        super(parcel);
    }

    public CheckableSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // android.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The byte comes after the base state, so whatever restores this object must read the byte
        // only after the parent has read its part.
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }
}
