package unnamed;

import java.io.ByteArrayInputStream;

/** The body of one received handshake message, read field by field. */
public class RequestReader extends ByteArrayInputStream {
    public RequestReader(byte[] body) {
        super(body);
    }
}
