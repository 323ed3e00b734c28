package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * The shared part of the media encoders: the codec, its state flags and a worker thread that
 * takes raw frames ({@link #takeFrame}), feeds them to the codec with the presentation time from
 * {@link #timestampFor}, and hands each encoded buffer that passes {@link #checkMonotonic} to
 * {@link #onOutputBuffer}. With no codec (G.711) the worker encodes the PCM to A-law itself.
 */
public abstract class BaseEncoder {
    /** 1 video, 2 audio. */
    public int mediaType;
    public AudioCodec codecType;
    public String tag = "BaseEncoder";
    public volatile boolean prepared;
    public volatile boolean preparing;
    public volatile boolean running;
    public MediaCodec codec;
    public final PcmConfig audioConfig = new PcmConfig();
    /** Which encoders to choose from: 2 software, 3 hardware, 4 all, anything else hardware first. */
    public int encoderSelection = 1;
    public ClockMode clockMode = ClockMode.CLOCK;
    public long lastPresentationTimeUs;
    public final BlockingQueue frameQueue = new ArrayBlockingQueue(80);
    /** The stream's start on the System.nanoTime() / 1000 clock; times are measured from it. */
    public long startTimeUs;
    private Thread worker;
    private boolean formatSent;

    public abstract boolean start();

    public abstract void onStarted(boolean restarting);

    public abstract void onStopped();

    public abstract void onOutputBuffer(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo);

    public abstract void onFormatChanged(MediaFormat format);

    /** The presentation time in µs of frame, given the stream start in µs. */
    public abstract long timestampFor(AudioFrame frame, long startUs);

    /** False for an output buffer whose time runs backwards; such buffers are dropped. */
    public abstract boolean checkMonotonic(ByteBuffer data, MediaCodec.BufferInfo info);

    /** The next raw frame, waiting for one. */
    public abstract AudioFrame takeFrame() throws InterruptedException;

    public void setStartTime(long startUs) {
        this.startTimeUs = startUs;
    }

    /** Called before the codec is configured: starts from an empty queue and time 0. */
    public void onPrepare() {
        frameQueue.clear();
        lastPresentationTimeUs = 0L;
        formatSent = false;
    }

    /** Starts the codec (if any) and the worker thread. */
    public void startWorker() {
        if (startTimeUs == 0L) {
            startTimeUs = System.nanoTime() / 1000L;
        }
        if (codec != null) {
            codec.start();
        }
        running = true;
        worker = new Thread(this::workLoop, tag);
        worker.start();
    }

    /** Stops the worker; resetTime also forgets the stream start. */
    public void stop(boolean resetTime) {
        resetEncoder(true);
        if (resetTime) {
            startTimeUs = 0L;
        }
        onStopped();
    }

    /**
     * Stops the worker and the codec and drops queued frames; release also frees the codec, so it
     * must be prepared again.
     */
    public void resetEncoder(boolean release) {
        running = false;
        Thread thread = worker;
        worker = null;
        if (thread != null) {
            thread.interrupt();
            try {
                thread.join(500L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        frameQueue.clear();
        MediaCodec current = codec;
        if (current != null) {
            try {
                current.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            if (release) {
                current.release();
                codec = null;
            }
        }
        if (release) {
            prepared = false;
        }
        preparing = false;
    }

    private void workLoop() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (running) {
            AudioFrame frame;
            try {
                frame = takeFrame();
            } catch (InterruptedException e) {
                return;
            }
            try {
                if (codec == null) {
                    encodeALaw(frame, info);
                } else {
                    feed(frame);
                    drain(info);
                }
            } catch (IllegalStateException e) {
                Log.e(tag, "encoding failed", e);
                return;
            }
        }
    }

    private void feed(AudioFrame frame) {
        int index = codec.dequeueInputBuffer(10_000L);
        if (index < 0) {
            return;
        }
        ByteBuffer input = codec.getInputBuffer(index);
        input.clear();
        int size = Math.min(frame.length, input.remaining());
        input.put(frame.data, 0, size);
        codec.queueInputBuffer(index, 0, size, timestampFor(frame, startTimeUs), 0);
    }

    private void drain(MediaCodec.BufferInfo info) {
        while (true) {
            int index = codec.dequeueOutputBuffer(info, 0L);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                onFormatChanged(codec.getOutputFormat());
            } else if (index >= 0) {
                ByteBuffer output = codec.getOutputBuffer(index);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && checkMonotonic(output, info)) {
                    onOutputBuffer(output, info);
                }
                codec.releaseOutputBuffer(index, false);
            } else {
                return;
            }
        }
    }

    private void encodeALaw(AudioFrame frame, MediaCodec.BufferInfo info) {
        if (!formatSent) {
            formatSent = true;
            onFormatChanged(MediaFormat.createAudioFormat(codecType.getMimeType(), audioConfig.sampleRate, audioConfig.channelCount));
        }
        int samples = frame.length / 2;
        byte[] out = new byte[samples];
        for (int i = 0; i < samples; i++) {
            short pcm = (short) ((frame.data[2 * i] & 0xFF) | (frame.data[2 * i + 1] << 8));
            out[i] = linearToALaw(pcm);
        }
        info.set(0, samples, timestampFor(frame, startTimeUs), 0);
        ByteBuffer buffer = ByteBuffer.wrap(out);
        if (checkMonotonic(buffer, info)) {
            onOutputBuffer(buffer, info);
        }
    }

    /** One 16-bit PCM sample as a G.711 A-law byte. */
    static byte linearToALaw(short sample) {
        int pcm = sample;
        int sign = pcm >= 0 ? 0x80 : 0x00;
        if (pcm < 0) {
            pcm = -pcm - 1;
        }
        pcm >>= 3;
        int exponent = 0;
        for (int v = pcm >> 5; v > 0 && exponent < 7; v >>= 1) {
            exponent++;
        }
        int mantissa = exponent == 0 ? (pcm >> 1) & 0x0F : (pcm >> exponent) & 0x0F;
        return (byte) ((sign | (exponent << 4) | mantissa) ^ 0x55);
    }
}
