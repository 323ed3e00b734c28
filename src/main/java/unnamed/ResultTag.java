package unnamed;

/** Marks which select clause a result belongs to. */
public final class ResultTag {
}
