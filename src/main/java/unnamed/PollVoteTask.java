package unnamed;

/** The feed's name for the poll vote request, {@link TaskRunnable8}; the answer task redraws the row. */
public final class PollVoteTask extends TaskRunnable8 {
    public PollVoteTask(int optionId, int postId, PostCommentTask answer) {
        super(optionId, postId, answer);
    }
}
