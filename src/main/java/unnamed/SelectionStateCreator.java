/*
 * Rebuilds a SelectionState from a header-framed parcel: it reads where the object ends, then
 * loops over field headers and picks each value by its field id until it reaches that end, and
 * finally checks the position. Fields absent from the parcel keep their defaults (null, false or
 * 0). Both methods refuse any kind other than 9.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable.Creator whose kind names the record it reads: 9 is SelectionState (fields 1 to 6 as
 * SelectionState.writeToParcel writes them).
 */
public final class SelectionStateCreator implements Parcelable.Creator {
    public final int kind;

    public SelectionStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Kind 9 is the only kind with code here, so any other kind throws instead of reading.
        if (kind != 9) {
            throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
        // The returned value is the position where this object's data ends, and the loop below
        // reads fields until the parcel reaches it.
        int end = ParcelReader.validateObjectHeader(parcel);
        PlaybackFlagsParcel state = null;
        boolean selectAll = false;
        boolean multiSelect = false;
        int[] ids = null;
        int mode = 0;
        int[] extraIds = null;
        // Fields may come in any order; a field id that repeats overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    state = ParcelReader.createParcelable(parcel, header, PlaybackFlagsParcel.CREATOR);
                    break;
                case 2:
                    // Booleans are stored as ints, so any nonzero value reads as true.
                    selectAll = ParcelReader.readInt(parcel, header) != 0;
                    break;
                case 3:
                    multiSelect = ParcelReader.readInt(parcel, header) != 0;
                    break;
                case 4:
                    ids = ParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    mode = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    extraIds = ParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    // Field ids this reader doesn't know are skipped, so they don't stop the rest
                    // of the read.
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that the reads stopped at the object's end before the record is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SelectionState(state, selectAll, multiSelect, ids, mode, extraIds);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 9) {
            throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
        return new SelectionState[size];
    }
}
