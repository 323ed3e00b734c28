package unnamed;

/**
 * Builds a {@link LiveConfig}; every value starts unset (-9223372036854775807L for times,
 * -3.4028235E38f for speeds), so the player's defaults apply.
 */
public final class LiveConfigBuilder {
    public long targetOffsetMs = -9223372036854775807L;
    public long minOffsetMs = -9223372036854775807L;
    public long maxOffsetMs = -9223372036854775807L;
    public float minPlaybackSpeed = -3.4028235E38f;
    public float maxPlaybackSpeed = -3.4028235E38f;
}
