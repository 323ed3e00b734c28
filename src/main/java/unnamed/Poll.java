package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * A post's poll: its options, the total of votes and the option the user voted for (null: none).
 */
public final class Poll {
    public final List<PollOption> options;
    public final int totalVotes;
    public final Integer myVote;

    public Poll(List<PollOption> options, int totalVotes, Integer myVote) {
        this.options = options;
        this.totalVotes = totalVotes;
        this.myVote = myVote;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Poll)) {
            return false;
        }
        Poll o = (Poll) other;
        return totalVotes == o.totalVotes && Objects.equals(options, o.options) && Objects.equals(myVote, o.myVote);
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(options) * 31 + totalVotes) * 31 + Objects.hashCode(myVote);
    }
}
