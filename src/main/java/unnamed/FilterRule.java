package unnamed;

/**
 * The filter PageSource.loadWithFilter applies; no caller uses members of it.
 */
public interface FilterRule {
}
