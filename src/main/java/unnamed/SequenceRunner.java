/*
 * Acquires each SharedSurface in a list in order, so that either all of them are held or none are.
 * If one throws SurfaceUnavailableException, those already acquired are released in reverse order
 * and the exception is rethrown.
 */
package unnamed;

import java.util.List;

public abstract class SequenceRunner {
    public static void runAllOrRollback(List list) throws SurfaceUnavailableException {
        // An empty list acquires nothing and returns at once.
        if (list.isEmpty()) {
            return;
        }
        int i = 0;
        // Only SurfaceUnavailableException triggers the rollback; any other exception passes
        // through with the earlier surfaces still acquired.
        try {
            do {
                ((SharedSurface) list.get(i)).acquire();
                i++;
            } while (i < list.size());
        } catch (SurfaceUnavailableException e) {
            // release every surface acquired before the failure
            int index = i - 1;
            // i is not advanced for the surface that failed, so a failure at index 2 releases
            // indices 1 and then 0, and the failing surface is not released.
            while (index >= 0) {
                ((SharedSurface) list.get(index)).release();
                index--;
            }
            throw e;
        }
    }
}
