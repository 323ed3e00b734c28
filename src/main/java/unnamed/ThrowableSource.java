/*
 * An interface with a single method, getThrowable, for any object that can return a Throwable.
 */
package unnamed;

public interface ThrowableSource {
    Throwable getThrowable();
}
