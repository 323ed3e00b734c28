package unnamed;

import java.util.Map;

/**
 * A versioned state action: it merges updates into a context (StateMerger), carries attributes
 * and metadata, answers typed lookups and can be switched off. Player listeners receive one as the
 * event's time stamp.
 */
public interface Action extends StateMerger {
    long version();

    Map attributes();

    Metadata3 metadata();

    Object get(ClassKey key);

    boolean isEnabled();
}
