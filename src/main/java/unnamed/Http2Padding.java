/*
 * Computes an HTTP/2 frame's data length after removing padding: with the PADDED bit (0x8) set,
 * remaining 100 and padding 10 give 99 - 10 = 89.
 */
package unnamed;

public abstract class Http2Padding {
    public static int payloadLength(int remaining, int flags, int padding) {
        int remaining2 = remaining;
        // PADDED flag: one byte of the frame holds the pad length
        if((flags & 8) != 0) {
            remaining2 = remaining - 1;
        }

        // Padding larger than what is left goes to MultiTaskHandler.throwIoError as a
        // PROTOCOL_ERROR.
        if(padding <= remaining2) {
            return remaining2 - padding;
        } else {
            MultiTaskHandler.throwIoError(
                TextUtil.concatTwoInts(padding, remaining2, "PROTOCOL_ERROR padding ", " > remaining length ")
            );
            return 0;
        }

    }
}
