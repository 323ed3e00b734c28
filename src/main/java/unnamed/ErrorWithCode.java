/*
 * ApiException subtype that passes the causing exception and an integer status straight to its
 * superclass.
 */
package unnamed;

public final class ErrorWithCode extends ApiException {

    public ErrorWithCode(Exception error, int status) {
        super(error, status);
    }
}
