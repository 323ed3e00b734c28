package unnamed;

/** A measurement call (MeasurementTask) made through fo6: a() makes it, Y is when it was made. */
public abstract class em6 extends MeasurementTask {
    public final long Y;

    public em6(fo6 client, boolean reportErrors) {
        super(client, reportErrors);
        this.Y = timestamp;
    }

    /** Makes the call. */
    public abstract void a();

    @Override
    public final void execute() {
        a();
    }
}
