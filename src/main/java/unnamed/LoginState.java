package unnamed;

/** Where a biometric login stands; the plain states are in {@link LoginStates}. */
public class LoginState {
    public final String name;

    public LoginState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
