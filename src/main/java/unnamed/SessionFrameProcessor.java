/*
 * Feeds texture frames into an asset-loader session and runs most of its work on the inherited
 * task queue. bind must run before getCount, flush or release, because those use the sender that
 * bind creates. onPreview stores the FrameSpec that each later onTimestamp passes on. Timestamps,
 * flushes, submitted entries and close requests are queued as tasks, not run on the calling
 * thread.
 */
package unnamed;

import java.util.ArrayDeque;

public final class SessionFrameProcessor extends FrameProcessor {
    public final GlContextHolder transport;
    public FrameSpec callback;
    public SessionListener listener;
    public AssetLoaderSession sender;
    
    public SessionFrameProcessor(GlContextHolder transport, TaskQueue queue) {
        super(queue);
        this.transport = transport;
    }
    
    @Override
    public final void cancel() {
    }
    
    @Override
    public final int getCount() {
        // Fails at once with NullPointerException when bind has not run.
        this.sender.getClass();
        // Reads the deque size while holding the sender's lock, as ArrayDeque is not thread-safe.
        synchronized(this.sender) {
            return ((ArrayDeque)this.sender.queue).size();
        }
    }
    
    @Override
    public final void onTimestamp(long timestamp, int index) {
        // Takes the current callback now, so a later onPreview does not change the spec of a frame
        // already queued.
        FrameSpec callback = this.callback;
        ((TaskQueue)this.taskExecutor).submit(new TextureQueueTask(this, index, callback, timestamp), true);
    }
    
    /**
     * Queues the session's flush task instead of running it on the calling thread.
     */
    public final void flush() {
        this.sender.getClass();
        TaskQueue queue = (TaskQueue)this.taskExecutor;
        AssetLoaderSession session = this.sender;
        session.getClass();
        queue.submit(new IndexedTask(2, session), true);
    }
    
    public final void submit(Entry value) {
        ((TaskQueue)this.taskExecutor).submit(new TaskRunnable6(5, this, value), true);
    }
    
    @Override
    public final void onPreview(FrameSpec value, boolean b) {
        this.callback = value;
    }
    
    @Override
    public final void attachRequest(SessionListener value) {
        this.listener = value;
    }
    
    @Override
    public final void bind(FrameProcessorListener value) {
        // Makes a new session on each bind; it replaces any earlier one without shutting it down.
        this.sender = new AssetLoaderSession(this.transport, value, (TaskQueue)this.taskExecutor);
    }
    
    @Override
    public final void close() {
        ((TaskQueue)this.taskExecutor).submit(new IndexedTask(1, this), true);
    }
    
    @Override
    public final synchronized void release() throws FrameError {
        AssetLoaderSession session = this.sender;
        session.getClass();
        session.shutdown();
        // The session is shut down before the superclass releases its own resources.
        super.release();
    }

    /** Texture input needs no preparing; frames are taken as they are queued. */
    @Override
    public final void prepare() {
    }

    /** Texture input is handed on, never read back as camera frames. */
    @Override
    public final Object read(ReadRequest request) {
        throw new UnsupportedOperationException("Texture input frames are not read");
    }
}
