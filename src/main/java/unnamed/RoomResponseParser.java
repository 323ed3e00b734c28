/*
 * Turns the room-create JSON into a RoomResponse.
 */
package unnamed;

import org.json.JSONObject;

/** Reads the room-create answer: "ok", "roomId" (or "id") and "error". */
public final class RoomResponseParser {
    private RoomResponseParser() {
    }

    public static RoomResponse parse(JSONObject json) {
        long id = json.optLong("roomId", json.optLong("id", 0L));
        Long roomId = id > 0 ? Long.valueOf(id) : null;
        String error = json.isNull("error") ? null : json.optString("error", null);
        // Without an "ok" field, success follows from a positive id: {"id":7} gives success with
        // roomId 7, {"roomId":0} failure with a null id.
        return new RoomResponse(json.optBoolean("ok", roomId != null), roomId, error);
    }
}
