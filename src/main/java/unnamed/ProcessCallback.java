package unnamed;

/**
 * Told how a long job goes: results through invoke, and status text ("Uploading  ·
 * 40%") through update, which hands the text to invoke too.
 */
public interface ProcessCallback extends ResultCallback9 {
    default void update(String text) {
        invoke(text);
    }
}
