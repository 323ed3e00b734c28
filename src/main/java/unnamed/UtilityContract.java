package unnamed;

/** Marks a holder of static parsing helpers. */
public interface UtilityContract {
}
