/*
 * Single-method interface for anything that can provide its SourceData.
 */
package unnamed;

public interface SourceProvider {
    SourceData getSource();
}
