package unnamed;

/** A renderer driven by handler messages: its input signal sends each one on to its handler. */
public final class SignalRenderer {
    public final Signal inputSignal = new Signal();

    /** Counts and sends the messages that drive the renderer. */
    public static final class Signal {
        public int sent;

        public void send(Message2 message) {
            sent++;
            message.send();
        }
    }
}
