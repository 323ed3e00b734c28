/*
 * Time mapping hook whose default adjust returns the microsecond time unchanged.
 */
package unnamed;

public interface TimeSource {
    default long adjust(long timeUs) {
        return timeUs;
    }

}
