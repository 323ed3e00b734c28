/*
 * Turns one chat-message JSON object into a ChatMessage by reading each key in turn, building the
 * nested parts inline (buttons, link preview, reactions, match candidates, analytics card and
 * status preview) and then making one constructor call. Missing scalar keys fall back to org.json
 * defaults such as 0 or an empty string. Nullable keys are checked with has and isNull, so a
 * missing key and a JSON null both map to null. Array elements read with getJSONObject throw
 * JSONException when they are not objects, and that aborts the whole parse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChatMessageParser {

    public static ChatMessage parse(JSONObject json) throws JSONException {
        // optLong yields 0 when id or sender_id is missing or not numeric, so 0 cannot be told
        // apart from a missing key; body and created_at likewise become empty strings when
        // missing.
        long optLong = json.optLong("id");
        long optLong2 = json.optLong("sender_id");
        String optStringOrDefault = json.optString("body");
        String optStringOrDefault2 = JsonStrings.optStringOrDefault(optStringOrDefault, json, "status", "sent");
        String optStringOrDefault3 = json.optString("created_at");
        JSONArray optJSONArray = json.optJSONArray("buttons");
        ArrayList arrayList = null;
        // buttons stays null when the key is missing or is not an array. It becomes an empty list
        // when the array exists but every entry is dropped, so callers can tell the two cases
        // apart.
        if (optJSONArray != null) {
            IntRange miUtils = MathUtils2.range(0, optJSONArray.length());
            ArrayList arrayList2 = new ArrayList();

            IntRangeIterator u = (IntRangeIterator) miUtils.iterator();
            while (true) {
                if (!u.hasNext) {
                    break;
                }
                String optString = optJSONArray.optString(u.nextInt(), null);
                if (optString != null) {
                    arrayList2.add(optString);
                }
            }
            // Second pass keeps only the entries that Strings.isBlank rejects as blank.
            arrayList = new ArrayList();
            Iterator<String> it = arrayList2.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (!Strings.isBlank(next)) {
                    arrayList.add(next);
                }
            }
        }
        // The has/isNull guard gives null for both a missing key and "media_url": null, where a
        // bare optString would give an empty string. The Long fields below likewise tell a missing
        // value apart from 0.
        String str = (!json.has("media_url") || json.isNull("media_url")) ? null : json.optString("media_url");
        String optString2 = (!json.has("media_type") || json.isNull("media_type")) ? null : json.optString("media_type");
        String optString3 = (!json.has("media_name") || json.isNull("media_name")) ? null : json.optString("media_name");
        Long valueOf = (!json.has("media_size") || json.isNull("media_size")) ? null : Long.valueOf(json.optLong("media_size"));
        Long valueOf2 = (!json.has("media_duration_ms") || json.isNull("media_duration_ms")) ? null : Long.valueOf(json.optLong("media_duration_ms"));
        String optString4 = (!json.has("posterUrl") || json.isNull("posterUrl")) ? null : json.optString("posterUrl");
        JSONObject optJSONObject4 = json.optJSONObject("reply");
        ReplyInfo2 reply = optJSONObject4 != null ? ReplyInfoParser.parse(optJSONObject4) : null;
        // Only the number 1 sets these flags; a missing key defaults to 0, and any other number,
        // for example 2, gives false.
        boolean forwarded = json.optInt("forwarded", 0) == 1;
        boolean deletedForEveryone = json.optInt("deleted_for_everyone", 0) == 1;
        JSONObject optJSONObject3 = json.optJSONObject("linkPreview");
        ChatLinkPreview linkPreview;
        if (optJSONObject3 != null) {
            // url uses plain optString, so a preview without a url gets an empty string rather
            // than null.
            String optString5 = optJSONObject3.optString("url");
            String optString6 = JsonStrings.optStringOrNull("title", optJSONObject3);
            String optString7 = JsonStrings.optStringOrNull("description", optJSONObject3);
            String optString8 = JsonStrings.optStringOrNull("imageUrl", optJSONObject3);
            String optString9 = JsonStrings.optStringOrNull("domain", optJSONObject3);
            linkPreview = new ChatLinkPreview(optString5, optString6, optString7, optString8, optString9);
        } else {
            linkPreview = null;
        }
        JSONArray optJSONArray2 = json.optJSONArray("reactions");
        EmptyList emptyList = EmptyList.kind;
        List list2;
        // A missing reactions array yields the shared empty list, not null. Each element must be
        // an object, and a missing count reads as 0.
        if (optJSONArray2 != null) {
            IntRange miUtils2 = MathUtils2.range(0, optJSONArray2.length());
            ArrayList<ChatReaction> arrayList4 = new ArrayList<>(ListUtils.sizeHint(miUtils2, 10));
            list2 = arrayList4;
            IntRangeIterator u2 = (IntRangeIterator) miUtils2.iterator();
            while (true) {
                if (!u2.hasNext) {
                    break;
                }
                JSONObject jSONObject = optJSONArray2.getJSONObject(u2.nextInt());
                String optString10 = jSONObject.optString("emoji");

                int optInt = jSONObject.optInt("count");
                boolean optBoolean = jSONObject.optBoolean("mine");
                arrayList4.add(new ChatReaction(optInt, optString10, optBoolean));
            }
        } else {
            list2 = emptyList;
        }
        String optStringOrNull = JsonStrings.optStringOrNull("editedAt", json);
        JSONArray optJSONArray3 = json.optJSONArray("matches");
        ArrayList<MatchCandidate> arrayList5;
        // Unlike reactions, a missing matches array leaves this field null.
        if (optJSONArray3 != null) {
            IntRange miUtils3 = MathUtils2.range(0, optJSONArray3.length());
            arrayList5 = new ArrayList<>(ListUtils.sizeHint(miUtils3, 10));
            IntRangeIterator u3 = (IntRangeIterator) miUtils3.iterator();
            while (true) {
                if (!u3.hasNext) {
                    break;
                }
                JSONObject jSONObject2 = optJSONArray3.getJSONObject(u3.nextInt());
                String optString11 = jSONObject2.optString("handle");

                String optString12 = JsonStrings.optStringOrNull("name", jSONObject2);
                String optString13 = JsonStrings.optStringOrNull("photoThumbUrl", jSONObject2);
                String optStringOrNull2 = JsonStrings.optStringOrNull("photoPos", jSONObject2);
                Integer valueOf5 = (!jSONObject2.has("age") || jSONObject2.isNull("age")) ? null : Integer.valueOf(jSONObject2.optInt("age"));
                // photoPos falls back to "50% 50%" when the lookup returns null, and age stays
                // null unless it is present and not null.
                arrayList5.add(new MatchCandidate(optString11, optString12, optString13, optStringOrNull2 != null ? optStringOrNull2 : "50% 50%", valueOf5, JsonStrings.optStringOrNull("county", jSONObject2)));
            }
        } else {
            arrayList5 = null;
        }
        // stickerId is null unless it is present and not null; for example, "stickerId": 0 gives
        // 0, not null.
        Long valueOf3 = (!json.has("stickerId") || json.isNull("stickerId")) ? null : Long.valueOf(json.optLong("stickerId"));
        JSONObject optJSONObject2 = json.optJSONObject("analytics_card");
        AnalyticsCard analyticsCard;
        // The analytics card is null when the key is missing. When it is present, a missing
        // sections array gives the shared empty list, and a missing rows array gives that section
        // an empty row list.
        if (optJSONObject2 != null) {
            JSONArray optJSONArray4 = optJSONObject2.optJSONArray("sections");
            List sections;
            if (optJSONArray4 != null) {
                IntRange miUtils4 = MathUtils2.range(0, optJSONArray4.length());
                ArrayList arrayList7 = new ArrayList(ListUtils.sizeHint(miUtils4, 10));
                sections = arrayList7;
                IntRangeIterator u4 = (IntRangeIterator) miUtils4.iterator();
                while (true) {
                    if (!u4.hasNext) {
                        break;
                    }
                    JSONObject jSONObject3 = optJSONArray4.getJSONObject(u4.nextInt());
                    JSONArray optJSONArray5 = jSONObject3.optJSONArray("rows");
                    List rows;
                    if (optJSONArray5 != null) {
                        IntRange miUtils5 = MathUtils2.range(0, optJSONArray5.length());
                        ArrayList arrayList8 = new ArrayList();
                        rows = arrayList8;
                        IntRangeIterator u5 = (IntRangeIterator) miUtils5.iterator();
                        while (true) {
                            if (!u5.hasNext) {
                                break;
                            }
                            // A row that is not an array comes back null from optJSONArray and is
                            // skipped. Each kept row takes its first two entries, with empty
                            // strings as defaults: ["Views"] gives ("Views", ""), and
                            // ["a","b","c"] drops "c".
                            JSONArray optJSONArray6 = optJSONArray5.optJSONArray(u5.nextInt());
                            Pair2 h = optJSONArray6 == null ? null : new Pair2(optJSONArray6.optString(0, ""), optJSONArray6.optString(1, ""));
                            if (h != null) {
                                arrayList8.add(h);
                            }
                        }
                    } else {
                        rows = emptyList;
                    }
                    // optString falls back to an empty string, so a missing heading becomes "" and
                    // requireNonNull does not throw.
                    arrayList7.add(new AnalyticsSection(Objects.requireNonNull(jSONObject3.optString("heading")), rows));
                }
            } else {
                sections = emptyList;
            }
            analyticsCard = new AnalyticsCard(optJSONObject2.optString("title"), JsonStrings.optStringOrNull("date", optJSONObject2), sections, JsonStrings.optStringOrNull("footer", optJSONObject2));
        } else {
            analyticsCard = null;
        }
        Integer valueOf4 = (!json.has("statusId") || json.isNull("statusId")) ? null : Integer.valueOf(json.optInt("statusId"));
        JSONObject optJSONObject = json.optJSONObject("statusPreview");
        StatusPreview statusPreview;
        if (optJSONObject != null) {
            // Inside the preview, statusId is a plain int that defaults to 0, whereas the
            // top-level statusId stays null when missing; kind defaults to "photo".
            int optInt2 = optJSONObject.optInt("statusId");
            Integer valueOf6 = (!optJSONObject.has("ownerId") || optJSONObject.isNull("ownerId")) ? null : Integer.valueOf(optJSONObject.optInt("ownerId"));
            String optString14 = JsonStrings.optStringOrNull("ownerHandle", optJSONObject);
            String optString15 = optJSONObject.optString("kind", "photo");

            String optString16 = JsonStrings.optStringOrNull("thumbUrl", optJSONObject);
            String optString17 = JsonStrings.optStringOrNull("body", optJSONObject);
            String optString18 = JsonStrings.optStringOrNull("bgColor", optJSONObject);
            statusPreview = new StatusPreview(optInt2, valueOf6, optString14, optString15, optString16, optString17, optString18, JsonStrings.optStringOrNull("expiresAt", optJSONObject));
        } else {
            statusPreview = null;
        }
        // videoNote defaults to false; the two flags after the status preview are passed as false,
        // followed by a fixed int argument.
        boolean optBoolean2 = json.optBoolean("videoNote", false);
        boolean booleanValue = false;
        return new ChatMessage(optLong, optLong2, optStringOrDefault, optStringOrDefault2, optStringOrDefault3, arrayList, str, optString2, optString3, valueOf, valueOf2, optString4, reply, forwarded, deletedForEveryone, linkPreview, list2, optStringOrNull, arrayList5, analyticsCard, valueOf4, statusPreview, valueOf3, booleanValue, booleanValue, optBoolean2, 25165824);
    }
}
