package unnamed;

/** What a {@link DiscardingTrackOutput} does with the samples it is given. */
public enum DiscardState {
    /** Samples go to the queue. */
    PASS_THROUGH,
    /** Samples go to the queue until the next sample's metadata; then the queue is emptied. */
    DISCARD_AFTER_NEXT_SAMPLE_METADATA,
    /** Samples are dropped. */
    DISCARDING
}
