package unnamed;

import java.io.Serializable;

// Stateless implementation: never signed in and ignores every message.
public final class NoOpSignInState implements SignInState2, Serializable {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final NoOpSignInState INSTANCE = new NoOpSignInState();

    @Override
    public final boolean isSignedIn() {
        return false;
    }

    @Override
    public final void onMessage(String message) {}
}
