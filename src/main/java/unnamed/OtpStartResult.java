/*
 * Immutable result holding a success flag, a masked value and an error message. equals, hashCode
 * and toString cover all three fields.
 */
package unnamed;

public final class OtpStartResult {
    /**
     * Shared failure value: ok is false and masked is null.
     */
    public static final OtpStartResult NETWORK_ERROR = new OtpStartResult(null, "Network error — check your connection and try again.", false);
    public final boolean ok;
    public final String masked;
    public final String error;

    /**
     * The parameter order is masked, error, ok, which is not the field order, so callers must pass
     * the boolean last.
     */
    public OtpStartResult(String str, String str2, boolean arg2) {
        super();
        this.ok = arg2;
        this.masked = str;
        this.error = str2;
    }

    @Override
    public final boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof OtpStartResult)) {
            return false;
        }
        OtpStartResult other = (OtpStartResult) o1;
        if (this.ok != other.ok) {
            return false;
        }
        if (!Intrinsics.a(this.masked, other.masked)) {
            return false;
        }
        if (!Intrinsics.a(this.error, other.error)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Null strings add 0. Each step multiplies the running total by 31 before the next field
        // is added.
        int equal = Boolean.hashCode(this.ok) * 31;
        String masked = this.masked;
        int r1 = (equal + (masked == null ? 0 : masked.hashCode())) * 31;
        String error = this.error;
        return r1 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return TextUtil.appendAndBuild(StringHelpers.buildFiveStrings("OtpStartResult(ok=", this.ok, ", masked=", this.masked, ", error="), this.error, ")");
    }
}
