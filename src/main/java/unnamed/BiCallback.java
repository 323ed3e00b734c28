package unnamed;

/**
 * A callback with two arguments and a result: the same contract as Function2 (invoke/apply).
 */
public interface BiCallback extends Function2 {
}
