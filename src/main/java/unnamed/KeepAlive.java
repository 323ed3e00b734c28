/*
 * A message that carries only the channel and session id it passes to BaseMessage.
 */
package unnamed;

public final class KeepAlive extends BaseMessage {

    public KeepAlive(Channel channel, int sessionId) {
        super(channel, sessionId);
    }

    @Override
    public String toString() {
        return "KeepAlive()";
    }
}
