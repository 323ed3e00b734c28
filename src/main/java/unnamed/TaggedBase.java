/*
 * Gives subclasses one int tag, fixed at construction.
 */
package unnamed;

public abstract class TaggedBase {
    public final int tag;

    public TaggedBase(int i) {
        this.tag = i;
    }
}
