/*
 * A value object for an operation outcome: an ok flag, an optional error message and an expired
 * flag. equals, hashCode and toString cover all three. NETWORK_ERROR is a shared failure result
 * with a fixed message and expired false.
 */
package unnamed;

public final class SimpleResult {
    public static final SimpleResult NETWORK_ERROR = new SimpleResult("Network error — check your connection and try again.", false, false);
    public final boolean ok;
    public final String error;
    public final boolean expired;

    /**
     * The arguments come in the order error, ok, expired, unlike the field order toString prints.
     */
    public SimpleResult(String error, boolean ok, boolean expired) {
        this.ok = ok;
        this.error = error;
        this.expired = expired;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleResult)) {
            return false;
        }
        SimpleResult simpleResult = (SimpleResult) obj;
        if (this.ok != simpleResult.ok) {
            return false;
        }
        return Intrinsics.areEqual(this.error, simpleResult.error) && this.expired == simpleResult.expired;
    }

    @Override
    public final int hashCode() {
        int okHash = Boolean.hashCode(this.ok) * 31;
        String str = this.error;
        // The hash is (hash(ok)·31 + hash(error))·31 + hash(expired), with a null error counting
        // as 0.
        return Boolean.hashCode(this.expired) + ((okHash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return DataClassSupport.startBuilder("SimpleResult(ok=", this.ok, ", error=", this.error, ", expired=").append(this.expired).append(")").toString();
    }
}
