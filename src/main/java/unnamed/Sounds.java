/*
 * Holds the two sound resources as a fixed array, primary first, then secondary.
 */
package unnamed;

public abstract class Sounds {
    public static final SoundResource[] entries = {SoundRes.primary, SoundRes.secondary};
}
