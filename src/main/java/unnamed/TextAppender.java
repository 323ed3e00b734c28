package unnamed;

/** Appends one element of a joined list to a StringBuilder. */
public final class TextAppender {
    private TextAppender() {
    }

    /** Uses {@code transform} when given; text and characters go in as they are. */
    public static void appendElement(StringBuilder builder, Object element, ResultCallback9 transform) {
        if (transform != null) {
            builder.append((CharSequence) String.valueOf(transform.invoke(element)));
        } else if (element == null || element instanceof CharSequence) {
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
        } else {
            builder.append(String.valueOf(element));
        }
    }
}
