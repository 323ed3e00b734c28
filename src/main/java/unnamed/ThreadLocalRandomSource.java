/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom, so concurrent callers never
 * share one generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * {@link RandomSourceBase} backed by {@link ThreadLocalRandom}.
 */
public final class ThreadLocalRandomSource extends RandomSourceBase {
    @Override
    public final int nextInt(int origin, int bound) {
        // The origin is inclusive and the bound exclusive. ThreadLocalRandom throws
        // IllegalArgumentException unless origin is less than bound.
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public final Random getRandom() {
        // The returned instance belongs to the current thread and should not be handed to other
        // threads.
        final ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        threadLocalRandom.getClass();
        return threadLocalRandom;
    }

    public ThreadLocalRandomSource() {
        super(0);
    }
}
