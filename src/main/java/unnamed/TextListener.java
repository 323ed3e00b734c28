package unnamed;

/**
 * Receives a piece of text.
 */
public interface TextListener {
    void onText(String text);
}
