package unnamed;

import org.json.JSONObject;

/**
 * The row key of a cached find-people entry: kind 1 a phone contact (its "key"), kind 2 a
 * matched user (its contact "hash").
 */
public final class FindPeopleCallback implements ResultCallback9 {
    public final int kind;

    public FindPeopleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        JSONObject json = (JSONObject) item;
        return kind == 1 ? json.optString("key") : json.optString("hash");
    }
}
