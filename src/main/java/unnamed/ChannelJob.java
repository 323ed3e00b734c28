package unnamed;

import kotlinx.coroutines.Job;

/** A writer coroutine's Job together with the channel it writes (see ConcurrencyUtils.launchChannelJob). */
public final class ChannelJob {
    public final StateMachine channel;
    public final Job job;

    public ChannelJob(StateMachine channel, Job job) {
        this.channel = channel;
        this.job = job;
    }
}
