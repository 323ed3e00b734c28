package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * A source of bytes behind a URI: open a DataSpec, read until -1 (end of input), then close.
 */
public interface DataSource2 {

    /**
     * Opens the source for spec; returns the number of bytes that can be read, or -1 if unknown.
     * A failure carries its reason code; malformed or undecodable data fails as a parse error.
     */
    long open(DataSpec dataSpec) throws ApiException, ParserException, java.io.UnsupportedEncodingException;

    /**
     * Reads up to length bytes into buffer at offset; -1 at the end of input. Read failures are
     * thrown unchecked.
     */
    int read(byte[] buffer, int offset, int length);

    /** The URI being read, or null when the source is not open. */
    Uri getUri();

    void addTransferListener(TransferListener transferListener);

    /** Response headers of the open source; empty when it has none. */
    Map getResponseHeaders();

    void close();
}
