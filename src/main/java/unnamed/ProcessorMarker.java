/*
 * Adds no members to IoBiConsumer. It only marks implementers such as NoOpConsumer2.
 */
package unnamed;

public interface ProcessorMarker extends IoBiConsumer {
}
