package unnamed;

/** A part of the analytics hub that posts delayed jobs (DelayedRunnable) to run on it. */
public interface HostComponent {
}
