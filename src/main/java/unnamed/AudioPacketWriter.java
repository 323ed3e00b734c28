package unnamed;

/** Writes audio packets; writeAudio suspends while a packet waits for room. */
public final class AudioPacketWriter {
    /** Re-entered by its continuation once the awaited write is done: hands on that result (a failure is thrown). */
    public Object writeAudio(Object packet, Object sink, ResumableCall continuation) {
        ResultKt.unwrapOrThrow(continuation.resumeResult);
        return continuation.resumeResult;
    }
}
