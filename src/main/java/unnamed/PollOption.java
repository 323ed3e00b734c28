/*
 * A value type for one poll choice; equality and hashing cover id, label and vote count, so the
 * same option with a new count is a different value.
 */
package unnamed;

import java.util.Objects;

/**
 * One choice of a poll with its vote count.
 */
public final class PollOption {
    public final int id;
    public final String label;
    public final int votes;

    public PollOption(int id, String label, int votes) {
        this.id = id;
        this.label = label;
        this.votes = votes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PollOption)) {
            return false;
        }
        PollOption o = (PollOption) other;
        return id == o.id && votes == o.votes && Objects.equals(label, o.label);
    }

    @Override
    public int hashCode() {
        // Example with id 2, a null label (hash 0) and 5 votes: (2*31+0)*31+5 gives 1927.
        return (id * 31 + Objects.hashCode(label)) * 31 + votes;
    }
}
