/*
 * Checked exception carrying a message together with a CallerInfo detail, which stays readable
 * through a final field.
 */
package unnamed;

public final class FailureException extends Exception {
    public final CallerInfo detail;
    public FailureException(String message, CallerInfo detail) {
        super(message);
        this.detail = detail;
    }
}
