package unnamed;

/** The service a ComponentHolder holds: a DefaultComponentService or a ContinuationKey. */
public interface ComponentService {
}
