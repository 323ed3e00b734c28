/*
 * Immutable result of a handle check that holds an ok flag, the handle and an error text.
 * Equality, hashing and toString all use all three fields, so two results with the same values are
 * interchangeable as map keys.
 */
package unnamed;

public final class HandleCheckResult {
    public final String error;
    public final String handle;
    public final boolean ok;

    /**
     * The parameter order is handle, error, ok, which differs from the field declaration order, so
     * callers must pass arguments in that order.
     */
    public HandleCheckResult(String handle2, String error2, boolean ok2) {
        this.ok = ok2;
        this.handle = handle2;
        this.error = error2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandleCheckResult)) {
            return false;
        }
        HandleCheckResult handleCheckResult = (HandleCheckResult) obj;
        if (this.ok != handleCheckResult.ok) {
            return false;
        }
        if (!Equality.areEqual(this.handle, handleCheckResult.handle)) {
            return false;
        }
        if (!Equality.areEqual(this.error, handleCheckResult.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is ((hash(ok)*31 + hash(handle))*31 + hash(error)), with a null string counting
        // as 0; for example, ok=false with both strings null gives 1237*31*31 = 1188757.
        int hashCode = Boolean.hashCode(this.ok) * 31;
        String str = this.handle;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.error;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "HandleCheckResult(ok=" + this.ok + ", handle=" + this.handle + ", error=" + this.error + ")";
    }
}
