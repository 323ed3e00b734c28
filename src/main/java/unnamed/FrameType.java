package unnamed;

/**
 * What a media frame carries: an AV1 OBU type (its header's id, bits 3 to 6) or, for packetized
 * stream frames, video or audio (no header id).
 */
public enum FrameType {
    SEQUENCE_HEADER(1),
    TEMPORAL_DELIMITER(2),
    FRAME_HEADER(3),
    TILE_GROUP(4),
    METADATA(5),
    FRAME(6),
    REDUNDANT_FRAME_HEADER(7),
    TILE_LIST(8),
    PADDING(15),
    RESERVED(-1),
    VIDEO(-1),
    AUDIO(-1);

    public final int id;

    FrameType(int id) {
        this.id = id;
    }
}
