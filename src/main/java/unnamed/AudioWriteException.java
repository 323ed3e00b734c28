/*
 * Exception for a failed audio output write, carrying the numeric code in its message and in
 * errorCode, plus a recoverable flag chosen by whoever throws it.
 */
package unnamed;

public final class AudioWriteException extends Exception {

    public final boolean recoverable;
    public final int errorCode;

    public AudioWriteException(int i, boolean z) {
        super(StringHelpers.concatIntString("AudioOutput write failed: ", i));
        this.recoverable = z;
        this.errorCode = i;
    }
}
