package unnamed;

/** What a splitter splits on: a char matcher (CharSeparator) or a string (ClosedState). */
public interface Separator {
}
