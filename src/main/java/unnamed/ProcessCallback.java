package unnamed;

/**
 * Told how a long job goes: results through the callback ring, and status text ("Uploading  ·
 * 40%") through update, which hands the text on the same way.
 */
public interface ProcessCallback extends ResultCallback9 {
    default void update(String text) {
        invoke(text);
    }
}
