/*
 * Holds fixed rendering settings: every boolean flag is true, with four threads and a
 * performance-respecting priority policy.
 */
package unnamed;

public final class RenderOptions {

    public final boolean fastPath = true;

    public final boolean reuseBuffers = true;

    public final boolean preferDirect = true;

    public final int threadCount = 4;

    public final PriorityPolicy priorityPolicy = PriorityPolicy.RESPECT_PERFORMANCE;
}
