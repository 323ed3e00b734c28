/*
 * Saves a view's on/off flag after its superclass state. writeToParcel appends 1 or 0, and the
 * Parcel constructor reads it back from the same position, treating only 1 as enabled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View.BaseSavedState;

public final class ToggleSavedState extends BaseSavedState {

    public static final Creator<ToggleSavedState> CREATOR = new CreatorFactory(3);

    public boolean enabled;

    public ToggleSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null) ToggleSavedState.class.getClassLoader();
        this.enabled = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.enabled ? 1 : 0);
    }

    /**
     * Used when saving; enabled starts false here.
     */
    public ToggleSavedState(Parcelable superState) {
        super(superState);
    }
}
