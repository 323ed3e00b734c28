/*
 * Mutable holder with five untyped public slots, each null until assigned.
 */
package unnamed;

public final class FiveSlotHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
}
