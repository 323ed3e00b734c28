package unnamed;

/** Something pending that can be called off. */
public interface Cancelable {
    void cancel();
}
