/*
 * Carries a filter's state across a Parcel. writeToParcel writes the two string lists, the item
 * array, mode, title, tags and the two typed lists in that order, and CREATOR must read them back
 * in the same order; logger is transient and never written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FilterState implements Parcelable {
    public static final Creator<FilterState> CREATOR = new SavedStateCreator(8);

    public ArrayList listA, listB;

    public int mode;
    public String title;
    public FilterItem[] items;
    public ArrayList stringsA;
    public ArrayList stringsB;
    public ArrayList tagsA;
    /** Not saved: the log kept open while the filter is in use, or null. */
    public transient Object logger;

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel p, int flags) {
        p.writeStringList(stringsA);
        p.writeStringList(stringsB);
        p.writeTypedArray(items, flags);
        p.writeInt(mode);
        p.writeString(title);
        p.writeStringList(tagsA);
        p.writeTypedList(listA);
        p.writeTypedList(listB);
    }
}
