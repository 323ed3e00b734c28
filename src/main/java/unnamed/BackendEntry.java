package unnamed;

/** A transport backend as registered with the event scheduler under its name. */
public interface BackendEntry {
}
