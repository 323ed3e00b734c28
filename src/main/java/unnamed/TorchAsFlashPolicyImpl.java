package unnamed;

/**
 * Torch-as-flash policy of devices that report the quirk for it.
 */
public final class TorchAsFlashPolicyImpl implements TorchAsFlashPolicy {
    public final CameraQuirks quirks;
    public final CameraMetadata metadata;
    public final TorchStateMonitor torchState;

    public TorchAsFlashPolicyImpl(CameraQuirks quirks, CameraMetadata metadata, TorchStateMonitor torchState) {
        this.quirks = quirks;
        this.metadata = metadata;
        this.torchState = torchState;
    }
}
