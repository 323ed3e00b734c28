package unnamed;

/** A paid promotion for an ad (My ads' promote sheet): price in KSh for a number of days. */
public final class PlanOption {
    public static final PlanParser PARSER = new PlanParser();

    public final int price;
    public final int days;
    /** The product id the promote request sends. */
    public final String id;
    public final String label;
    /** What it buys, e.g. "sponsored" or "featured". */
    public final String kind;

    public PlanOption(int price, int days, String id, String label, String kind) {
        this.price = price;
        this.days = days;
        this.id = id;
        this.label = label;
        this.kind = kind;
    }
}
