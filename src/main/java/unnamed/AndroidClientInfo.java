/*
 * Immutable value object holding twelve Android device and app build details exactly as the caller
 * passes them. equals, hashCode and toString all walk the fields in declaration order. A null
 * field makes hashCode throw NullPointerException, and makes equals throw too once the comparison
 * reaches it. Two instances are equal only when every field matches.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfo {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Stores each argument as given, without checks.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        super();
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity shortcut skips all twelve field comparisons when both references are the
        // same object.
        if (other == this) {
            return true;
        } else if (other instanceof ClientInfo) {
            AndroidClientInfo info = (AndroidClientInfo)(ClientInfo)other;
            // Comparison stops at the first field that differs. The other object's fields may be
            // null, since they are only passed as arguments to equals.
            if (this.sdkVersion.equals(info.sdkVersion) && this.model.equals(info.model) && this.hardware.equals(info.hardware) && this.device.equals(info.device) && this.product.equals(info.product) && this.osBuild.equals(info.osBuild) && this.manufacturer.equals(info.manufacturer) && this.fingerprint.equals(info.fingerprint) && this.locale.equals(info.locale) && this.country.equals(info.country) && this.mccMnc.equals(info.mccMnc) && this.applicationBuild.equals(info.applicationBuild)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Seeded with sdkVersion's hash XOR 1000003. For each later field the running value is
        // multiplied by 1000003, wrapping on int overflow, and XORed with that field's hash, so
        // field order matters.
        return (((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003 ^ this.model.hashCode()) * 1000003 ^ this.hardware.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003 ^ this.product.hashCode()) * 1000003 ^ this.osBuild.hashCode()) * 1000003 ^ this.manufacturer.hashCode()) * 1000003 ^ this.fingerprint.hashCode()) * 1000003 ^ this.locale.hashCode()) * 1000003 ^ this.country.hashCode()) * 1000003 ^ this.mccMnc.hashCode()) * 1000003 ^ this.applicationBuild.hashCode();
    }

    @Override
    public final String toString() {
        // Builds text of the form AndroidClientInfo{sdkVersion=..., model=..., ...,
        // applicationBuild=...}, with the last field and the closing brace added by
        // StringHelpers.appendIntAndString.
        return StringHelpers.appendIntAndString(new StringBuilder("AndroidClientInfo{sdkVersion=").append(this.sdkVersion).append(", model=").append(this.model).append(", hardware=").append(this.hardware).append(", device=").append(this.device).append(", product=").append(this.product).append(", osBuild=").append(this.osBuild).append(", manufacturer=").append(this.manufacturer).append(", fingerprint=").append(this.fingerprint).append(", locale=").append(this.locale).append(", country=").append(this.country).append(", mccMnc=").append(this.mccMnc).append(", applicationBuild="), this.applicationBuild, "}");
    }
}
