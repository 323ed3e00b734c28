package unnamed;

import java.util.ArrayDeque;

/**
 * A loading session; each user reads the fields of its role. Asset loading (AssetLoadListener):
 * the player (an ExoPlayerHandle), the context and media item (a MediaItemHolder) it loads, and
 * how far the duration is known (durationState 1: not yet, 2: known, 3: none). Playback dispatch
 * (DispatchRunnable5): the source (a SourceConnector) and the media handle it plays. Size requests
 * (TaskRunnable6 kind 4): the sink (a SizeRequestSink) and the request (a SizeRequest). Frame
 * hand-off (SessionFrameProcessor): the frames waiting in queue are handed to listener, the stage
 * bound downstream, one for each frame it said it can take (pendingCount).
 */
public final class AssetLoaderSession {
    public Object player;
    public Object context;
    public Object mediaItemHolder;
    public int durationState = 1;
    public Object playbackSource;
    public Object handle;
    public Object sink;
    public Object request;
    /** Frame hand-off role: the waiting frames, each an Object[] of its Entry and its time (µs). */
    public final Object queue = new ArrayDeque<Object[]>();
    public GlContextHolder transport;
    public FrameProcessorListener listener;
    public TaskQueue taskQueue;
    /** How many more frames listener can take now. */
    public int pendingCount;
    /** Set when the input ended while frames were still waiting. */
    public boolean endPending;

    public AssetLoaderSession() {
    }

    /** Frame hand-off role: frames go to listener; transport is the EGL contexts they live in. */
    public AssetLoaderSession(GlContextHolder transport, FrameProcessorListener listener, TaskQueue taskQueue) {
        this.transport = transport;
        this.listener = listener;
        this.taskQueue = taskQueue;
    }

    /** Queues a frame shown at timeUs and hands on what listener can take. */
    public synchronized void queueInputFrame(Entry frame, long timeUs) {
        ((ArrayDeque<Object[]>) this.queue).add(new Object[]{frame, timeUs});
        refresh();
    }

    /** Hands waiting frames to listener while it can take more; then ends its input if asked to. */
    public synchronized void refresh() {
        ArrayDeque<Object[]> frames = (ArrayDeque<Object[]>) this.queue;
        while (this.pendingCount > 0 && !frames.isEmpty()) {
            Object[] next = frames.remove();
            this.pendingCount--;
            this.listener.queueInputFrame(this.transport, (Entry) next[0], (Long) next[1]);
        }
        if (this.endPending && frames.isEmpty()) {
            this.endPending = false;
            this.listener.signalEndOfCurrentInputStream();
        }
    }

    /** Ends the input once the frames still waiting have been handed on. */
    public synchronized void endOfStream() {
        this.endPending = true;
        refresh();
    }

    /** Drops the waiting frames; listener's capacity is reported again after a flush. */
    public synchronized void flush() {
        ((ArrayDeque<Object[]>) this.queue).clear();
        this.pendingCount = 0;
        this.endPending = false;
    }

    /** Drops the waiting frames for good. */
    public synchronized void shutdown() {
        flush();
    }

    /** Throws when the player reported no track information at all. */
    public static void validateTracks(TrackSelection tracks) {
        if (tracks == null || tracks.groups == null) {
            throw new IllegalStateException("No track information");
        }
    }
}
