/*
 * Timeout node tied to one socket. Releasing it closes the socket, and failures on close are
 * logged rather than passed on; newTimeoutException turns an I/O error into a
 * SocketTimeoutException.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeout extends WaitQueueNode {
  public final Socket socket;

  public SocketTimeout(Socket socket) {
      super();
      this.socket = socket;
   }

   /**
    * Keeps the original error reachable through getCause; a null cause yields a bare timeout
    * exception.
    */
   public final IOException newTimeoutException(IOException cause) {
      SocketTimeoutException timeoutException = new SocketTimeoutException("timeout");
      if (cause != null) {
         timeoutException.initCause(cause);
      }

      return timeoutException;
   }

   @Override
   public final void onRelease() {
      Socket socket = this.socket;

      try {
         socket.close();
      } catch (AssertionError error) {
         // Only an AssertionError that ErrorUtils deems ignorable is logged and swallowed; any
         // other is rethrown.
         if (ErrorUtils.isIgnorableError(error)) {
            Logging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, error);
            return;
         }

         throw error;
      } catch (Exception exception) {
         Logging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, exception);
      }
   }
}
