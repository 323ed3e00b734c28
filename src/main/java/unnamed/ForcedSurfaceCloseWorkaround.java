package unnamed;

/**
 * Devices with a surface quirk: surfaces are closed whenever a capture session ends.
 */
public final class ForcedSurfaceCloseWorkaround implements SurfaceCloseWorkaround {
}
