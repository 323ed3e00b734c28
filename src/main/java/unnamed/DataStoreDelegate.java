package unnamed;

/** Holds the one store made for a file name; instance is set once, under lock. */
public final class DataStoreDelegate {
    public final String name;
    /** Gives the migrations for a Context. */
    public final MultiActionCallback produceMigrations;
    public final DispatchContext scope;
    public final Object lock = new Object();
    public volatile Object instance;

    public DataStoreDelegate(String name, MultiActionCallback produceMigrations, DispatchContext scope) {
        this.name = name;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
