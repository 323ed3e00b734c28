package unnamed;

public interface ReadySource {
    Source3 getSource();

    boolean isReady();
}
