/*
 * Builds once, at class load, a table indexed by SwitchedType ordinal whose entries are case
 * labels 1 to 12, with 0 left for ordinals that no case handles. Each store sits in its own try
 * block for NoSuchFieldError.
 */
package unnamed;

// Maps enum ordinals to switch case labels; ordinals 8 to 10 have no case.
public abstract class SwitchedTypeMap {
    public static final int[] $SwitchMap$unnamed$qa3;

    static {
        // One slot per constant, all 0 at first; the stores below reach index 14, so the enum
        // needs at least 15 constants.
        int[] labels = new int[SwitchedType.values().length];
        try {
            labels[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            labels[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            labels[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            labels[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            labels[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            labels[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            labels[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            labels[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            labels[11] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            labels[12] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            labels[13] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            labels[14] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$qa3 = labels;
    }
}
