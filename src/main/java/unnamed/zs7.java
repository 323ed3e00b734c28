package unnamed;

public final class zs7 implements r25 {
    public static final zs7 Y = new zs7();

    public final v25 X;

    public zs7() {
        ct7 initializer = new ct7();
        this.X = new v25(initializer);
    }

    // Reads the shared instance's value.
    public static void a() {
        ct7 holder = (ct7) Y.X.X;
    }

    @Override
    public final Object get() {
        return (ct7) X.X;
    }
}
