/*
 * Maps timestamps to new ones and reports a scale at a timestamp.
 */
package unnamed;

public interface TimeMapper {

	LockObject DEFAULT = new LockObject(18);

	long mapTimestamp(long timestamp);

	float getScaleAt(long timestamp);

}
