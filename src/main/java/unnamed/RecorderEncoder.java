package unnamed;

import android.media.MediaCodec;
import android.util.Range;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One encoder of a video recorder (video or audio); refresh starts it and stop halts it. Its
 * state is a 1-based code (CONFIGURED .. RELEASED); codec work runs on {@link #executor}.
 */
public final class RecorderEncoder {
    public static final int CONFIGURED = 1;
    public static final int STARTED = 2;
    public static final int PAUSED = 3;
    public static final int STOPPING = 4;
    public static final int PENDING_START = 5;
    public static final int PENDING_START_PAUSED = 6;
    public static final int PENDING_RELEASE = 7;
    public static final int ERROR = 8;
    public static final int RELEASED = 9;

    public boolean running;
    public int state = CONFIGURED;
    public String tag = "Encoder";
    public final Object lock = new Object();
    /** The encoder's own sequential executor. */
    public final Executor executor = Executors.newSingleThreadExecutor();
    /** The codec, once configured. */
    public MediaCodec mediaCodec;
    /** The encoder's input: a {@link BufferCodecBackend} for byte buffers, else a surface input. */
    public Object backend;
    /** Set while the codec is suspended. */
    public boolean paused;
    /** Stop (rather than flush) the codec when a byte-buffer input ends. */
    public boolean stopMode;
    /** Set when the codec was stopped or flushed and its end is still to come. */
    public boolean stopPending;
    /** Set while a byte-buffer input's end of stream waits for a free input buffer. */
    public boolean endOfStreamPending;
    /** Indices of the codec's free input buffers. */
    public final ArrayDeque<Integer> inputQueue = new ArrayDeque<>();
    /** Requests for an input buffer not yet served. */
    public final ArrayDeque<SettableFuture<ByteBuffer>> bufferRequests = new ArrayDeque<>();
    /** Handles to dispose when the encoder is released. */
    public final Set<Object> disposables = new HashSet<>();

    /** Where the encoder reports its output format and errors; null until the recorder sets one. */
    public EncoderListener reporter;

    /** Start and stop time of the encoding in microseconds; Long.MAX_VALUE while unset. */
    public Range<Long> range = Range.create(Long.MAX_VALUE, Long.MAX_VALUE);
    /** Time of the last data before a pause; a stop from PAUSED with it set ends at once. */
    public Object pendingStop;
    /** Set while a stop waits for the data to reach the stop time. */
    public boolean stopRequested;
    /** The timeout that forces a waiting stop. */
    public Future stopTask;

    /** Set for a video encoder (else audio). */
    public boolean isVideoEncoder;
    /** Capture to encode frame rate ratio of a video encoder (below API 30 its timestamps are rescaled), or null. */
    public android.util.Rational frameRateRatio;
    /** Pause ranges (microseconds) not yet passed by the output, oldest first. */
    public final ArrayDeque<Range<Long>> pausedRanges = new ArrayDeque<>();
    /** Paused time already passed by the output, taken off later timestamps. */
    public long totalPausedDurationUs;
    /** Timestamp of the last data before a pause or stop. */
    public long lastDataStopTimestampUs;
    /** The timebase of the input timestamps. */
    public Object inputTimebase;
    /** End the stream once output passes the stop time (for codecs that send no end of stream). */
    public boolean endOfStreamOnStop;

    /** A timestamp of captured time as encoded time, by {@link #frameRateRatio} (unchanged without one). */
    public long rescaleTimestamp(long timestampUs) {
        android.util.Rational ratio = this.frameRateRatio;
        if (ratio == null || ratio.getNumerator() == 0) {
            return timestampUs;
        }
        return timestampUs * ratio.getDenominator() / ratio.getNumerator();
    }

    /** Suspends or resumes the codec's output (surface input). */
    public void setCodecSuspended(boolean suspended) {
        if (this.mediaCodec != null) {
            android.os.Bundle params = new android.os.Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_SUSPEND, suspended ? 1 : 0);
            this.mediaCodec.setParameters(params);
        }
    }

    /** Asks a video codec for a key frame now. */
    public void requestKeyFrame() {
        if (this.mediaCodec != null) {
            android.os.Bundle params = new android.os.Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            this.mediaCodec.setParameters(params);
        }
    }

    /**
     * Ends the codec's input: end of stream for a surface input, an empty last buffer otherwise
     * (in the next free input buffer when none is free now).
     */
    public void commitStop() {
        MediaCodec codec = this.mediaCodec;
        if (codec != null) {
            if (this.backend instanceof BufferCodecBackend) {
                Integer index = this.inputQueue.poll();
                if (index != null) {
                    codec.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    this.endOfStreamPending = true;
                }
            } else {
                codec.signalEndOfInputStream();
            }
        }
        this.stopPending = true;
    }

    public void refresh() {
        this.running = true;
    }

    /**
     * A codec failure. While configured it is only reported; while running (STARTED up to
     * PENDING_START_PAUSED) the encoder goes to ERROR and stops first; once in ERROR,
     * PENDING_RELEASE or RELEASED it is dropped. The report runs on the encoder's executor.
     */
    public void reportError(int code, String message, Throwable cause) {
        switch (this.state) {
            case CONFIGURED:
                break;
            case STARTED:
            case PAUSED:
            case STOPPING:
            case PENDING_START:
            case PENDING_START_PAUSED:
                setState(ERROR);
                stop();
                break;
            default:
                DebugFlags.warn(this.tag, "Get more than one error: " + message + "(" + code + ")");
                return;
        }
        final EncoderListener target = this.reporter;
        if (target != null) {
            final EncoderException error = new EncoderException(message, cause);
            this.executor.execute(() -> target.handle(error));
        }
    }

    public void stop() {
        this.running = false;
    }

    public void setState(int state) {
        if (this.state != state) {
            DebugFlags.debug(this.tag, "Transitioning encoder internal state: " + this.state + " --> " + state);
            this.state = state;
        }
    }

    /** A start asked for while stopping runs now. */
    public void onStopped() {
        setState(STARTED);
        refresh();
    }

    /** A pause asked for while stopping runs now, after the start. */
    public void onReleased() {
        setState(PAUSED);
        stop();
    }

    /** A release asked for while stopping: the codec and its handles are let go. */
    public void onFinished() {
        stop();
        if (this.mediaCodec != null) {
            this.mediaCodec.release();
        }
        for (SettableFuture<ByteBuffer> request : this.bufferRequests) {
            request.cancel(true);
        }
        this.bufferRequests.clear();
        this.inputQueue.clear();
        this.disposables.clear();
        setState(RELEASED);
        if (this.executor instanceof ExecutorService) {
            ((ExecutorService) this.executor).shutdown();
        }
    }

    /** Resets the codec so it can be configured and started again; queued input is dropped. */
    public void releaseOutputs() {
        if (this.mediaCodec != null) {
            this.mediaCodec.reset();
        }
        this.inputQueue.clear();
        this.stopPending = false;
        this.endOfStreamPending = false;
        this.paused = false;
    }

    /** An input buffer, as soon as the codec has a free one. */
    public ListenableFuture<ByteBuffer> acquireBuffer() {
        SettableFuture<ByteBuffer> request = SettableFuture.create();
        this.executor.execute(() -> {
            this.bufferRequests.add(request);
            processInput();
        });
        return request;
    }

    /** Pairs free input buffers with waiting requests, oldest first, after a waiting end of stream. */
    public void processInput() {
        if (this.endOfStreamPending && !this.inputQueue.isEmpty()) {
            this.endOfStreamPending = false;
            this.mediaCodec.queueInputBuffer(this.inputQueue.poll(), 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }
        while (!this.inputQueue.isEmpty() && !this.bufferRequests.isEmpty()) {
            SettableFuture<ByteBuffer> request = this.bufferRequests.poll();
            int index = this.inputQueue.poll();
            if (request.isCancelled()) {
                this.inputQueue.addFirst(index);
                continue;
            }
            request.set(this.mediaCodec.getInputBuffer(index));
        }
    }
}
