/*
 * Holds three object references in final fields, with no equality, hashing or printing of its own.
 */
package unnamed;

/** Three values held together. */
public final class TripleHolder {
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
