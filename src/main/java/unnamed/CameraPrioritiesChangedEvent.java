package unnamed;

/**
 * The priorities of the apps' access to the cameras changed.
 */
public final class CameraPrioritiesChangedEvent extends AppEvent {
    public static final CameraPrioritiesChangedEvent INSTANCE = new CameraPrioritiesChangedEvent();

    private CameraPrioritiesChangedEvent() {
    }

    @Override
    public final String toString() {
        return "CameraPrioritiesChanged";
    }
}
