package unnamed;

import kotlinx.coroutines.Job;

/** Something that owns a coroutine Job (see ConcurrencyUtils.cancelJob). */
public interface JobHolder {
    Job getJob();
}
