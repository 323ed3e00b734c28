package unnamed;

/** A control message: the channel (connection) it belongs to and the id it carries (session or correlation id). */
public abstract class BaseMessage {
    public final Channel channel;
    public final int id;

    public BaseMessage(Channel channel, int id) {
        this.channel = channel;
        this.id = id;
    }
}
