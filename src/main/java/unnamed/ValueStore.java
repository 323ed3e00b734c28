package unnamed;

/**
 * A stored value: data streams its current value and every later one; updateData runs transform on
 * the current value and stores what it returns (or returns the suspension marker).
 */
public interface ValueStore {
    ValueFlow getData();

    Object updateData(ApiCallback transform, SuspendLambdaBase continuation);
}
