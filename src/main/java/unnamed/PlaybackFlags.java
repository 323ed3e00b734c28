/*
 * Holds a mutable counter and two flags, starting at zero and false.
 */
package unnamed;

public final class PlaybackFlags {

    public int count = 0;

    public boolean pending = false;

    public boolean enabled = false;

}
