/*
 * Declares no logic: implementations define how a message object is checked, written to a
 * TypedDelegate, merged from another message or a byte range, made immutable and sized, and how
 * ControllerConfig values are compared.
 */
package unnamed;

public interface MessageSchema {
    boolean isInitialized(Object message);

    void writeTo(Object message, TypedDelegate writer) throws InvalidProtocolBufferException;

    void mergeFrom(Object message, Object other);

    void makeImmutable(Object message);

    boolean schemaEquals(ControllerConfig unknownFields1, ControllerConfig unknownFields2);

    ControllerConfig getUnknownFieldSchema();

    int sizeOf(ControllerConfig unknownFields);

    int sizeOfReader(MessageReader reader);

    void mergeFromBytes(Object message, byte[] data, int length, int right,
                        ExtensionLookup extensionRegistry) throws InvalidProtocolBufferException;
}
