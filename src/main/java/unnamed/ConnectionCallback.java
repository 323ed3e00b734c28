package unnamed;

/**
 * Told how a service connection's setup goes; set on a {@link ConnectionHandle}.
 */
public interface ConnectionCallback {
}
