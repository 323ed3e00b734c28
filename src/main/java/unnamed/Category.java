package unnamed;

/**
 * A Sella listing category: its slug (the key sent to the server), name and an optional emoji
 * prefix shown before the name.
 */
public final class Category {
    public final String slug;
    public final String name;
    public final String prefix;

    public Category(String slug, String name, String prefix) {
        this.slug = slug;
        this.name = name;
        this.prefix = prefix;
    }
}
