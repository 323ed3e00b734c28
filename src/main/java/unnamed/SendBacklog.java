package unnamed;

/**
 * The go-live push client's send queue: how many frames wait to be sent out of how many it holds.
 * isOnline() tells whether the link is congested (the queue is over a fifth full), which makes the
 * bitrate adapter step the video bitrate down.
 */
public final class SendBacklog {
    public volatile int queued;
    public volatile int capacity = 200;

    public boolean isOnline() {
        return this.queued * 5 > this.capacity;
    }
}
