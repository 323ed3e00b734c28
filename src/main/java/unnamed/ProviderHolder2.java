/*
 * Fetches camera metadata through the owner binding's provider and fails fast when either the
 * provider or its metadata is null.
 */
package unnamed;

public final class ProviderHolder2 {
	public final ProviderHolder2 self = this;
	public final ViewBinding owner;
	public CameraComponentConfig config;

	public ProviderHolder2(ViewBinding owner) {
		this.owner = owner;
	}

	public final CameraMetadata getMetadata() {
		// The provider is cast to MetadataProvider, so a different type throws ClassCastException.
		MetadataProvider provider = (MetadataProvider) owner.provider;
		Intrinsics.checkNotNull(provider);
		CameraMetadata metadata = provider.getMetadata();
		Intrinsics.checkNotNull(metadata);
		return metadata;
	}
}
