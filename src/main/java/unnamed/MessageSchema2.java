/*
 * Operations a schema supplies for one message type: creating instances, checking initialization,
 * freezing, merging from a message or a reader, equality, hashing, sizing and writing.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema2
{
    boolean isInitialized(final Object p0);

    void makeImmutable(final Object p0);

    void mergeFrom(final Object p0, final Object p1);

    Delegate newInstance();

    boolean equals(final Delegate p0, final Delegate p1);

    void mergeFrom(final Object p0, final MessageReader p1, final ExtensionLookup p2) throws IOException;

    int computeHashCode(final Delegate p0);

    void writeTo(final Object p0, final TypedDelegate p1);

    int getSerializedSize(final Delegate p0);
}
