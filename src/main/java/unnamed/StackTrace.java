package unnamed;

/**
 * The amount of stack a log statement asks to have attached; only its type is used, as the value
 * type of {@link LogFields#stackSize}.
 */
public final class StackTrace {
}
