/*
 * Saved view state that writes three floats, a list and a flag to a parcel after the base state.
 * Its creator is SavedStateCreator(4); the Parcel constructor passes the parcel only to the base
 * class.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;

public final class CanvasSavedState extends View.BaseSavedState {
    public float selectionKind;

    public float startTimeUs;

    public java.util.ArrayList items;

    public float scale;

    public boolean locked;

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(this.selectionKind);
        parcel.writeFloat(this.startTimeUs);
        parcel.writeList(this.items);
        parcel.writeFloat(this.scale);
        // The flag is written as a one-element boolean array, so a reader has to read an array and
        // keep exactly this field order.
        parcel.writeBooleanArray(new boolean[] {
                this.locked
        });
    }

    public CanvasSavedState(android.os.Parcel source) {
        super(source);
    }

    public static final Parcelable.Creator<CanvasSavedState> CREATOR = new SavedStateCreator(4);

    public CanvasSavedState(android.os.Parcelable parcelable) {
        super(parcelable);
    }
}
