package unnamed;

/** The view a player control is shown in. */
public interface HostView {
}
