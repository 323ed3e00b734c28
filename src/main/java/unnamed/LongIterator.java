/*
 * Iterator over primitive long values, able to hand out an iterator.
 */
package unnamed;

public interface LongIterator {
    LongIterator iterator();

    boolean hasNext();

    long next();
}
