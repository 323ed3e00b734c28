package unnamed;

/** The owner a stream binding is made for (MultiplexListener's kind 14 keeps only the binding). */
public interface Host {
}
