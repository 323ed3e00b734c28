package unnamed;

/**
 * Receives a single result value.
 */
public interface ResultListener {
   void onResult(ResultValue resultValue);
}
