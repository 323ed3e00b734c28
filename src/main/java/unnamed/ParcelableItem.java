package unnamed;

import android.os.Bundle;

/** A value sent to a controller as a bundle (library params, a rating). */
public interface ParcelableItem {
    Bundle toBundle();
}
