package unnamed;

/** How urgently a logged event should be uploaded. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
