package unnamed;

/** What is needed to open a key store. */
public final class KeyStoreParams {
}
