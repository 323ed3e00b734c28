/*
 * Holds one ThreadLocal, so each thread keeps its own separately set value.
 */
package unnamed;

public final class ThreadLocalHolder {

    public final ThreadLocal threadLocal = new ThreadLocal<>();
}
