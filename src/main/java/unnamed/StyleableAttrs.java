/*
 * Holds fixed int arrays of attribute identifiers as static constants, with no methods or
 * instances. Each array is sorted in ascending order, and several values recur across arrays, so
 * changing one identifier may need the same change elsewhere.
 */
package unnamed;

public abstract class StyleableAttrs {
    /**
     * Its first three values also open scrollAttrs, and 2130968663 appears here and in
     * paddingAttrs, viewAttrs, scrollAttrs and frameAttrs.
     */
    public static final int[] commonAttrs = {16843039, 16843040, 16843840, 2130968663, 2130968689, 2130968692, 2130968693, 2130968694,
            2130968695, 2130968696, 2130968697, 2130968698, 2130968700, 2130968701, 2130968702, 2130968703,
            2130969186, 2130969456, 2130969457, 2130969458, 2130969630, 2130969632, 2130969633, 2130969637,
           2130969736, 2130969747, 2130969759
    };
    public static final int[] inputAttrs = {2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761,
            2130968762, 2130968763, 2130968764
    };
    /**
     * singleAttr holds just the first element of this pair.
     */
    public static final int[] pairAttrs = {2130968690, 2130968691};
    public static final int[] singleAttr = {2130968690};
    public static final int[] colorAttrs = {2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
           2130969165
    };
    public static final int[] paddingAttrs = {2130968656, 2130968657, 2130968658, 2130968659, 2130968663};
    public static final int[] textAttrs = {16843296, 16843916, 2130969032, 2130969784, 2130969785, 2130969786, 2130969787};
    /**
     * Also contains 2130969705, which is shared with buttonAttrs and shortAttrs.
     */
    public static final int[] viewAttrs = {16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664,
            2130968960, 2130969040, 2130969229, 2130969231, 2130969233, 2130969234, 2130969236,
            2130969237, 2130969621, 2130969705, 2130969726, 2130969727, 2130969728, 2130969729, 2130969736,
            2130969747, 2130969834, 2130969835, 2130970024
    };
    public static final int[] buttonAttrs = {16843015, 2130968733, 2130968735, 2130968737, 2130968738, 2130968744, 2130968765, 2130968781,
            2130969059, 2130969066, 2130969705, 2130970078
    };
    /**
     * Each value here also appears in buttonAttrs, and the last one is the single entry of
     * soloAttr.
     */
    public static final int[] shortAttrs = {2130968744, 2130969705, 2130970078};
    /**
     * Both values also appear, in the same order, in commonAttrs, viewAttrs and scrollAttrs.
     */
    public static final int[] pairSizeAttrs = {2130969736, 2130969747};
    public static final int[] iconAttrs = {2130968987, 2130969833};
    public static final int[] listAttrs = {16843958, 16844144, 16844159, 2130969177, 2130969395};
    /**
     * Shares its last two values with listAttrs and its first value with tripleAttrs and
     * frameAttrs.
     */
    public static final int[] lineAttrs = {16842804, 16844159, 2130969395};
    public static final int[] dividerAttrs = {2130969539, 2130970081};
    public static final int[] singleFlagAttr = {2130968699};
    public static final int[] gridAttrs = {2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968961, 2130968962, 2130968963,
            2130968964, 2130968965
    };
    public static final int[] scrollAttrs = {16843039, 16843040, 16843840, 2130968663, 2130968692, 2130968954, 2130969736, 2130969747};
    /**
     * With 42 entries this is the longest array, so indices into it run from 0 to 41.
     */
    public static final int[] largeAttrs = {16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968766, 2130968949,
            2130969200, 2130969201, 2130969307, 2130969310, 2130969540, 2130969978, 2130969979, 2130969980,
            2130969985, 2130969986, 2130969987, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995,
            2130969999, 2130970000, 2130970001, 2130970002, 2130970041, 2130970042, 2130970043, 2130970045,
            2130970049, 2130970050, 2130970051, 2130970052, 2130970053, 2130970054, 2130970055, 2130970056,
            2130970058, 2130970060
    };
    public static final int[] soloAttr = {2130970078};
    public static final int[] tripleAttrs = {16842804, 2130969056, 2130969057};
    public static final int[] frameAttrs = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663, 2130969764};

    /** The AlertDialog styleable (layouts, showTitle, button icon size) the alert dialogs read. */
    public static final int[] ALERT_DIALOG_ATTRS = com.dranotix.meetup.R.styleable.AlertDialog;
}
