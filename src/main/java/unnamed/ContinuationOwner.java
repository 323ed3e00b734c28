package unnamed;

import android.media.MediaCodec;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * RTMP push client: connects to the ingest url (port 1935 unless the url names one; the path's
 * first segment is the application, the rest the stream key), does the handshake, connect,
 * createStream and publish, and tells the listener it is connected once the ingest answers
 * NetStream.Publish.Start (a refused publish is an auth error). Then the encoded media goes out as
 * FLV-style messages: AAC audio (type 8) and H.264 video (type 9, from the sender). disconnect
 * deletes the stream and closes the connection. After publishing nothing more is read: a dropped
 * connection shows as a failed send.
 */
public final class ContinuationOwner implements LiveLink.Session {
    public static final int DEFAULT_PORT = 1935;
    /** The chunk size this client sends with, announced right after the handshake. */
    public static final int CHUNK_SIZE = 4096;
    /** Chunk streams: protocol control, commands, audio, video. */
    private static final int CONTROL_CHUNKS = 2, COMMAND_CHUNKS = 3, AUDIO_CHUNKS = 4, VIDEO_CHUNKS = 6;
    /** AAC sampling frequencies by their index in the AudioSpecificConfig. */
    private static final int[] AAC_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    public final DebugLogger listener;
    public final VideoConfig videoConfig = new VideoConfig();
    public final LiveLink link;
    /** Sample rate of the audio sent, in Hz. */
    public int audioSampleRate = 44_100;
    /** Channels of the audio sent. */
    public int audioChannels = 2;
    public String url;
    /** The message stream createStream gave; media is sent only while publishing on it. */
    public volatile int streamId;
    public volatile boolean publishing;
    /** First presentation time of each media kind (by ordinal), -1 until one is sent. */
    private final long[] baseUs = {-1, -1};
    private boolean audioHeaderSent;
    /** Reading (the connect worker only): the ingest's chunk size, each chunk stream's last header and unfinished message. */
    private int inChunkSize;
    private int inType;
    private final Map<Integer, long[]> inHeaders = new HashMap<>();
    private final Map<Integer, ByteArrayOutputStream> inParts = new HashMap<>();

    public ContinuationOwner(DebugLogger listener) {
        this.listener = listener;
        this.link = new LiveLink(listener, DEFAULT_PORT, false);
        this.link.session = this;
        this.sender = new RtmpPacketizer(this);
    }

    /** Video role: the stream settings (codec, paused) and the video sender. */
    public final VideoStreamSettings state = new VideoStreamSettings();
    public final RtmpPacketizer sender;

    /** Connects to url; a retry reuses the same url after a dropped connection. */
    public void connect(String url, boolean isRetry) {
        this.url = url;
        publishing = false;
        link.close();
        link.connect(url);
    }

    /** Sets the sample rate of the audio that will be sent. */
    public void allocate(int sampleRate) {
        this.audioSampleRate = sampleRate;
    }

    /** Sets the sample rate and channel count of the audio that will be sent. */
    public void allocate(int sampleRate, int channels) {
        this.audioSampleRate = sampleRate;
        this.audioChannels = channels;
    }

