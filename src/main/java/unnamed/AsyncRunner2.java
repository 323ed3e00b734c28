package unnamed;

/**
 * The rate-limit period of a log statement: the value type of LogFields.ratelimitPeriod.
 */
public final class AsyncRunner2 {
}
