/*
 * Pairs a session handle with the asset loader session and the sequence processor set up for it,
 * as one immutable value. Equality compares the session by value but the two processors by
 * reference, and the hash code combines all three fields.
 */
package unnamed;

public final class ConfiguredCaptureSession {
    public final SessionHandle session;
    public final AssetLoaderSession processor;
    public final SequenceProcessor sequenceProcessor;

    public ConfiguredCaptureSession(SessionHandle session, AssetLoaderSession processor, SequenceProcessor sequenceProcessor) {
        this.session = session;
        this.processor = processor;
        this.sequenceProcessor = sequenceProcessor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfiguredCaptureSession)) {
            return false;
        }
        ConfiguredCaptureSession configuredCaptureSession = (ConfiguredCaptureSession) other;
        // A wrapper holding a different processor instance is unequal even if that instance would
        // compare equal.
        if (!Intrinsics.areEqual(this.session, configuredCaptureSession.session) || this.processor != configuredCaptureSession.processor || this.sequenceProcessor != configuredCaptureSession.sequenceProcessor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All three fields must be non-null here. For example, hashes 1, 2 and 3 give (1*31 +
        // 2)*31 + 3 = 1026.
        return this.sequenceProcessor.hashCode() + ((this.processor.hashCode() + (this.session.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ConfiguredCameraCaptureSession(session=" + this.session + ", processor=" + this.processor + ", captureSequenceProcessor=" + this.sequenceProcessor + ")";
    }
}
