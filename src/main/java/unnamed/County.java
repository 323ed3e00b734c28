/*
 * Holds a county's id and name as a value type. Two counties are equal when both the id and the
 * name match, and the hash combines the same two fields.
 */
package unnamed;

public final class County {
  public final int id;
  public final String name;

  public County(int id, String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof County)) return false;
    County other = (County) o;
    // The name must not be null, because both equals and hashCode call methods on it.
    return id == other.id && name.equals(other.name);
  }

  @Override
  public int hashCode() {
    int result = Integer.hashCode(id);
    result = 31 * result + name.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "County(id=" + id + ", name=" + name + ")";
  }
}
