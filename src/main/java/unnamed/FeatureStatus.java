package unnamed;

/** Whether a feature group is supported (SupportedFeature). */
public interface FeatureStatus {
}
