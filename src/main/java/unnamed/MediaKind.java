package unnamed;

/**
 * Declaration order fixes ordinal(): AUDIO is 0 and VIDEO is 1.
 */
public enum MediaKind {
   AUDIO,
   VIDEO;
}
