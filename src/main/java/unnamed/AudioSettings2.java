package unnamed;

/** Audio attributes as an audio route is resolved with them (RenderConfig is one). */
public interface AudioSettings2 {
}
