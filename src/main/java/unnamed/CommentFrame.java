/*
 * Holds a language, a description and a text, and passes the tag "COMM" to NamedValue; equals,
 * hashCode and toString all use these three fields.
 */
package unnamed;

import java.util.Objects;

/**
 * A comment frame.
 */
public final class CommentFrame extends NamedValue {

    public final String language;

    public final String description;

    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o == null || CommentFrame.class != o.getClass()) return false;
            CommentFrame commentFrame = (CommentFrame) o;
            // Calls equals on this frame's own description and language, so those two must be
            // non-null; only text is compared null-safely through Objects.equals.
            return this.description.equals(commentFrame.description) && this.language.equals(commentFrame.language) && Objects.equals(this.text, commentFrame.text);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from 527 and folds in language, then description, through combineStringHash with
        // 31; text adds its own hash, or 0 when it is null.
        int stringHash = StringHelpers.combineStringHash(StringHelpers.combineStringHash(527, language, 31), this.description, 31);
        String str = this.text;
        return stringHash + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.name + ": language=" + this.language + ", description=" + this.description + ", text=" + this.text;
    }
}
