package unnamed;

/** Where a packet sits in a frame split over packets: the whole frame, or its first, middle or last part. */
public enum PacketPosition {
    SINGLE,
    FIRST,
    MIDDLE,
    LAST
}
