/*
 * Callback pair for scroll movement, each given dy, dx and a count, plus either an offset or
 * whether a limit was reached.
 */
package unnamed;

public interface ScrollListener2 {
    void onScrollProgress(int dy, int dx, int count, int offset);
    void onScrollLimit(int dy, int dx, int count, boolean atLimit);
}
