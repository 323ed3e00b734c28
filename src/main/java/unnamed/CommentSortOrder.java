package unnamed;

/** How the comments sheet orders comments: as the server ranks them, or newest first. */
public enum CommentSortOrder {
    TOP,
    NEWEST
}
