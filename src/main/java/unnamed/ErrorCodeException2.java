package unnamed;

import java.io.IOException;

/**
 * An {@link IOException} that carries a numeric error code alongside its cause.
 */
public final class ErrorCodeException2 extends IOException {

   public final int code;

   /**
    * With this constructor the message is taken from the cause.
    */
   public ErrorCodeException2 (int code, Throwable cause)
   {
      super (cause);
      this.code = code;
   }

}
