/*
 * Immutable comment carrying its author, body, host and moderator flags, and optional reply and
 * system text. The constructor fills optional arguments from a bitmask. equals, hashCode and
 * toString cover all nine fields.
 */
package unnamed;

public final class LiveComment {
	public final long id;
	public final CallerInfo user;
	public final String body;
	public final boolean isHost;
	public final boolean isModerator;
	public final String replyToHandle;
	public final String replyToBody;
	public final String kind;
	public final String systemText;

	// Bits of defaultsMask select default values for the optional arguments
	public LiveComment(long id, CallerInfo user, String body, boolean isHost, boolean isModerator, String replyToHandle, String replyToBody, String kind, String systemText, int defaultsMask) {
		// Each set bit overrides one argument: 0x20 and 0x40 null the reply handle and reply body,
		// 0x80 forces kind "user", and 0x100 nulls systemText; other bits change nothing. Example:
		// mask 0x80 keeps both reply fields and sets kind to "user".
		String handle = (defaultsMask & 0x20) != 0 ? null : replyToHandle;
		String replyBody = (defaultsMask & 0x40) != 0 ? null : replyToBody;
		String commentKind = (defaultsMask & 0x80) != 0 ? "user" : kind;
		String text = (defaultsMask & 0x100) != 0 ? null : systemText;
		this.id = id;
		this.user = user;
		this.body = body;
		this.isHost = isHost;
		this.isModerator = isModerator;
		this.replyToHandle = handle;
		this.replyToBody = replyBody;
		this.kind = commentKind;
		this.systemText = text;
	}

	/**
	 * True for kind "host" or when isHost is set; isModerator is not consulted.
	 */
	public boolean canModerate() {
		return kind.equals("host") || isHost;
	}

	/**
	 * Public non-final static starting at -1, shared by all instances.
	 */
	public static long unsetId = -1L;

	/**
	 * user, body and kind are compared with equals and must be non-null; the reply fields and
	 * systemText are compared null-safely.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof LiveComment)) {
			return false;
		}
		LiveComment comment = (LiveComment) other;
		return this.id == comment.id && this.user.equals(comment.user) && this.body.equals(comment.body) && this.isHost == comment.isHost && this.isModerator == comment.isModerator && Intrinsics.areEqual(this.replyToHandle, comment.replyToHandle) && Intrinsics.areEqual(this.replyToBody, comment.replyToBody) && this.kind.equals(comment.kind) && Intrinsics.areEqual(this.systemText, comment.systemText);
	}

	/**
	 * Starts from the id's Long.hashCode; each null optional text field adds 0.
	 */
	@Override
	public int hashCode() {
		int hash = Long.hashCode(this.id) * 31;
		hash = HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(StringHelpers.combineStringHash((this.user.hashCode() + hash) * 31, this.body, 31), 31, this.isHost), 31, this.isModerator);
		String value = this.replyToHandle;
		hash = (hash + (value == null ? 0 : value.hashCode())) * 31;
		value = this.replyToBody;
		hash = StringHelpers.combineStringHash((hash + (value == null ? 0 : value.hashCode())) * 31, this.kind, 31);
		value = this.systemText;
		return hash + (value != null ? value.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "LiveComment(id=" + this.id + ", user=" + this.user + ", body=" + this.body + ", isHost=" + this.isHost + ", isModerator=" + this.isModerator + ", replyToHandle=" + this.replyToHandle + ", replyToBody=" + this.replyToBody + ", kind=" + this.kind + ", systemText=" + this.systemText + ")";
	}
}
