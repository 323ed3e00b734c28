// Stand-in for the live media server (which can't be had; see the README, "Stand-ins"): an RTMP
// ingest on a loopback port, started and stopped with the stand-in backend. It takes a publish of
// a running Live's stream key and counts the audio and video messages sent to it; only a test's own
// call (slowReads) slows its reads, to show a congested link.
package server;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The RTMP ingest: handshake, chunked messages in (any chunk size the publisher sets) and out (128
 * bytes a chunk), the AMF0 commands connect, createStream, publish and deleteStream. A publish of
 * a key in {@link Store#streamKeys} is answered NetStream.Publish.Start, any other key
 * NetStream.Publish.BadName.
 */
public final class RtmpIngest {
    /** What one publish of a key brought. */
    public static final class Published {
        public volatile int audio;
        public volatile int video;
        /** The body of the last video message (FLV video tag data). */
        public volatile byte[] lastVideo;
        /** The body of the last audio message (FLV audio tag data). */
        public volatile byte[] lastAudio;
        /** Until the publisher deletes its stream or goes away. */
        public volatile boolean live = true;
    }

    /** Zero unless a test's own call to slowReads sets it: the wait before each chunk read. */
    private volatile long readPauseMs;

    private final Store store;
    private final Map<String, Published> published = new ConcurrentHashMap<>();
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private ServerSocket socket;

    public RtmpIngest(Store store) {
        this.store = store;
    }

    /** Listens on a free loopback port. */
    public RtmpIngest start() throws IOException {
        ServerSocket listening = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        socket = listening;
        daemon(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket c = listening.accept();
                    open.add(c);
                    daemon(() -> serve(c));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return this;
    }

    public void stop() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        for (Socket c : open) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Only a test's own call: the ingest then reads slowly, pauseMs before each chunk (a congested link). */
    public void slowReads(long pauseMs) {
        readPauseMs = pauseMs;
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The last publish of key that was taken, or null. */
    public Published published(String key) {
        return published.get(key);
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "rtmp-ingest");
        t.setDaemon(true);
        t.start();
    }

    /** One publisher's connection. */
    private void serve(Socket c) {
        Published current = null;
        try (Socket closing = c) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()));
            OutputStream out = c.getOutputStream();
            if (in.readUnsignedByte() != 3) return;
            byte[] c1 = new byte[1536];
            in.readFully(c1);
            ByteArrayOutputStream hello = new ByteArrayOutputStream();
            hello.write(3);
            hello.write(new byte[1536]);
            hello.write(c1);
            out.write(hello.toByteArray());
            in.readFully(new byte[1536]);
            int chunkSize = 128;
            Map<Integer, long[]> headers = new HashMap<>();
            Map<Integer, ByteArrayOutputStream> parts = new HashMap<>();
            while (true) {
                if (readPauseMs > 0) {
                    Thread.sleep(readPauseMs);
                }
                // Basic header, then as much of the message header as the format keeps.
                int first = in.readUnsignedByte();
                int fmt = first >>> 6;
                int cs = first & 0x3F;
                if (cs == 0) cs = 64 + in.readUnsignedByte();
                else if (cs == 1) cs = 64 + in.readUnsignedByte() + 256 * in.readUnsignedByte();
                long[] h = headers.computeIfAbsent(cs, k -> new long[3]); // length, type, extended time
                if (fmt < 3) {
                    long time = uint(in, 3);
                    if (fmt < 2) {
                        h[0] = uint(in, 3);
                        h[1] = in.readUnsignedByte();
                        if (fmt == 0) in.readInt();
                    }
                    h[2] = time == 0xFFFFFF ? 1 : 0;
                }
                if (h[2] == 1) in.readInt();
                ByteArrayOutputStream part = parts.computeIfAbsent(cs, k -> new ByteArrayOutputStream());
                byte[] chunk = new byte[(int) Math.min(chunkSize, h[0] - part.size())];
                in.readFully(chunk);
                part.write(chunk);
                if (part.size() < h[0]) continue;
                parts.remove(cs);
                byte[] body = part.toByteArray();
                int type = (int) h[1];
                if (type == 1) {
                    chunkSize = (int) uint(new DataInputStream(new ByteArrayInputStream(body)), 4) & 0x7FFFFFFF;
                } else if (type == 8 && current != null) {
                    current.lastAudio = body;
                    current.audio++;
                } else if (type == 9 && current != null) {
                    current.lastVideo = body;
                    current.video++;
                } else if (type == 20) {
                    current = command(out, amf(body), current);
                }
            }
        } catch (IOException | InterruptedException e) {
            // the publisher went away, or the ingest stopped
        } finally {
            open.remove(c);
            if (current != null) current.live = false;
        }
    }

    /** Answers one command; returns the publish now running on this connection. */
    private Published command(OutputStream out, List<Object> v, Published current) throws IOException {
        String name = String.valueOf(v.get(0));
        Object txn = v.size() > 1 ? v.get(1) : 0.0;
        switch (name) {
            case "connect":
                send(out, 0, "_result", txn, Json.obj("fmsVer", "FMS/3,0,1,123", "capabilities", 31.0),
                        Json.obj("level", "status", "code", "NetConnection.Connect.Success", "description", "Connection succeeded."));
                return current;
            case "createStream":
                send(out, 0, "_result", txn, null, 1.0);
                return current;
            case "publish":
                String key = v.size() > 3 ? String.valueOf(v.get(3)) : "";
                boolean running;
                synchronized (store) {
                    running = store.streamKeys.contains(key);
                }
                if (!running) {
                    send(out, 1, "onStatus", 0.0, null, Json.obj("level", "error", "code", "NetStream.Publish.BadName", "description", "No such stream key."));
                    return current;
                }
                Published p = new Published();
                published.put(key, p);
                send(out, 1, "onStatus", 0.0, null, Json.obj("level", "status", "code", "NetStream.Publish.Start", "description", key + " is now published."));
                return p;
            case "deleteStream":
                if (current != null) current.live = false;
                return null;
            default:
                return current;
        }
    }

    /** One AMF0 command message on message stream stream, in 128-byte chunks on chunk stream 3. */
    private static void send(OutputStream out, int stream, Object... values) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Object value : values) writeAmf(body, value);
        byte[] b = body.toByteArray();
        ByteArrayOutputStream m = new ByteArrayOutputStream();
        m.write(new byte[]{3, 0, 0, 0, (byte) (b.length >> 16), (byte) (b.length >> 8), (byte) b.length, 20, (byte) stream, 0, 0, 0});
        for (int at = 0; at < b.length; at += 128) {
            if (at > 0) m.write(0xC3);
            m.write(b, at, Math.min(128, b.length - at));
        }
        out.write(m.toByteArray());
        out.flush();
    }

    private static void writeAmf(ByteArrayOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.write(5);
        } else if (value instanceof Number) {
            out.write(0);
            long bits = Double.doubleToLongBits(((Number) value).doubleValue());
            for (int i = 56; i >= 0; i -= 8) out.write((int) (bits >>> i));
        } else if (value instanceof String) {
            out.write(2);
            writeName(out, (String) value);
        } else {
            out.write(3);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                writeName(out, (String) e.getKey());
                writeAmf(out, e.getValue());
            }
            out.write(new byte[]{0, 0, 9});
        }
    }

    private static void writeName(ByteArrayOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.write(b.length >> 8);
        out.write(b.length);
        out.write(b);
    }

    /** The AMF0 values of a command: numbers, booleans, strings, null/undefined and objects. */
    private static List<Object> amf(byte[] body) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        List<Object> values = new ArrayList<>();
        while (in.available() > 0) values.add(readAmf(in));
        return values;
    }

    private static Object readAmf(DataInputStream in) throws IOException {
        int type = in.readUnsignedByte();
        switch (type) {
            case 0:
                return in.readDouble();
            case 1:
                return in.readUnsignedByte() != 0;
            case 2:
                return readName(in);
            case 3:
            case 8:
                if (type == 8) in.readInt();
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k = readName(in); !k.isEmpty(); k = readName(in)) m.put(k, readAmf(in));
                in.readUnsignedByte();
                return m;
            case 5:
            case 6:
                return null;
            default:
                throw new IOException("AMF0 type " + type + " not read here");
        }
    }

    private static String readName(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readUnsignedShort()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    private static long uint(DataInputStream in, int bytes) throws IOException {
        long v = 0;
        for (int i = 0; i < bytes; i++) v = v << 8 | in.readUnsignedByte();
        return v;
    }
}
