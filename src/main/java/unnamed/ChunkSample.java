package unnamed;

/**
 * One upcoming media chunk of a track, as a track selection's update() is given them.
 */
public interface ChunkSample {
}
