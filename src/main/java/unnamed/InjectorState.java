package unnamed;

import org.json.JSONObject;

/** Receives a backend reply on the main thread: the HTTP status and the JSON body, or null. */
public interface InjectorState {
    void onResult(int status, JSONObject body);
}
