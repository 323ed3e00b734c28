package unnamed;

/**
 * A requested camera stream and the use case (a SCALER_AVAILABLE_STREAM_USE_CASES value) it is
 * for.
 */
public final class StreamSpec {
    public final UseCase useCase;

    public StreamSpec(UseCase useCase) {
        this.useCase = useCase;
    }

    /** A stream use case and its camera2 value. */
    public static final class UseCase {
        public final long value;

        public UseCase(long value) {
            this.value = value;
        }
    }
}
