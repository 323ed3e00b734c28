package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A background fetch handed to a callback on the main thread; kind 22: the signed-in host's Live
 * earnings (an {@link EarningsSummary}, or null when the fetch failed).
 */
public final class RunnableAdapter implements Runnable {
    public final int kind;
    public final ResultCallback9 callback;

    public RunnableAdapter(int kind, ResultCallback9 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        JSONObject answer = LiveCallApi.request("/meetup/live/earnings", "GET", null);
        LiveCallApi.deliver(callback, answer != null && answer.optBoolean("ok") ? parse(answer) : null);
    }

    /**
     * Keys: held, available, paid (cents), sharePercent, holdDays, gifts [{id, sender {id, handle,
     * photoThumbUrl, photoPos}, gift, giftCode, quantity, netCents, status, at (ISO-8601), liveTitle}].
     */
    static EarningsSummary parse(JSONObject o) {
        ArrayList gifts = new ArrayList();
        JSONArray rows = o.optJSONArray("gifts");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject g = rows.optJSONObject(i);
            if (g == null) {
                continue;
            }
            gifts.add(new EarningsGift(g.optLong("id"), SocialUserParser.parseUser(g.optJSONObject("sender")),
                    g.optString("gift"), g.optString("giftCode"), g.optInt("quantity", 1), g.optLong("netCents"),
                    g.optString("status"), JsonStrings.optStringOrNull("at", g),
                    JsonStrings.optStringOrNull("liveTitle", g)));
        }
        return new EarningsSummary(o.optLong("held"), o.optLong("available"), o.optLong("paid"),
                o.optInt("sharePercent"), o.optInt("holdDays"), gifts);
    }
}
