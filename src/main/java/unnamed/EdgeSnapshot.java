package unnamed;

import android.graphics.Path;

/**
 * A recorded corner or edge of a shape's outline, kept after the outline is built again.
 */
public interface EdgeSnapshot {

    /** Adds the recorded piece to path, placed where it was recorded. */
    void applyTo(Path path);
}
