package unnamed;

/** The template an info bundle is built from, known by its id. */
public final class TemplateRef {
    public final int id;

    public TemplateRef(int id) {
        this.id = id;
    }
}
