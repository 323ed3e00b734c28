/*
 * Immutable record of four GL and EGL description strings, with value equality over all four
 * fields, a multiplicative hash and a labelled toString.
 */
package unnamed;

public final class GraphicDeviceInfo {
    public final String eglExtensions;
    public final String eglVersion;
    public final String glExtensions;
    public final String glVersion;

    /**
     * Parameters come in the order glVersion, eglVersion, glExtensions, eglExtensions, the same
     * order that equals, hashCode and toString use.
     */
    public GraphicDeviceInfo(String str, String str2, String str3, String str4) {
        this.glVersion = str;
        this.eglVersion = str2;
        this.glExtensions = str3;
        this.eglExtensions = str4;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GraphicDeviceInfo)) {
            return false;
        }
        GraphicDeviceInfo graphicDeviceInfo = (GraphicDeviceInfo) obj;
        // Calls equals on this object's fields, so they are expected to be non-null; a null field
        // in the other object just compares unequal.
        if (this.glVersion.equals(graphicDeviceInfo.glVersion) && this.eglVersion.equals(graphicDeviceInfo.eglVersion) && this.glExtensions.equals(graphicDeviceInfo.glExtensions) && this.eglExtensions.equals(graphicDeviceInfo.eglExtensions)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from glVersion's hash XOR 1000003. Each step multiplies by 1000003 and XORs in
        // the next field's hash, so swapping two fields' values changes the result.
        return ((((((this.glVersion.hashCode() ^ 1000003) * 1000003) ^ this.eglVersion.hashCode()) * 1000003) ^ this.glExtensions.hashCode()) * 1000003) ^ this.eglExtensions.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GraphicDeviceInfo{glVersion=");
        sb.append(this.glVersion);
        sb.append(", eglVersion=");
        sb.append(this.eglVersion);
        sb.append(", glExtensions=");
        sb.append(this.glExtensions);
        sb.append(", eglExtensions=");
        // Hands the builder, the last field and the closing brace to TextUtil.appendAndBuild for
        // the final string.
        return TextUtil.appendAndBuild(sb, this.eglExtensions, "}");
    }
}
