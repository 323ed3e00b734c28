package unnamed;

/** One row of the updates list (see UpdatesAdapter.getItemViewType for the kinds). */
public abstract class RowItem {
}
