package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** The jobs running now; a job removes itself under the lock when it completes. */
public final class JobRegistry {
    public final Object lock = new Object();
    public final Set<Job2> jobs = new LinkedHashSet<>();
}
