package unnamed;

import org.json.JSONObject;

/**
 * Gives the cache key of one person saved in a cached list: kind 22 a follower (by user id), 29 a
 * handle search hit (by handle).
 */
public final class CacheCallback implements ResultCallback9 {
    public final int kind;

    public CacheCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dto) {
        JSONObject json = (JSONObject) dto;
        if (kind == 22) {
            return String.valueOf(json.optLong("userId"));
        }
        return json.optString("handle");
    }
}
