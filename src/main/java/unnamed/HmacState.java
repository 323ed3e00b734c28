package unnamed;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A record ready to be logged: the built frame and the kind of record it is (1: segmenter
 * creation).
 */
public final class HmacState {
    public final ContentFrame frame;
    public final int kind;
    /** How urgently the record is sent: 0 when conditions are good, any other value at once. */
    public int priority;

    public HmacState(ContentFrame frame, int kind) {
        this.frame = frame;
        this.kind = kind;
    }

    /** The record as UTF-8 JSON: its kind, the frame's model type and the entry's fields. */
    public byte[] toBytes() {
        JSONObject json = new JSONObject();
        try {
            json.put("kind", this.kind);
            ContentFrame frame = this.frame;
            if (frame != null) {
                json.put("modelType", String.valueOf(frame.kind));
                LogRequest request = frame.request;
                if (request != null) {
                    json.put("inferenceCommonLogEvent", String.valueOf(request.inferenceCommonLogEvent));
                    json.put("imageInfo", String.valueOf(request.imageInfo));
                    json.put("detectorOptions", String.valueOf(request.detectorOptions));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
