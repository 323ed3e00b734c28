package unnamed;

/** The media a load is for: its data type and track type (C.DATA_TYPE_* and C.TRACK_TYPE_* values). */
public final class ClientLink {
    public final int dataType;
    public final int trackType;

    public ClientLink(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
