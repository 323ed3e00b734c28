package unnamed;

import android.os.Bundle;

/** The extra part of a library result (its error details), sent as a bundle. */
public interface SecondaryPayload {
    Bundle toBundle();
}
