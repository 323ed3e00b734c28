/*
 * A single-method interface for anything that can produce a Job2 snapshot when asked.
 */
package unnamed;

public interface SnapshotProvider {
    Job2 snapshot();
}
