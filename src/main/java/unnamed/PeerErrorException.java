/*
 * BaseMessage subclass whose toString shows errorCode as PeerError(errorCode=N); the constructor
 * leaves errorCode at 0.
 */
package unnamed;

public final class PeerErrorException extends BaseMessage {
    public int errorCode;

    @Override
    public final String toString() {
        return HashUtils.wrap(this.errorCode, "PeerError(errorCode=", ")");
    }

    public PeerErrorException(Channel origin, int i) {
        super(origin, i);
    }
}
