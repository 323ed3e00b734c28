package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

/** A socket tunneled over a framed channel: frames are a path and a body (close is "close/<id>"). */
public final class TcpTunneledSocket {
    /** Non-zero while the tunnel is open; reset to 0 when closed. */
    public final AtomicLong closeState = new AtomicLong();
    public final OutputStream channel;
    public String tunnelId = "";

    public TcpTunneledSocket(OutputStream channel) {
        this.channel = channel;
    }

    /** Writes one frame: the path and the body, each length-prefixed. */
    public void writeFrame(String path, OutputStream channel, byte[] body) throws IOException {
        synchronized (channel) {
            DataOutputStream out = new DataOutputStream(channel);
            byte[] pathBytes = path.getBytes(StandardCharsets.UTF_8);
            out.writeInt(pathBytes.length);
            out.write(pathBytes);
            out.writeInt(body.length);
            out.write(body);
            out.flush();
        }
    }
}
