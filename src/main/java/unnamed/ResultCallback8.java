/*
 * Callback with a single method that receives an EmojiLoadCallback.
 */
package unnamed;

public interface ResultCallback8 {
    void onResult(EmojiLoadCallback emojiLoadCallback);
}
