package unnamed;

/** Work a session runs on its player for one connected controller. */
public interface ControllerPlayerTask {
    void run(PlayerWrapper player, ControllerInfo controller);
}
