/*
 * Numbers each RTMP message type by the type id it carries, and getTypeId exposes that id through
 * MessageType. Ids 7, 10 to 14 and 21 have no constant.
 */
package unnamed;

/** RTMP message types, with their type ids from the RTMP specification. */
public enum PacketFormat implements MessageType {
    SET_CHUNK_SIZE(1),
    ABORT(2),
    ACKNOWLEDGEMENT(3),
    USER_CONTROL(4),
    WINDOW_ACKNOWLEDGEMENT_SIZE(5),
    SET_PEER_BANDWIDTH(6),
    AUDIO(8),
    VIDEO(9),
    DATA_AMF3(15),
    SHARED_OBJECT_AMF3(16),
    COMMAND_AMF3(17),
    DATA_AMF0(18),
    SHARED_OBJECT_AMF0(19),
    COMMAND_AMF0(20),
    AGGREGATE(22);

    public final int typeId;

    PacketFormat(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public int getTypeId() {
        return typeId;
    }
}
