/*
 * Immutable holder for one EditorConfig, set once when it is built.
 */
package unnamed;

public final class ConfigHolder4 {

    public final EditorConfig config;

    public ConfigHolder4(EditorConfig config) {
        this.config = config;
    }
}
