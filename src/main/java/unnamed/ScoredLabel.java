package unnamed;

/** A label with a detail line and two scores (SortComparator kinds 17 and 18 rank by one of them). */
public final class ScoredLabel {
    public final String label;
    public final String detail;
    public final int primaryScore;
    public final int secondaryScore;

    public ScoredLabel(String label, String detail, int primaryScore, int secondaryScore) {
        this.label = label;
        this.detail = detail;
        this.primaryScore = primaryScore;
        this.secondaryScore = secondaryScore;
    }
}
