package unnamed;

/**
 * Both methods return the same shared qe2.Z instance.
 */
public final class DefaultConfigProvider implements p40 {
    @Override
    public final dq2 a() {
        return qe2.Z;
    }

    @Override
    public final dq2 b() {
        return qe2.Z;
    }
}
