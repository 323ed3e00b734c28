/*
 * An ApiException subtype that passes its code, cause and string to the parent.
 */
package unnamed;

public final class ServiceFailureException extends ApiException {
    public ServiceFailureException(int i, Exception cause, String str) {
        super(i, cause, str);
    }
}
