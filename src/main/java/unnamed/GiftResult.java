package unnamed;

/**
 * The answer to sending a gift: whether it went through, the new credit balance (null when the
 * reply has none), the gift's emoji and name as the server names them (may be null), whether it
 * failed for want of credits, and the error text of a failure (may be null).
 */
public final class GiftResult {
    public final boolean success;
    public final Number credits;
    public final String giftEmoji;
    public final String giftName;
    public final boolean insufficientCredits;
    public final String error;

    public GiftResult(boolean success, Number credits, String giftEmoji, String giftName, boolean insufficientCredits, String error) {
        this.success = success;
        this.credits = credits;
        this.giftEmoji = giftEmoji;
        this.giftName = giftName;
        this.insufficientCredits = insufficientCredits;
        this.error = error;
    }

    /**
     * Reads a gift-send reply: "ok", "balance", "giftEmoji", "giftName", "error", and "code"
     * "insufficient_coins" for a want of credits. No reply (null) is a failure with no reason.
     */
    public static GiftResult fromJson(org.json.JSONObject reply) {
        if (reply == null) {
            return new GiftResult(false, null, null, null, false, null);
        }
        Number balance = reply.isNull("balance") ? null : Integer.valueOf(reply.optInt("balance"));
        return new GiftResult(reply.optBoolean("ok"), balance,
                reply.isNull("giftEmoji") ? null : reply.optString("giftEmoji"),
                reply.isNull("giftName") ? null : reply.optString("giftName"),
                "insufficient_coins".equals(reply.optString("code")),
                reply.isNull("error") ? null : reply.optString("error"));
    }
}
