package unnamed;

/**
 * Marks text that a subtitle's cue drops (text a node hides); getCues deletes the text under it
 * before it fixes the spacing.
 */
public final class RemovedTextSpan {
}
