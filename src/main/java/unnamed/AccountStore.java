package unnamed;

/** Holds the accounts a component works with. */
public interface AccountStore {
}
