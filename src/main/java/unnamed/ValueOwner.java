package unnamed;

/**
 * The playback moment an event belongs to, as a {@link ConstantHolder} records it.
 */
public final class ValueOwner {
}