    /**
     * Sends one encoded AAC buffer, raw or after an ADTS header (which is dropped); the first one
     * is preceded by the AudioSpecificConfig: AAC LC at the sample rate and channel count set by
     * allocate, or those the ADTS header names.
     */
    public void sendAudio(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if (!publishing || info.size <= 0) {
            return;
        }
        byte[] data = new byte[info.size];
        ByteBuffer view = buffer.duplicate();
        view.position(info.offset);
        view.get(data, 0, info.size);
        boolean adts = data.length > 9 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xF6) == 0xF0;
        int skip = adts ? ((data[1] & 1) == 1 ? 7 : 9) : 0;
        if (skip >= data.length) {
            return;
        }
        synchronized (this) {
            if (!audioHeaderSent) {
                int rate = 4;
                for (int i = 0; i < AAC_RATES.length; i++) {
                    if (AAC_RATES[i] == audioSampleRate) {
                        rate = i;
                    }
                }
                int channels = audioChannels;
                if (adts) {
                    rate = (data[2] >> 2) & 0xF;
                    channels = ((data[2] & 1) << 2) | ((data[3] & 0xC0) >> 6);
                }
                // Object type 2 (AAC LC), the frequency index, the channel configuration.
                byte[] config = {(byte) 0xAF, 0, (byte) (2 << 3 | rate >> 1), (byte) ((rate & 1) << 7 | channels << 3)};
                sendMedia(MediaKind.AUDIO, info.presentationTimeUs, config);
                audioHeaderSent = true;
            }
            byte[] body = new byte[2 + data.length - skip];
            body[0] = (byte) 0xAF;
            body[1] = 1;
            System.arraycopy(data, skip, body, 2, data.length - skip);
            sendMedia(MediaKind.AUDIO, info.presentationTimeUs, body);
        }
    }

    /** Sends one media message (body as in an FLV tag) at its time from the kind's first sample; nothing before publishing. */
    public synchronized void sendMedia(MediaKind kind, long timeUs, byte[] body) {
        if (!publishing) {
            return;
        }
        int k = kind.ordinal();
        if (baseUs[k] < 0) {
            baseUs[k] = timeUs;
        }
        long ms = Math.max(0, (timeUs - baseUs[k]) / 1000);
        writeMessage(kind == MediaKind.AUDIO ? AUDIO_CHUNKS : VIDEO_CHUNKS, kind.getTypeId(), streamId, ms, body);
    }

    /** Suspending load, re-entered by its continuation once the awaited page is done: hands on that result (a failure is thrown). */
    public Object load(SuspendContinuation6 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    /** Hands the writer the published stream's delete, then closes the connection at once. */
    public synchronized void disconnect() {
        if (publishing) {
            publishing = false;
            command(0, "deleteStream", 0, null, streamId);
        }
        link.close();
    }

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public static Object execute(ContinuationOwner owner, boolean retry, ResumeContinuation6 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object invoke(SuspendWrapper continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    /** On the link's worker, once the socket is open: handshake, connect, createStream and publish. */
    @Override
    public void open(LiveLink link) throws IOException {
        String target = url;
        int slash = target.indexOf('/', target.indexOf("://") + 3);
        int keyAt = slash < 0 ? -1 : target.indexOf('/', slash + 1);
        if (keyAt < 0 || keyAt == slash + 1 || keyAt == target.length() - 1) {
            link.close();
            listener.onConnectionFailed("Endpoint malformed: " + target);
            return;
        }
        String app = target.substring(slash + 1, keyAt);
        String key = target.substring(keyAt + 1);
        DataInputStream in = new DataInputStream(new BufferedInputStream(link.input));
        handshake(link, in);
        inChunkSize = 128;
        inHeaders.clear();
        inParts.clear();
        writeMessage(CONTROL_CHUNKS, 1, 0, 0, new byte[]{0, 0, (byte) (CHUNK_SIZE >> 8), (byte) CHUNK_SIZE});
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("app", app);
        params.put("type", "nonprivate");
        params.put("flashVer", "FMLE/3.0 (compatible; FMSc/1.0)");
        params.put("tcUrl", target.substring(0, keyAt));
        command(0, "connect", 1, params);
        if (!"_result".equals(awaitReply(in, 1).get(0))) {
            link.close();
            listener.onAuthError();
            return;
        }
        command(0, "createStream", 2, (Object) null);
        List<Object> created = awaitReply(in, 2);
        if (!"_result".equals(created.get(0)) || created.size() < 4 || !(created.get(3) instanceof Double)) {
            throw new IOException("createStream failed");
        }
        int id = ((Double) created.get(3)).intValue();
        command(id, "publish", 0, null, key, "live");
        if (!"NetStream.Publish.Start".equals(awaitPublishStatus(in))) {
            link.close();
            listener.onAuthError();
            return;
        }
        synchronized (this) {
            if (!link.connected) {
                return;
            }
            streamId = id;
            baseUs[0] = -1;
            baseUs[1] = -1;
            audioHeaderSent = false;
            sender.sentConfig = null;
            publishing = true;
        }
        listener.onConnected();
    }

    /** C0 and C1 out, S0 and S1 in, C2 (S1 echoed) out, S2 in. */
    private static void handshake(LiveLink link, DataInputStream in) throws IOException {
        byte[] c0c1 = new byte[1 + 1536];
        c0c1[0] = 3;
        byte[] random = new byte[1528];
        new Random().nextBytes(random);
        System.arraycopy(random, 0, c0c1, 9, random.length);
        link.send(c0c1, 0, c0c1.length);
        if (in.readUnsignedByte() != 3) {
            throw new IOException("Not an RTMP server");
        }
        byte[] s1 = new byte[1536];
        in.readFully(s1);
        link.send(s1, 0, s1.length);
        in.readFully(new byte[1536]);
    }

    /** Sends an AMF0 command on message stream stream: its name, transaction id, then the arguments. */
    private void command(int stream, String name, int transaction, Object... args) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        writeAmf(body, name);
        writeAmf(body, (double) transaction);
        for (Object arg : args) {
            writeAmf(body, arg);
        }
        writeMessage(COMMAND_CHUNKS, 20, stream, 0, body.toByteArray());
    }

    /** Sends one message, cut into chunks of CHUNK_SIZE after a full header (extended timestamp from 0xFFFFFF on), in one write. */
    private void writeMessage(int chunkStream, int type, int stream, long time, byte[] body) {
        boolean extended = time >= 0xFFFFFF;
        ByteArrayOutputStream out = new ByteArrayOutputStream(body.length + 32);
        out.write(chunkStream);
        writeInt(out, extended ? 0xFFFFFF : time, 3);
        writeInt(out, body.length, 3);
        out.write(type);
        for (int i = 0; i < 4; i++) {
            out.write(stream >>> (8 * i));
        }
        for (int at = 0; ; ) {
            if (extended) {
                writeInt(out, time, 4);
            }
            int n = Math.min(CHUNK_SIZE, body.length - at);
            out.write(body, at, n);
            at += n;
            if (at >= body.length) {
                break;
            }
            out.write(0xC0 | chunkStream);
        }
        link.send(out.toByteArray(), 0, out.size());
    }

    static void writeInt(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    /** The _result or _error that answers transaction, skipping other messages. */
    private List<Object> awaitReply(DataInputStream in, int transaction) throws IOException {
        while (true) {
            List<Object> values = readCommand(in);
            Object name = values.get(0);
            if (("_result".equals(name) || "_error".equals(name)) && values.size() > 1
                    && values.get(1) instanceof Double && (Double) values.get(1) == transaction) {
                return values;
            }
        }
    }

    /** The code of the onStatus that answers publish (null for an _error); other statuses are skipped. */
    private String awaitPublishStatus(DataInputStream in) throws IOException {
        while (true) {
            List<Object> values = readCommand(in);
            if ("_error".equals(values.get(0))) {
                return null;
            }
            Object info = values.size() > 3 ? values.get(3) : null;
            if ("onStatus".equals(values.get(0)) && info instanceof Map) {
                Object code = ((Map<?, ?>) info).get("code");
                if (String.valueOf(code).startsWith("NetStream.Publish.") || "error".equals(((Map<?, ?>) info).get("level"))) {
                    return String.valueOf(code);
                }
            }
        }
    }

    /** The values of the next AMF0 command message; a chunk size the ingest sets is taken on the way. */
    private List<Object> readCommand(DataInputStream in) throws IOException {
        while (true) {
            byte[] message = readMessage(in);
            if (inType == 1 && message.length >= 4) {
                inChunkSize = ((message[0] & 0x7F) << 24) | ((message[1] & 0xFF) << 16) | ((message[2] & 0xFF) << 8) | (message[3] & 0xFF);
            } else if (inType == 20) {
                DataInputStream body = new DataInputStream(new ByteArrayInputStream(message));
                List<Object> values = new ArrayList<>();
                while (body.available() > 0) {
                    values.add(readAmf(body));
                }
                if (!values.isEmpty()) {
                    return values;
                }
            }
        }
    }

    /** Reads chunks until one message is whole and returns it; its type is left in inType. */
    private byte[] readMessage(DataInputStream in) throws IOException {
        while (true) {
            int first = in.readUnsignedByte();
            int format = first >>> 6;
            int chunkStream = first & 0x3F;
            if (chunkStream == 0) {
                chunkStream = 64 + in.readUnsignedByte();
            } else if (chunkStream == 1) {
                chunkStream = 64 + in.readUnsignedByte() + (in.readUnsignedByte() << 8);
            }
            // {message length, message type, whether an extended timestamp follows each header}
            long[] header = inHeaders.computeIfAbsent(chunkStream, k -> new long[3]);
            if (format < 3) {
                long time = readInt(in, 3);
                if (format < 2) {
                    header[0] = readInt(in, 3);
                    header[1] = in.readUnsignedByte();
                    if (format == 0) {
                        in.readInt();
                    }
                }
                header[2] = time == 0xFFFFFF ? 1 : 0;
            }
            if (header[2] == 1) {
                in.readInt();
            }
            ByteArrayOutputStream part = inParts.computeIfAbsent(chunkStream, k -> new ByteArrayOutputStream());
            byte[] chunk = new byte[(int) Math.min(inChunkSize, header[0] - part.size())];
            in.readFully(chunk);
            part.write(chunk, 0, chunk.length);
            if (part.size() >= header[0]) {
                inParts.remove(chunkStream);
                inType = (int) header[1];
                return part.toByteArray();
            }
        }
    }

    private static long readInt(DataInputStream in, int bytes) throws IOException {
        long value = 0;
        for (int i = 0; i < bytes; i++) {
            value = (value << 8) | in.readUnsignedByte();
        }
        return value;
    }

    /** AMF0: null, number, boolean, string, or an object (a map of names to values). */
    static void writeAmf(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(5);
        } else if (value instanceof Number) {
            out.write(0);
            writeInt(out, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof Boolean) {
            out.write(1);
            out.write((Boolean) value ? 1 : 0);
        } else if (value instanceof String) {
            out.write(2);
            writeUtf(out, (String) value);
        } else {
            out.write(3);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeUtf(out, (String) entry.getKey());
                writeAmf(out, entry.getValue());
            }
            writeInt(out, 9, 3);
        }
    }

    private static void writeUtf(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeInt(out, bytes.length, 2);
        out.write(bytes, 0, bytes.length);
    }

    /** One AMF0 value: a Double, Boolean or String, a map for an object or ECMA array, null for null and undefined. */
    static Object readAmf(DataInputStream in) throws IOException {
        int type = in.readUnsignedByte();
        switch (type) {
            case 0:
                return in.readDouble();
            case 1:
                return in.readUnsignedByte() != 0;
            case 2:
                byte[] text = new byte[in.readUnsignedShort()];
                in.readFully(text);
                return new String(text, StandardCharsets.UTF_8);
            case 3:
            case 8:
                if (type == 8) {
                    in.readInt();
                }
                Map<String, Object> map = new LinkedHashMap<>();
                while (true) {
                    byte[] name = new byte[in.readUnsignedShort()];
                    in.readFully(name);
                    if (name.length == 0) {
                        in.readUnsignedByte();
                        return map;
                    }
                    map.put(new String(name, StandardCharsets.UTF_8), readAmf(in));
                }
            case 5:
            case 6:
                return null;
            default:
                throw new IOException("AMF0 type " + type);
        }
    }
}
