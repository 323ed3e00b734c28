/*
 * An immutable value of rank, user and coin total; equals, hashCode and toString all use exactly
 * these three fields, so one user at two ranks gives two unequal entries.
 */
package unnamed;

/** A supporter's place on a Live's gift leaderboard. */
public final class LeaderboardEntry {
    public final int rank;
    public final CallerInfo user;
    public final int coins;

    public LeaderboardEntry(int rank, CallerInfo user, int coins) {
        this.rank = rank;
        this.user = user;
        this.coins = coins;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LeaderboardEntry)) return false;
        LeaderboardEntry that = (LeaderboardEntry) other;
        // user must not be null, or equals and hashCode throw NullPointerException.
        return rank == that.rank && user.equals(that.user) && coins == that.coins;
    }

    @Override
    public final int hashCode() {
        return (rank * 31 + user.hashCode()) * 31 + coins;
    }

    @Override
    public final String toString() {
        return "LeaderboardEntry(rank=" + rank + ", user=" + user + ", coins=" + coins + ")";
    }
}
