package unnamed;

/**
 * Encoder registered for ChallengeRepository; that type has no fields, so nothing is written.
 */
public final class ChallengeRepositoryEncoder implements ProcessorMarker {
    public static final ChallengeRepositoryEncoder INSTANCE = new ChallengeRepositoryEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ChallengeRepository has no fields to write.
    }
}
