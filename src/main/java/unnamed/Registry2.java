package unnamed;

import android.media.MediaCodec;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One encoder of a video recorder (video or audio); refresh starts it and stop halts it. Its
 * state is a 1-based code (CONFIGURED .. RELEASED); codec work runs on {@link #executor}.
 */
public final class Registry2 {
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
    /** Indices of the codec's free input buffers. */
    public final ArrayDeque<Integer> inputQueue = new ArrayDeque<>();
    /** Requests for an input buffer not yet served. */
    public final ArrayDeque<SettableFuture<ByteBuffer>> bufferRequests = new ArrayDeque<>();
    /** Handles to dispose when the encoder is released. */
    public final Set<Object> disposables = new HashSet<>();

    /** Where the encoder reports its output format and errors; null until the recorder sets one. */
    public ErrorReporter3 reporter;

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
        final ErrorReporter3 target = this.reporter;
        if (target != null) {
            final ErrorInfo2 error = new ErrorInfo2(message, cause);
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
    }

    /** Resets the codec so it can be configured and started again; queued input is dropped. */
    public void releaseOutputs() {
        if (this.mediaCodec != null) {
            this.mediaCodec.reset();
        }
        this.inputQueue.clear();
        this.stopPending = false;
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

    /** Pairs free input buffers with waiting requests, oldest first. */
    public void processInput() {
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
