/*
 * Parcelable list state made of two ints, two optional int arrays with their sizes, three flags
 * and an item list, written in a fixed order that any reader must follow.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListSavedState implements Parcelable {
    public static final Creator<ListSavedState> CREATOR = new SavedStateCreator(6);

    public int primaryValue;

    public int secondaryValue;

    public int valuesSize;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.primaryValue);
        dest.writeInt(this.secondaryValue);
        dest.writeInt(this.valuesSize);
        // An array is written only when its size is positive, so a reader must read the size first
        // and skip the array when it is zero or less; for example, valuesSize 0 puts just one int.
        int i = this.valuesSize;
        if (i > 0) {
            dest.writeIntArray(this.values);
        }
        dest.writeInt(this.extraValuesSize);
        if (this.extraValuesSize > 0) {
            dest.writeIntArray(this.extraValues);
        }
        // Booleans go out as ints, 1 for true and 0 for false.
        dest.writeInt(this.firstFlag ? 1 : 0);
        dest.writeInt(this.secondFlag ? 1 : 0);
        dest.writeInt(this.thirdFlag ? 1 : 0);
        dest.writeList(this.itemList);
    }

    /**
     * Must be non-null whenever valuesSize is positive, because the size field, not values.length,
     * decides whether the array is written.
     */
    public int[] values;

    public int extraValuesSize;

    public int[] extraValues;

    public boolean firstFlag;

    public boolean secondFlag;

    public boolean thirdFlag;

    public ArrayList itemList;
}
