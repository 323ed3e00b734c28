package unnamed;

/** Counts the images its readers closed (Z, under the lock X) and handles each closed image (f). */
public abstract class bb3 {
    public final Object X = new Object();
    public int Z;

    public abstract void f(ImageProxy2 image);
}
