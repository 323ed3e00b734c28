package unnamed;

/**
 * The policy of devices without the torch-as-flash quirk: the flash is used as it is.
 */
public enum NoTorchAsFlashPolicy implements TorchAsFlashPolicy {
    INSTANCE
}
