package unnamed;

/**
 * The camera component's providers, read by the comment-row graph (CommentItemBinding) through
 * MessengerIpcClient kind 4.
 */
public final class Packet {
    public ValueSupplier threadsProvider;
    public ValueSupplier cameraHandleProvider;
    public ValueSupplier focusProvider;
    public ValueSupplier torchProvider;
    public ValueSupplier flashProvider;
    public ValueSupplier exposureProvider;
    public ValueSupplier quirksProvider;
    public ValueSupplier torchStateProvider;
    public ValueSupplier cameraGraphProvider;
    public ValueSupplier stateListenerProvider;
    public ProviderHolder2 providerHolder;
    public ValueSupplier dispatcherProvider;

    /** The camera graph dispatcher, from its provider. */
    public CameraDispatcher getDispatcher() {
        return (CameraDispatcher) this.dispatcherProvider.get();
    }
    /** The title of the media metadata being built (IcyMetadata fills it). */
    public String title;
    public String subtitle;
    public String displaySubtitle;
    public Boolean isPlayable;
    public Boolean isBrowsable;
    public Integer mediaType;
    public byte[] artworkData;
    public android.net.Uri artworkUri;
}
