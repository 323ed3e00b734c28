package unnamed;

import android.content.Intent;

/**
 * Takes an intent handed on to it, for example a new intent an activity received.
 */
public interface IntentReceiver {
    void onIntent(Intent intent);
}
