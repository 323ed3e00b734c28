package unnamed;

/** An item with no order of its own: SortComparator kind 12 finds all of them equal. */
public final class EqualPriorityItem {
}
