/*
 * Client Diffie-Hellman settings read once from system properties when the class loads: a minimum
 * prime bit size, and an unrestricted-groups flag that defaults to false.
 */
package unnamed;

public final class DhGroupConfig extends BaseConfig {
    public static final int minimumPrimeBits = JsseProperties.getIntProperty(2048, 1024, 16384, "org.bouncycastle.jsse.client.dh.minimumPrimeBits");
    public static final boolean unrestrictedGroups = JsseProperties.getBooleanProperty("org.bouncycastle.jsse.client.dh.unrestrictedGroups", false);
}
