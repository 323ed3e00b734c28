package unnamed;

/**
 * One period of a media source, made by createPeriod and given back to releasePeriod.
 */
public interface MediaPeriod {
}
