package unnamed;

/** The class named as owner of the bridge property references. */
public final class BridgeOwner {
    private BridgeOwner() {
    }
}
