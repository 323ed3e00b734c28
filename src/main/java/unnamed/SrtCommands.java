package unnamed;

/**
 * SRT stream settings: whether video is sent.
 */
public final class SrtCommands {
    public boolean videoDisabled;
}
