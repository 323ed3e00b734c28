/*
 * Immutable result record with an ok flag, optional message and error texts, and three flags for a
 * missing login, phone or avatar. Equality and hashing cover all six fields, and a shared constant
 * stands for a network failure.
 */
package unnamed;

public final class TvPostResult {
    /**
     * Shared failure value: not ok, no message, a user-facing error text and all three flags
     * false. Compare results with equals, since an equal result may be a separate instance.
     */
    public static final TvPostResult NETWORK_ERROR = new TvPostResult(false, null, "Network error — check your connection and try again.", false, false, false);

    public final String error;
    public final boolean needAvatar;
    public final boolean needLogin;
    public final boolean needPhone;
    public final boolean ok;
    public final String message;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvPostResult)) {
            return false;
        }
        TvPostResult tvPostResult = (TvPostResult) obj;
        if (this.ok != tvPostResult.ok) {
            return false;
        }
        // Strings are compared null-safely, so two null messages, or two null errors, count as
        // equal.
        if (!Intrinsics.areEqual(this.message, tvPostResult.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, tvPostResult.error)) {
            return false;
        }
        if (this.needLogin != tvPostResult.needLogin) {
            return false;
        }
        if (this.needPhone != tvPostResult.needPhone) {
            return false;
        }
        return this.needAvatar == tvPostResult.needAvatar;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier pattern in the order ok, message, error, login, phone, avatar; a
        // null message or error contributes 0.
        int hashCode = Boolean.hashCode(this.ok) * 31;
        String messageText = this.message;
        int errorHash = 0;
        int partialHash = (hashCode + (messageText == null ? 0 : messageText.hashCode())) * 31;
        String errorText = this.error;
        if (errorText != null) {
            errorHash = errorText.hashCode();
        }
        return Boolean.hashCode(this.needAvatar) + HashUtils.combineBooleanHash(HashUtils.combineBooleanHash((partialHash + errorHash) * 31, 31, this.needLogin), 31, this.needPhone);
    }

    @Override
    public final String toString() {
        // buildFiveStrings starts the text with ok, the message and the error label. The full
        // output reads like TvPostResult(ok=false, message=null, error=…, needLogin=false,
        // needPhone=false, needAvatar=false).
        StringBuilder builder = StringHelpers.buildFiveStrings("TvPostResult(ok=", this.ok, ", message=", this.message, ", error=");
        builder.append(this.error);
        builder.append(", needLogin=");
        builder.append(this.needLogin);
        builder.append(", needPhone=");
        builder.append(this.needPhone);
        builder.append(", needAvatar=");
        builder.append(this.needAvatar);
        builder.append(")");
        return builder.toString();
    }

    public TvPostResult(boolean ok, String message, String error, boolean needLogin, boolean needPhone, boolean needAvatar) {
        this.ok = ok;
        this.message = message;
        this.error = error;
        this.needLogin = needLogin;
        this.needPhone = needPhone;
        this.needAvatar = needAvatar;
    }
}
