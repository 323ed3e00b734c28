/*
 * Immutable status preview whose fields are compared one by one, so two previews built from the
 * same values are equal and hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * Preview of the status a chat message answers or shares.
 */
public final class StatusPreview {
    public final int statusId;
    /**
     * Boxed so an absent owner can be null; equals and hashCode go through Objects, so two
     * previews whose ownerId is null still match.
     */
    public final Integer ownerId;
    public final String ownerHandle;
    /** "photo", "video" or "text". */
    public final String type;
    public final String thumbnailUrl;
    public final String text;
    public final String bgColor;
    public final String expiresAt;

    public StatusPreview(int statusId, Integer ownerId, String ownerHandle, String type, String thumbnailUrl, String text, String bgColor, String expiresAt) {
        this.statusId = statusId;
        this.ownerId = ownerId;
        this.ownerHandle = ownerHandle;
        this.type = type;
        this.thumbnailUrl = thumbnailUrl;
        this.text = text;
        this.bgColor = bgColor;
        this.expiresAt = expiresAt;
    }

    /**
     * Compares all eight fields: statusId as an int, the rest with Objects.equals, which treats
     * two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusPreview)) {
            return false;
        }
        StatusPreview o = (StatusPreview) other;
        return statusId == o.statusId && Objects.equals(ownerId, o.ownerId) && Objects.equals(ownerHandle, o.ownerHandle)
                && Objects.equals(type, o.type) && Objects.equals(thumbnailUrl, o.thumbnailUrl) && Objects.equals(text, o.text)
                && Objects.equals(bgColor, o.bgColor) && Objects.equals(expiresAt, o.expiresAt);
    }

    /**
     * Hashes the same eight fields that equals compares, so equal previews give equal hashes; a
     * new field has to go into both methods.
     */
    @Override
    public int hashCode() {
        return Objects.hash(statusId, ownerId, ownerHandle, type, thumbnailUrl, text, bgColor, expiresAt);
    }
}
