package unnamed;

import java.util.Set;

/**
 * Makes the transports that send events to one destination (context) through runtime, in one of
 * supportedEncodings.
 */
public final class EventTransport {
    public final Set supportedEncodings;
    public final EventBuilder context;
    public final CctTransportRuntime runtime;

    public EventTransport(Set supportedEncodings, EventBuilder context, CctTransportRuntime runtime) {
        this.supportedEncodings = supportedEncodings;
        this.context = context;
        this.runtime = runtime;
    }
}
