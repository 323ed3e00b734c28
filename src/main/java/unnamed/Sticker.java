/*
 * Immutable sticker value with image, size, flags, creation time and moderation status. copy
 * derives a changed instance from a bit mask, while equals, hashCode and toString all cover the
 * same nine fields.
 */
package unnamed;

public final class Sticker {
  public final String createdAt;
  public final String imageUrl;
  public final long id;
  public final boolean isGif;
  public final boolean isMine;
  public final boolean isSaved;
  public final Integer width;
  public final Integer height;
  public final String moderationStatus;

  public Sticker(long id, String imageUrl, Integer width, Integer height, boolean isGif, boolean isMine, boolean isSaved, String createdAt, String moderationStatus) {
    this.id = id;
    this.imageUrl = imageUrl;
    this.width = width;
    this.height = height;
    this.isGif = isGif;
    this.isMine = isMine;
    this.isSaved = isSaved;
    this.createdAt = createdAt;
    this.moderationStatus = moderationStatus;
  }

  // A set 0x40 or 0x100 bit keeps the current isSaved or moderationStatus; a clear bit uses true or "approved".
  public static Sticker copy(Sticker sticker, int mask) {
    // All other fields are carried over, and bits other than 0x40 and 0x100 have no effect; for
    // example mask 0 gives isSaved true and "approved", while 0x140 gives a field-for-field copy.
    long id = sticker.id;
    String imageUrl = sticker.imageUrl;
    Integer width = sticker.width;
    Integer height = sticker.height;
    boolean isGif = sticker.isGif;
    boolean isMine = sticker.isMine;
    boolean isSaved;
    if ((mask & 0x40) != 0) {
      isSaved = sticker.isSaved;
    } else {
      isSaved = true;
    }

    String createdAt = sticker.createdAt;
    String moderationStatus;
    if ((mask & 0x100) != 0) {
      moderationStatus = sticker.moderationStatus;
    } else {
      moderationStatus = "approved";
    }

    return new Sticker(id, imageUrl, width, height, isGif, isMine, isSaved, createdAt, moderationStatus);
  }

  public final boolean equals(Object other) {
    // The same reference is equal at once; otherwise every field must match. imageUrl is compared
    // with equals directly, so a null imageUrl here throws NullPointerException, while the
    // nullable fields go through Equality.areEqual.
    if (this != other) {
      if (other instanceof Sticker) {
        Sticker sticker = (Sticker) other;
        if (this.id == sticker.id && this.imageUrl.equals(sticker.imageUrl)
            && Equality.areEqual(this.width, sticker.width) && Equality.areEqual(this.height, sticker.height)
            && this.isGif == sticker.isGif && this.isMine == sticker.isMine && this.isSaved == sticker.isSaved
            && Equality.areEqual(this.createdAt, sticker.createdAt)
            && Equality.areEqual(this.moderationStatus, sticker.moderationStatus)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public final int hashCode() {
    // Fields are folded in constructor order, multiplying the running value by 31 before each next
    // field; a null width, height, createdAt or moderationStatus adds 0, as the branches below
    // show.
    int result = StringHelpers.combineStringHash(Long.hashCode(this.id) * 31, this.imageUrl, 31);
    Integer width = this.width;
    int widthHash;
    if (width == null) {
      widthHash = 0;
    } else {
      widthHash = width.hashCode();
    }

    result = (result + widthHash) * 31;
    Integer height = this.height;
    int heightHash = 0;
    if (height != null) {
      heightHash = height.hashCode();
    }

    // The three booleans are folded in order isGif, isMine, isSaved, each step with 31 as
    // multiplier.
    result = HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(HashUtils.combineBooleanHash((result + heightHash) * 31, 31, this.isGif), 31, this.isMine), 31, this.isSaved);
    String createdAt = this.createdAt;
    int createdAtHash;
    if (createdAt == null) {
      createdAtHash = 0;
    } else {
      createdAtHash = createdAt.hashCode();
    }

    int combined = (result + createdAtHash) * 31;
    String moderationStatus = this.moderationStatus;
    int statusHash = 0;
    if (moderationStatus != null) {
      statusHash = moderationStatus.hashCode();
    }

    return combined + statusHash;
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder("Sticker(id=");
    builder.append(this.id);
    builder.append(", imageUrl=");
    builder.append(this.imageUrl);
    builder.append(", width=");
    builder.append(this.width);
    builder.append(", height=");
    builder.append(this.height);
    builder.append(", isGif=");
    builder.append(this.isGif);
    builder.append(", isMine=");
    builder.append(this.isMine);
    builder.append(", isSaved=");
    builder.append(this.isSaved);
    builder.append(", createdAt=");
    builder.append(this.createdAt);
    // finishString receives the last label, its value and the closing parenthesis, giving text
    // such as Sticker(id=5, ..., moderationStatus=approved).
    return HashUtils.finishString(builder, ", moderationStatus=", this.moderationStatus, ")");
  }
}
