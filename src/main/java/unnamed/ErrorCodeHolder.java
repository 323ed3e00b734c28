package unnamed;

/**
 * Carries only a numeric code, which is handed to CodedException2.
 */
public final class ErrorCodeHolder extends CodedException2 {
    public ErrorCodeHolder(int code) {
        super(code);
    }
}
