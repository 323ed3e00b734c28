/*
 * Mutable holder for two Request references, named first and second.
 */
package unnamed;

public final class RangePair {
   public Request first;
   public Request second;
}
