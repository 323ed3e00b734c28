package unnamed;

/**
 * Acts on one value, mostly a media controller.
 *
 * <p>Implementations name their one method in different ways; each method here (with accept and
 * dispatchByType from {@link ValueSink}) passes the call on to the next one in a ring, so whichever
 * method an implementation overrides answers every call.
 */
public interface Applier extends ValueSink {
    @Override
    default void dispatchByType(Object value) {
        applyTo((MediaListAdapter) value);
    }

    default void applyTo(MediaListAdapter controller) {
        handle(controller);
    }

    default void handle(MediaListAdapter controller) {
        applyUpdate(controller);
    }

    default void applyUpdate(MediaListAdapter controller) {
        accept(controller);
    }
}
