/*
 * Final implementation of Listener that declares no members of its own.
 */
package unnamed;

public final class ListenerStub implements Listener {
}
