package unnamed;

/** A DVB subtitle colour look-up table: its id and its 2-, 4- and 8-bit entries (ARGB). */
public final class ColorTable {
    public final int id;
    public final int[] clut2;
    public final int[] clut4;
    public final int[] clut8;

    public ColorTable(int id, int[] clut2, int[] clut4, int[] clut8) {
        this.id = id;
        this.clut2 = clut2;
        this.clut4 = clut4;
        this.clut8 = clut8;
    }
}
