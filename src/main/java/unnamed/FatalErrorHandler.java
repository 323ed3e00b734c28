/*
 * Completer whose failure handler always throws instead of returning a result.
 */
package unnamed;

public final class FatalErrorHandler extends Completer {
    @Override
    public final boolean handleFailure(Throwable th) {
        throw null;
    }
}
