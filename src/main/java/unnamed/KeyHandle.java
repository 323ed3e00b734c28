package unnamed;

/** A key loaded from the key store, as a suspended load keeps it. */
public final class KeyHandle {
}
