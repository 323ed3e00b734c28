/*
 * Pairs a SinkOutputStream source with a readiness flag.
 */
package unnamed;

public interface ReadySource {
    SinkOutputStream getSource();

    boolean isReady();
}
