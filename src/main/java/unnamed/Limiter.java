package unnamed;

/** One elementary stream of a transport stream: the track it carries and its packet id. */
public final class Limiter {
    public final int trackId;
    public final short packetId;

    public Limiter(int trackId, short packetId) {
        this.trackId = trackId;
        this.packetId = packetId;
    }

    public int getTrackId() {
        return trackId;
    }

    /** The packet id (PID) of the stream's packets. */
    public short pid() {
        return packetId;
    }
}
