package unnamed;

/** The kind of an RTMP message, named by the type id that type 0 and 1 chunk headers carry. */
public interface MessageType {
    int getTypeId();
}
