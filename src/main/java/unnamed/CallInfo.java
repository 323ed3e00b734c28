package unnamed;

/**
 * One voice call as the backend describes it (see CallParser.parseCall).
 */
public final class CallInfo {
    public final String id;
    /** The call's state, e.g. "ringing", "active", "ended". */
    public final String status;
    /** "caller" or "callee": this user's side of the call. */
    public final String role;
    /** The other side. */
    public final CallerInfo callerInfo;
    /** When the callee accepted, or null while it has not. */
    public final Long acceptedAt;
    /** Seconds the call rings before it counts as missed. */
    public final int ringSec;
    /** Audio bit rate in kbps. */
    public final int kbps;
    /** Audio sample rate in Hz. */
    public final int sampleRate;

    public CallInfo(String id, String status, String role, CallerInfo callerInfo, Long acceptedAt, int ringSec, int kbps, int sampleRate) {
        this.id = id;
        this.status = status;
        this.role = role;
        this.callerInfo = callerInfo;
        this.acceptedAt = acceptedAt;
        this.ringSec = ringSec;
        this.kbps = kbps;
        this.sampleRate = sampleRate;
    }
}
