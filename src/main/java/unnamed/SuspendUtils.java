package unnamed;

public abstract class SuspendUtils {

    // Tries a non-blocking put first and falls back to a blocking run when it reports failure
    public static final Object awaitResult(ChannelSink block, Object param) {
        Object result = block.tryPut(param);
        // Any result other than a Marker counts as success, and Unit is returned in its place.
        if (!(result instanceof Marker)) {
            return KotlinUnit.INSTANCE;
        }
        BlockingSendTask task = new BlockingSendTask(block, param, null, 4);
        return ((ResultHolder) AsyncRunner2.runBlocking(EmptyContext.INSTANCE, task)).value;
    }
}
