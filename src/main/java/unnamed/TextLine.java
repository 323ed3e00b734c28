/*
 * Immutable value for one line of text with its start and end times and its list of words;
 * equality, hashing and printing all use all four fields.
 */
package unnamed;

import java.util.ArrayList;

public final class TextLine {
    public final long endUs;
    public final long startUs;
    public final String text;
    public final ArrayList words;

    public TextLine(String str, long j, long j2, ArrayList arrayList) {
        this.text = str;
        this.startUs = j;
        this.endUs = j2;
        this.words = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextLine)) {
            return false;
        }
        TextLine textLine = (TextLine) obj;
        // Lines are equal only when text, both times and the word lists all match, and the words
        // are compared with the list's own equals.
        if (!this.text.equals(textLine.text) || this.startUs != textLine.startUs || this.endUs != textLine.endUs || !this.words.equals(textLine.words)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Text hash times 31 is combined with startUs and then endUs through
        // DrawableFactory.hashStep, and the words' hash is added last.
        return this.words.hashCode() + DrawableFactory.hashStep(DrawableFactory.hashStep(this.text.hashCode() * 31, 31, this.startUs), 31, this.endUs);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Line(text=");
        sb.append(this.text);
        sb.append(", startUs=");
        sb.append(this.startUs);
        DrawableFactory.appendAll(sb, ", endUs=", this.endUs, ", words=");
        sb.append(this.words);
        sb.append(")");
        return sb.toString();
    }
}
