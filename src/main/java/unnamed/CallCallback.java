package unnamed;

import java.io.IOException;

/**
 * Told when an HTTP call fails.
 */
public interface CallCallback {
    void onFailure(IOException e);
}
