package unnamed;

/** Takes the result of a finished operation. */
public interface hw2 {
    void b(Object result);
}
