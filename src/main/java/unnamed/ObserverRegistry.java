package unnamed;

public interface ObserverRegistry {
    String getName();
    void addListener(FutureCallback21 callback);
    void removeListener(FutureCallback21 callback);
}
