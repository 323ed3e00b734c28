/*
 * Immutable page of a post list: the items, whether more pages follow, and an optional nextBefore
 * value. Equality and hashing use all three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class PostListPage {
  public final ArrayList items;
  public final boolean hasMore;
  public final Integer nextBefore;

  public PostListPage(ArrayList items, boolean hasMore, Integer nextBefore) {
    this.items = items;
    this.hasMore = hasMore;
    this.nextBefore = nextBefore;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("PostListPage(items=");
    sb.append(this.items);
    sb.append(", hasMore=");
    sb.append(this.hasMore);
    sb.append(", nextBefore=");
    sb.append(this.nextBefore);
    sb.append(')');
    return sb.toString();
  }

  @Override
  public final int hashCode() {
    // Multiplies the items hash by 31, lets HashUtils fold in hasMore, then adds the nextBefore
    // hash, counting null as 0; items must be non-null.
    return HashUtils.combineBooleanHash(this.items.hashCode() * 31, 31, this.hasMore)
        + (this.nextBefore == null ? 0 : this.nextBefore.hashCode());
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PostListPage) {
        PostListPage otherPage = (PostListPage) other;
        // items uses the list's own equals, so two pages differ when the same posts appear in a
        // different order.
        return this.items.equals(otherPage.items)
            && this.hasMore == otherPage.hasMore
            && Intrinsics.areEqual(this.nextBefore, otherPage.nextBefore);
      } else return false;
    } else return true;
  }
}
