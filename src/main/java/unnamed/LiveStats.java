/*
 * Immutable snapshot of live-stream statistics: a state string; viewer, interaction and gift
 * counters; a reconnect count; a duration in seconds; nullable earnings; and a gift summary.
 * equals, hashCode and toString all cover the same fourteen fields, so two snapshots with
 * identical values compare equal and hash alike.
 */
package unnamed;

public final class LiveStats {

  /**
   * Must be non-null: equals calls state.equals and hashCode calls state.hashCode without a null
   * check.
   */
  public final String state;

  // Viewer metrics
  public final int viewers;
  public final int peakViewers;
  public final int uniqueViewers;

  // Interaction metrics
  public final int reactions;
  public final int comments;
  public final int shares;
  public final int newFollowers;

  // Gift metrics
  public final int gifts;
  public final int giftCoins;

  public final GiftSummary giftSummary;

  public final int reconnects;

  public final int durationSec;

  // Estimated earnings in cents, may be null
  public final Long estimatedEarningsCents;

  /**
   * The parameter order differs from the field order: shares comes after durationSec, and
   * giftSummary is last. Positional callers must follow this signature.
   */
  public LiveStats(String state, int viewers, int peakViewers, int uniqueViewers, int reactions, int comments, int newFollowers, int gifts, int giftCoins, int reconnects, int durationSec, int shares, Long estimatedEarningsCents, GiftSummary giftSummary) {
    this.state = state;
    this.viewers = viewers;
    this.peakViewers = peakViewers;
    this.uniqueViewers = uniqueViewers;
    this.reactions = reactions;
    this.comments = comments;
    this.newFollowers = newFollowers;
    this.gifts = gifts;
    this.giftCoins = giftCoins;
    this.reconnects = reconnects;
    this.durationSec = durationSec;
    this.shares = shares;
    this.estimatedEarningsCents = estimatedEarningsCents;
    this.giftSummary = giftSummary;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof LiveStats)) {
      return false;
    } else {
      LiveStats that = (LiveStats)other;
      // The two fields that may be null go through Intrinsics.areEqual, while the ints compare
      // with == and state with equals. Every field must match for true.
      if (this.state.equals(that.state) && this.viewers == that.viewers && this.peakViewers == that.peakViewers && this.uniqueViewers == that.uniqueViewers && this.reactions == that.reactions && this.comments == that.comments && this.newFollowers == that.newFollowers && this.gifts == that.gifts && this.giftCoins == that.giftCoins && this.reconnects == that.reconnects && this.durationSec == that.durationSec && this.shares == that.shares && Intrinsics.areEqual(this.estimatedEarningsCents, that.estimatedEarningsCents) && Intrinsics.areEqual(this.giftSummary, that.giftSummary)) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Fields are folded in the same order equals compares them, each through the helper with
    // multiplier 31.
    int result = this.state.hashCode() * 31;
    result = StringHelpers.combineStringHash(this.viewers, result, 31);
    result = StringHelpers.combineStringHash(this.peakViewers, result, 31);
    result = StringHelpers.combineStringHash(this.uniqueViewers, result, 31);
    result = StringHelpers.combineStringHash(this.reactions, result, 31);
    result = StringHelpers.combineStringHash(this.comments, result, 31);
    result = StringHelpers.combineStringHash(this.newFollowers, result, 31);
    result = StringHelpers.combineStringHash(this.gifts, result, 31);
    result = StringHelpers.combineStringHash(this.giftCoins, result, 31);
    result = StringHelpers.combineStringHash(this.reconnects, result, 31);
    result = StringHelpers.combineStringHash(this.durationSec, result, 31);
    result = StringHelpers.combineStringHash(this.shares, result, 31);
    int earningsHash;
    // A null earnings value contributes 0. That collides with a value whose own hash is 0, but
    // equals still tells them apart.
    if (this.estimatedEarningsCents == null) {
      earningsHash = 0;
    } else {
      earningsHash = this.estimatedEarningsCents.hashCode();
    }

    // The multiply by 31 here makes room for the summary; the last field is added without a
    // trailing multiply.
    result = (result + earningsHash) * 31;
    int summaryHash = 0;
    if (this.giftSummary != null) {
      summaryHash = this.giftSummary.hashCode();
    }

    return result + summaryHash;
  }

  @Override
  public final String toString() {
    // Each helper call ends with the next field's label, and the following call supplies its
    // value. This yields text like LiveStats(state=x, viewers=3, peakViewers=5, ...).
    StringBuilder builder = StringHelpers.buildFiveStrings("LiveStats(state=", this.state, ", viewers=", this.viewers, ", peakViewers=");
    DrawableFactory.appendAll(builder, this.peakViewers, ", uniqueViewers=", this.uniqueViewers, ", reactions=");
    DrawableFactory.appendAll(builder, this.reactions, ", comments=", this.comments, ", newFollowers=");
    DrawableFactory.appendAll(builder, this.newFollowers, ", gifts=", this.gifts, ", giftCoins=");
    DrawableFactory.appendAll(builder, this.giftCoins, ", reconnects=", this.reconnects, ", durationSec=");
    DrawableFactory.appendAll(builder, this.durationSec, ", shares=", this.shares, ", estimatedEarningsCents=");
    // StringBuilder.append(Object) prints a null earnings value as the text null.
    builder.append(this.estimatedEarningsCents);
    builder.append(", giftSummary=");
    builder.append(this.giftSummary);
    builder.append(")");
    return builder.toString();
  }
}
