/*
 * Declares a single no-argument operation, dismiss, with no result.
 */
package unnamed;

public interface Dismissable {
    void dismiss();
}
