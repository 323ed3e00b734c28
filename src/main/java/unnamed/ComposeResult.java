/*
 * Immutable outcome of a compose attempt: a success flag, an optional error and message, and an
 * optional post id. equals and hashCode both take in all four fields, so results that compare
 * equal also hash alike.
 */
package unnamed;

public final class ComposeResult {
    public final boolean ok;
    public final String error;
    public final String message;
    public final Integer postId;

    public ComposeResult(boolean ok, String error, String message, Integer postId) {
        this.ok = ok;
        this.error = error;
        this.message = message;
        this.postId = postId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeResult)) {
            return false;
        }
        ComposeResult composeResult = (ComposeResult) obj;
        return this.ok == composeResult.ok && Intrinsics.a(this.error, composeResult.error) && Intrinsics.a(this.message, composeResult.message) && Intrinsics.a(this.postId, composeResult.postId);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the usual multiply-by-31 step, and a null field counts as
        // 0. For example, ok true with everything else null gives 1231·31·31·31 = 36672721.
        int iHashCode = Boolean.hashCode(this.ok) * 31;
        String str = this.error;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.message;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.postId;
        return iHashCode3 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sbR = StringHelpers.buildFiveStrings("ComposeResult(ok=", this.ok, ", error=", this.error, ", message=");
        // A null message or postId is printed as the text null by StringBuilder.append.
        sbR.append(this.message);
        sbR.append(", postId=");
        sbR.append(this.postId);
        sbR.append(")");
        return sbR.toString();
    }
}
