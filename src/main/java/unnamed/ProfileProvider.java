package unnamed;

/** Gives the encoder profiles a camera offers for each recording quality. */
public interface ProfileProvider {
    /** A provider with no profiles. */
    ProfileProvider EMPTY = new ProfileProvider() {
        @Override
        public boolean hasProfile(int quality) {
            return false;
        }

        @Override
        public ProfileSet getAll(int quality) {
            return null;
        }
    };

    boolean hasProfile(int quality);

    /** The profiles for quality, or null when there are none. */
    ProfileSet getAll(int quality);
}
