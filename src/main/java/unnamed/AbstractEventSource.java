/*
 * Abstract base that implements SeekMap3 and adds no members of its own.
 */
package unnamed;

public abstract class AbstractEventSource implements SeekMap3 {
}
