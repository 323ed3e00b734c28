/*
 * Holds an optional media-metrics EditingSession and releases it on close.
 */
package unnamed;

import android.media.metrics.EditingSession;

public final class EditingSessionHolder implements AutoCloseable {
    public EditingSession session;
    public boolean closed = false;

    @Override // java.lang.AutoCloseable
    public final void close() {
        EditingSession editingSession = this.session;
        // Clearing the field after closing makes any later close() do nothing.
        if (editingSession != null) {
            editingSession.close();
            this.session = null;
        }
    }
}
