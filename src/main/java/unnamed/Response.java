package unnamed;

/**
 * Reference to a session acquired ahead of use; onStart lets it go. NONE holds nothing.
 */
public interface Response {
    Response NONE = () -> { };

    void onStart();
}
