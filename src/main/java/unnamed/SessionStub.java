/*
 * Implements TrackerSession as an inert placeholder: nil UUID, disabled, priority 1, no tags,
 * listener calls ignored; only getStatus carries data, returning the ErrorCodeException2 passed to
 * the constructor.
 */
package unnamed;

import java.util.UUID;

public final class SessionStub implements TrackerSession {

    public final ErrorCodeException2 account;

    public SessionStub(ErrorCodeException2 errorCodeException2) {
        this.account = errorCodeException2;
    }

    @Override
    public final UUID getId() {
        return MediaConstants.NIL_UUID;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void addListener(SessionConfig s) {
    }

    @Override
    public final void removeListener(SessionConfig s) {
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public final boolean hasTag(String tag) {
        return false;
    }

    @Override
    public final ErrorCodeException2 getStatus() {
        return this.account;
    }

    @Override
    public final SessionError getSettings() {
        // Callers must handle null settings.
        return null;
    }
}
