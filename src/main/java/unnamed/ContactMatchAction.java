package unnamed;

import org.json.JSONObject;

/**
 * Kind 0: reads one cached "contact_matches" row ({hash, handle, photoThumbUrl, photoPos}, as the
 * find-people screen stores them) back into a MessageDetails.
 */
public final class ContactMatchAction implements ResultCallback9 {
    public final int kind;

    public ContactMatchAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object row) {
        JSONObject json = (JSONObject) row;
        return new MessageDetails(json.optString("hash"), json.optString("handle"),
                JsonStrings.optStringOrNull("photoThumbUrl", json), JsonStrings.optStringOrNull("photoPos", json));
    }
}
