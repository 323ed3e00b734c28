/*
 * Wraps one alternate group number as a value object. Two instances are equal exactly when their
 * numbers match, and the number itself is the hash code, so equal instances always hash alike.
 */
package unnamed;

/** MP4 alternate group of a track. */
public final class Mp4AlternateGroup implements DataHandler {
  public final int group;

  /**
   * @param group The alternate group value.
   */
  public Mp4AlternateGroup(int group) {
    this.group = group;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Mp4AlternateGroup)) {
      return false;
    }
    Mp4AlternateGroup other = (Mp4AlternateGroup) o;
    return group == other.group;
  }

  @Override
  public final int hashCode() {
    return group;
  }

  @Override
  public final String toString() {
    return "Mp4AlternateGroup: " + group;
  }
}
