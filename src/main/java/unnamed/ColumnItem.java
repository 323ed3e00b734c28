package unnamed;

/** An item of a column, at its position (SortComparator kind 3 orders columns by their first item). */
public final class ColumnItem {
    public final int position;

    /** Text-track role: the renderer, the track group and the track's index in it, the parameters, its support flags. */
    public final int rendererIndex;
    public final Shape group;
    public final SelectorParameters parameters;
    public final int support;

    public ColumnItem(int position) {
        this(-1, null, position, null, 0);
    }

    public ColumnItem(int rendererIndex, Shape group, int position, SelectorParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.position = position;
        this.parameters = parameters;
        this.support = support;
    }
}
