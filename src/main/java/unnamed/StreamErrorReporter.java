/*
 * Logs a stream-configuration failure through the owner's logger, with the message chosen by kind:
 * 0 for video setup, 1 for audio setup, and any other value for record. The message always ends
 * with the stored code, and invoke returns KotlinUnit.INSTANCE.
 */
package unnamed;

public final class StreamErrorReporter implements Action2 {
    public final int kind;
    public final RtspClient owner;
    public final int code;

    /**
     * The argument order is owner, code, kind, which differs from the order of the fields.
     */
    public StreamErrorReporter(RtspClient owner, int code, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        int errorCode = this.code;
        RtspClient coroutineUtils4 = this.owner;
        switch (i) {
            case 0:
                coroutineUtils4.logger.log("Error configure stream, setup video " + errorCode);
                return kotlinUnit;
            case 1:
                coroutineUtils4.logger.log("Error configure stream, setup audio " + errorCode);
                return kotlinUnit;
            default:
                coroutineUtils4.logger.log("Error configure stream, record " + errorCode);
                return kotlinUnit;
        }
    }
}
