package unnamed;

/** A feature that can be switched on or off, and the version of the format it writes. */
public interface FeatureCheck {
    boolean isEnabled();

    int getFormatVersion();
}
