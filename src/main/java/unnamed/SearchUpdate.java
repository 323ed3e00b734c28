package unnamed;

import java.util.List;

/**
 * The feed's first row: today's birthdays and the users live now.
 */
public final class SearchUpdate extends FeedRow {
    public final List birthdays;
    public final List liveUsers;

    public SearchUpdate(List birthdays, List liveUsers) {
        this.birthdays = birthdays;
        this.liveUsers = liveUsers;
    }
}
