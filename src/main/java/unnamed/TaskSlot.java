package unnamed;

/** A slot of a task kept while it is suspended. */
public final class TaskSlot {
}
