/*
 * AbstractPlayer whose createEntry turns each MediaEntry key into a SessionEntry built from the
 * shared session config, the item and a controller.
 */
package unnamed;

public final class SessionFactory extends AbstractPlayer {
    public final SessionConfig sessionProvider;

    public SessionFactory(SessionConfig sessionProvider) {
        super(7);
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object createEntry(Object key) {
        MediaEntry mediaItem = (MediaEntry) key;
        // A new controller is created for each entry, not shared between entries.
        ControllerHandle mediaController = Controllers.create();
        return new SessionEntry(this.sessionProvider, mediaItem, mediaController);
    }
}
