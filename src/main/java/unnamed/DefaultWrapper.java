/*
 * Supplies one shared ClippingConfiguration, DEFAULT, built from a fresh ClippingPropertiesBuilder
 * when the class loads.
 */
package unnamed;

public final class DefaultWrapper extends ClippingConfiguration {
	public static final DefaultWrapper DEFAULT;
	
	static {
		ClippingPropertiesBuilder builder = new ClippingPropertiesBuilder();
		DEFAULT = new DefaultWrapper(builder);
	}
	
	public DefaultWrapper(ClippingPropertiesBuilder builder2) {
		super(builder2);
	}
}
