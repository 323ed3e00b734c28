package unnamed;

/**
 * The result a PageSource load or query hands back; no caller uses members of it.
 */
public interface PageSourceResult {
}
