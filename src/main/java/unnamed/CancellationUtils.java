/*
 * Builds a CancellationException with the given message and attaches the given throwable as its
 * cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CancellationUtils {
  public static final CancellationException cancellationWithCause(final String message, final Throwable cause) {
    final CancellationException ex = new CancellationException(message);
    ex.initCause(cause);
    return ex;
  }
}
