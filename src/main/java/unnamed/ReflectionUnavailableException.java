package unnamed;

/** Thrown when a reflective call needs the Kotlin reflection library, which the app doesn't have. */
public class ReflectionUnavailableException extends Error {
    public ReflectionUnavailableException(String message) {
        super(message);
    }
}
