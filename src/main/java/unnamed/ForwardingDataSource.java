/*
 * Wraps another DataSource2, delegating each call while counting bytes read and recording the URI
 * and response headers seen around each open. getUri and getResponseHeaders query the upstream
 * directly; the recorded uri and responseHeaders fields are kept separately for callers that read
 * them.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class ForwardingDataSource implements DataSource2 {
    public final DataSource2 upstream;
    public long bytesRead;
    public Map responseHeaders = Collections.EMPTY_MAP;
    public Uri uri;

    public ForwardingDataSource(DataSource2 dataSource) {
        dataSource.getClass();
        this.upstream = dataSource;
        this.uri = Uri.EMPTY;
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final void close() {
        this.upstream.close();
    }

    @Override
    public final long open(DataSpec dataSpec) throws UnsupportedEncodingException, ParserException, ApiException, NamedBase {
        DataSource2 dataSource2 = this.upstream;
        // The requested URI and empty headers are set first, so stale values from an earlier open
        // never survive this call.
        this.uri = dataSpec.uri;
        this.responseHeaders = Collections.EMPTY_MAP;
        try {
            return dataSource2.open(dataSpec);
        } finally {
            // This runs even when open throws: a non-null upstream URI replaces the requested one,
            // and the headers are refreshed.
            Uri uri2 = dataSource2.getUri();
            if (uri2 != null) {
                this.uri = uri2;
            }
            this.responseHeaders = dataSource2.getResponseHeaders();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        int read = this.upstream.read(buffer, offset, length);
        // -1 marks end of input and is not added to the count.
        if (read != -1) {
            this.bytesRead += (long) read;
        }
        return read;
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }
}
