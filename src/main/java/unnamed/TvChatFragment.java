package unnamed;

/**
 * The TV chat tab of the main screen. Started: only the type and its limits are written yet (the
 * tab's views, comments, votes and composer are not).
 */
public final class TvChatFragment extends BaseFragment {
    /** The longest draft the composer sends. */
    public static final int MAX_DRAFT_LENGTH = 500;
    /** The comment length limit in force; the server's config may set it (120..500). */
    public static int maxCommentLength = 500;
}
