package unnamed;

/** Gives the encoder profiles a camera offers for each recording quality. */
public interface ProfileProvider {
    boolean hasProfile(int quality);

    /** The profiles for quality, or null when there are none. */
    ProfileSet getAll(int quality);
}
