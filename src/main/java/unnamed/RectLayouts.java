/*
 * Supplies candidate arrangements of N tiles within a unit square, as RectF lists in fractional
 * coordinates from 0 to 1. The result is a list of alternative layouts, each holding exactly one
 * rectangle per tile, which callers can scale to a real canvas. Sizes 2 and 3 offer three
 * alternatives, size 4 offers two, and sizes 5 and 6 offer one each.
 */
package unnamed;

import android.graphics.RectF;

import java.util.List;

public abstract class RectLayouts {
    public static List getLayouts(int size) {
        // Clamp the grid size to a supported minimum/maximum so unsupported sizes
        // fall back to a valid layout set.
        int sanitizedSize = MathUtils2.clamp(size, 2, 6);

        List layouts;
        RectF[] rectfArr;
        switch (sanitizedSize) {
            // Two tiles: side-by-side halves, stacked halves, or a split at 0.62 with the wider
            // tile on the left.
            case 2: {
                rectfArr = new RectF[]{
                        new RectF(0f, 0f, 0.5f, 1f),
                        new RectF(0.5f, 0f, 1f, 1f)
                };
                List group1 = ListUtils.listOf(rectfArr);
                rectfArr = new RectF[]{
                        new RectF(0f, 0f, 1f, 0.5f),
                        new RectF(0f, 0.5f, 1f, 1f)
                };
                List group2 = ListUtils.listOf(rectfArr);
                rectfArr = new RectF[]{
                        new RectF(0f, 0f, 0.62f, 1f),
                        new RectF(0.62f, 0f, 1f, 1f)
                };
                List group3 = ListUtils.listOf(rectfArr);
                layouts = ListUtils.listOf(new List[]{group1, group2, group3});
                break;
            }
            case 3: {
                // Three tiles: a tall left half with two stacked cells on the right, a wide top
                // half with two cells below, or three full-width bands.
                rectfArr = new RectF[]{
                        new RectF(0f, 0f, 0.5f, 1f),
                        new RectF(0.5f, 0f, 1f, 0.5f),
                        new RectF(0.5f, 0.5f, 1f, 1f)
                };
                List group1 = ListUtils.listOf(rectfArr);
                rectfArr = new RectF[]{
                        new RectF(0f, 0f, 1f, 0.5f),
                        new RectF(0f, 0.5f, 0.5f, 1f),
                        new RectF(0.5f, 0.5f, 1f, 1f)
                };
                List group2 = ListUtils.listOf(rectfArr);
                // Band edges at 0.34 and 0.67 give heights of 0.34, 0.33 and 0.33, so the bands
                // meet without gaps and reach 1.
                rectfArr = new RectF[]{
                        new RectF(0f, 0f, 1f, 0.34f),
                        new RectF(0f, 0.34f, 1f, 0.67f),
                        new RectF(0f, 0.67f, 1f, 1f)
                };
                List group3 = ListUtils.listOf(rectfArr);
                layouts = ListUtils.listOf(new List[]{group1, group2, group3});
                break;
            }
            case 4: {
                // Four tiles: a 2×2 grid, or a left tile 0.6 wide beside three stacked tiles that
                // reuse the same third boundaries.
                rectfArr = new RectF[]{
                        new RectF(0f, 0f, 0.5f, 0.5f),
                        new RectF(0.5f, 0f, 1f, 0.5f),
                        new RectF(0f, 0.5f, 0.5f, 1f),
                        new RectF(0.5f, 0.5f, 1f, 1f)
                };
                List group1 = ListUtils.listOf(rectfArr);
                rectfArr = new RectF[]{
                        new RectF(0f, 0f, 0.6f, 1f),
                        new RectF(0.6f, 0f, 1f, 0.34f),
                        new RectF(0.6f, 0.34f, 1f, 0.67f),
                        new RectF(0.6f, 0.67f, 1f, 1f)
                };
                List group2 = ListUtils.listOf(rectfArr);
                layouts = ListUtils.listOf(new List[]{group1, group2});
                break;
            }
            case 5:
                // Five tiles: two halves on top and three thirds below, offered as the only
                // arrangement.
                rectfArr = new RectF[]{
                        new RectF(0f, 0f, 0.5f, 0.5f),
                        new RectF(0.5f, 0f, 1f, 0.5f),
                        new RectF(0f, 0.5f, 0.34f, 1f),
                        new RectF(0.34f, 0.5f, 0.67f, 1f),
                        new RectF(0.67f, 0.5f, 1f, 1f)
                };
                layouts = ListUtils.singletonList(ListUtils.listOf(rectfArr));
                break;
            default:
                // Reached for 6 and any other value the clamp lets through: two rows of three
                // cells each.
                rectfArr = new RectF[]{
                        new RectF(0f, 0f, 0.34f, 0.5f),
                        new RectF(0.34f, 0f, 0.67f, 0.5f),
                        new RectF(0.67f, 0f, 1f, 0.5f),
                        new RectF(0f, 0.5f, 0.34f, 1f),
                        new RectF(0.34f, 0.5f, 0.67f, 1f),
                        new RectF(0.67f, 0.5f, 1f, 1f)
                };
                layouts = ListUtils.singletonList(ListUtils.listOf(rectfArr));
                break;
        }

        return layouts;
    }
}
