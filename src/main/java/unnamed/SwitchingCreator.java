/*
 * Reads SchemeDataSet objects and arrays only while kind is 5; both creator methods throw
 * IllegalArgumentException for any other kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable.Creator whose kind names the class it reads: 5 is SchemeDataSet.
 */
public final class SwitchingCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, so each instance reads one class for its whole life.
     */
    public final int kind;

    public SwitchingCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 5:
                return new SchemeDataSet(in);
            default:
                // The kind is checked only when a parcel is read, not when the creator is built.
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new SchemeDataSet[size];
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }
}
