package unnamed;

/** A finished piece of work whose result can be read. */
public interface ResultSource {
    Object getResult();
}
