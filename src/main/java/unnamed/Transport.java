package unnamed;

/** The encoding of an event payload, named (e.g. "proto" or "json"); equal when the names are. */
public final class Transport {
    public final String name;

    public Transport(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Transport && name.equals(((Transport) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
