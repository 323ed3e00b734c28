/*
 * Describes an incremental digest that can be fed byte ranges, finished, reset or copied.
 */
package unnamed;

import java.io.IOException;

public interface MessageDigestState {
   byte[] digest() throws IOException;

   MessageDigestState copy();

   void reset();

   void update(byte[] buffer, int offset, int length) throws IOException;
}
