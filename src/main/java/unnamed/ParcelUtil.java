/*
 * Writes values into a Parcel using a tagged-field layout. Each field starts with a header int of
 * 0xFFFF0000 OR'd with the field id, then a length int that beginHeader writes as 0 and endHeader
 * later patches to the payload's byte count. A null value writes nothing, so that field is simply
 * absent. The array and list writers also give each element a marker int: 0 for a null element,
 * otherwise the marker is rewritten to that element's byte length. writeBundle without an id
 * instead follows the plain 0-or-1 argument convention.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class ParcelUtil {
    // Writes the field header with a placeholder length and returns where the payload starts.
    public static int beginHeader(Parcel parcel, int n) {
        // The high 16 bits are forced to ones, so only the low 16 bits of n stay distinct.
        parcel.writeInt(0xFFFF0000 | n);
        parcel.writeInt(0);
        // The returned position sits just past the length slot; endHeader finds that slot at this
        // position minus 4.
        return parcel.dataPosition();
    }

    public static void writeBundle(Parcel parcel, int n, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // n is reused to hold the payload start position that endHeader needs.
        n = beginHeader(parcel, n);
        parcel.writeBundle(bundle);
        endHeader(parcel, n);
    }

    /** Writes the bundle as an AIDL call argument: 0 for null, else 1 and then the bundle. */
    public static void writeBundle(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
    }

    public static void writeBinder(Parcel parcel, int n, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        n = beginHeader(parcel, n);
        parcel.writeStrongBinder(iBinder);
        endHeader(parcel, n);
    }

    public static void writeParcelable(Parcel parcel, int n, Parcelable parcelable, int n2) {
        if (parcelable == null) {
            return;
        }
        n = beginHeader(parcel, n);
        parcelable.writeToParcel(parcel, n2);
        endHeader(parcel, n);
    }

    public static void writeString(Parcel parcel, int n, String string) {
        if (string == null) {
            return;
        }
        n = beginHeader(parcel, n);
        parcel.writeString(string);
        endHeader(parcel, n);
    }

    public static void writeParcelableArray(Parcel parcel, int n, Parcelable[] parcelableArray, int n2) {
        if (parcelableArray == null) {
            return;
        }
        // The element count goes first, inside the field payload, ahead of the per-element
        // markers.
        int n3 = beginHeader(parcel, n);
        int length = parcelableArray.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; ++i) {
            Parcelable parcelable = parcelableArray[i];
            if (parcelable == null) {
                parcel.writeInt(0);
                continue;
            }
            // Reserve the marker slot, write the element, then seek back to store the element's
            // byte length there, and finally return to the end.
            int n4 = parcel.dataPosition();
            parcel.writeInt(1);
            int n5 = parcel.dataPosition();
            parcelable.writeToParcel(parcel, n2);
            int n6 = parcel.dataPosition();
            parcel.setDataPosition(n4);
            parcel.writeInt(n6 - n5);
            parcel.setDataPosition(n6);
        }
        endHeader(parcel, n3);
    }

    public static void writeParcelableList(Parcel parcel, int n, List list) {
        if (list == null) {
            return;
        }
        n = beginHeader(parcel, n);
        int n2 = list.size();
        parcel.writeInt(n2);
        for (int i = 0; i < n2; ++i) {
            Parcelable parcelable = (Parcelable)list.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
                continue;
            }
            int n3 = parcel.dataPosition();
            parcel.writeInt(1);
            int n4 = parcel.dataPosition();
            // Unlike the array writer, list elements are always written with flags 0.
            parcelable.writeToParcel(parcel, 0);
            int n5 = parcel.dataPosition();
            parcel.setDataPosition(n3);
            parcel.writeInt(n5 - n4);
            parcel.setDataPosition(n5);
        }
        endHeader(parcel, n);
    }

    // Fills in the payload length reserved by beginHeader.
    public static void endHeader(Parcel parcel, int n) {
        int n2 = parcel.dataPosition();
        // Example: a payload that starts at 8 and ends at 20 stores 12 at position 4, then the
        // position moves back to 20.
        parcel.setDataPosition(n - 4);
        parcel.writeInt(n2 - n);
        parcel.setDataPosition(n2);
    }

    public static void writeCompactHeader(Parcel parcel, int n, int n2) {
        // Packs id n into the low 16 bits and n2 into the upper bits as one int, with no separate
        // length int and no patching.
        parcel.writeInt(n | n2 << 16);
    }
}
