package unnamed;

/** The result, still to come, of handing a surface to the camera. */
public final class SurfaceFuture {
}
