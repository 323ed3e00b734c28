/*
 * Holds two attribute resource ids as one static styleable array.
 */
package unnamed;

public abstract class StyleableIds
{
    public static final int[] styleableAttrs;

    static {
        styleableAttrs = new int[]{2130969249, 2130969711};
    }
}
