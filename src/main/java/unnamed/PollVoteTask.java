package unnamed;

/** The feed's name for the poll vote request, {@link PollVoteSender}; the answer task redraws the row. */
public final class PollVoteTask extends PollVoteSender {
    public PollVoteTask(int optionId, int postId, PostCommentTask answer) {
        super(optionId, postId, answer);
    }
}
