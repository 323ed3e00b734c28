package unnamed;

import android.os.Bundle;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/** Calls of API 34 and newer, in a class of their own so that older systems never load them. */
public final class BackApi {
    private BackApi() {
    }

    /** The per-word parts of a speech recognizer's results, or null when it gave none. */
    public static <T> ArrayList<T> getParcelableList(Bundle results, Class<T> type) {
        return results.getParcelableArrayList(SpeechRecognizer.RECOGNITION_PARTS, type);
    }

    /** Registers a back callback ahead of the activity's own, as popups need. */
    public static void registerCallback(android.window.OnBackInvokedDispatcher dispatcher,
                                        android.window.OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(android.window.OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    /** The value a prior register call returned, as the callback type. */
    public static android.window.OnBackInvokedCallback asCallback(Object callback) {
        return (android.window.OnBackInvokedCallback) callback;
    }
}
