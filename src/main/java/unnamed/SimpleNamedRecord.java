/*
 * Builds a NamedBase from a name alone, fixing the other arguments to null, false and 1.
 */
package unnamed;

public final class SimpleNamedRecord extends NamedBase {
    public SimpleNamedRecord(String name) {
        super(name, null, false, 1);
    }
}
