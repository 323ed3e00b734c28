package unnamed;

/** How a renderer is configured when it is enabled (tunneling and offload switches). */
public interface RendererSettings {
}
