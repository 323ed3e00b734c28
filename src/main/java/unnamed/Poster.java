package unnamed;

/** Runs posted work later, in order, on its own thread. */
public interface Poster {
    boolean post(Runnable work);
}
