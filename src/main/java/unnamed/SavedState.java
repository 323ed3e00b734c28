/*
 * Keeps a view's position and expanded flag on top of the superclass saved state. The parcel
 * constructor reads two ints in the same order writeToParcel writes them, so changing one side
 * requires changing the other.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View.BaseSavedState;

public final class SavedState extends BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new CreatorFactory(6);
    public int position;
    public boolean expanded;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.position = parcel.readInt();
        // The flag is stored as 1 or 0; any non-zero int reads back as true.
        this.expanded = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.position);
        parcel.writeInt(this.expanded ? 1 : 0);
    }

    /**
     * A fresh state wrapping the given superclass state, with position 0 and expanded false until
     * set.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
