package unnamed;

/**
 * Something that reports which kind it is.
 */
public interface KindProvider {
    int getKind();
}
