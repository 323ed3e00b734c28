package unnamed;

/**
 * Work run as one step (execute gives its result, or null) and a resolver that attaches the holder
 * of a value still to come (attach gives a label for it).
 */
public interface ValueListener {
    Object execute();

    Object attach(DeferredHolder completer);
}
