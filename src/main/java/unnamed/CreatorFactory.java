/*
 * Rebuilds saved view states from a Parcel and allocates their typed arrays for the platform's
 * Parcelable machinery. Both methods switch on the same kind values, so a new kind has to be added
 * to both switches.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator shared by the saved-state classes; kind picks the class made:
 * 3 ToggleSavedState, 6 SavedState.
 */
public final class CreatorFactory implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (this.kind) {
            case 3:
                return new ToggleSavedState(source, loader);
            case 6:
                return new SavedState(source, loader);
            default:
                // The constructor accepts any other kind, which only fails here, when a parcel is
                // read.
                throw new IllegalStateException("unknown creator kind " + this.kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Delegates with a null class loader.
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 3:
                return new ToggleSavedState[size];
            case 6:
                return new SavedState[size];
            default:
                throw new IllegalStateException("unknown creator kind " + this.kind);
        }
    }
}
