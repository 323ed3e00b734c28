package unnamed;

/**
 * A started or answered call as the backend answers it: the call, the media source this side
 * sends its audio to, and the peer's stream url. Source and stream are null until the backend
 * hands them out.
 */
public final class CallSetup {
    public final CallInfo call;
    public final MediaSourceInfo source;
    public final String stream;

    public CallSetup(CallInfo call, MediaSourceInfo source, String stream) {
        this.call = call;
        this.source = source;
        this.stream = stream;
    }
}
