/*
 * Applies one of many unrelated conversions to a single argument, picked by the kind fixed at
 * construction. JSON objects become message details, key or hash strings, safety sections or tip
 * sets; bytes become two-digit hex; map entries become URL-encoded pairs; dialog builders yield
 * field lists. Files, effects, clips and tracks are tested, and text payloads receive style
 * presets in place. invoke casts its argument to the type its branch expects, so a mismatched kind
 * and argument throw ClassCastException. In most branches a null argument throws
 * NullPointerException, and branches that only act return KotlinUnit.INSTANCE.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseMapper implements ResultCallback9 {
    public final int kind;

    /**
     * Values 0 to 28 have their own branches, with 5, 9 and 17 sharing one; any other value,
     * negative included, falls to the default caveat preset.
     */
    public ResponseMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p) {
        // Serves as a flag in the file branch and as the loop index in the tips branch.
        int i = 0;

        switch (this.kind) {
            case 0:
                JSONObject jo = (JSONObject) p;
                jo.getClass();
                String optString = jo.optString("hash");
                String l = DrawableFactory.checkedOptString(optString, "handle", jo);
                // Absent keys, explicit JSON nulls and empty strings all become null for
                // photoThumbUrl and photoPos, so MessageDetails gets either a real value or null.
                String optString2 = jo.has("photoThumbUrl") && !jo.isNull("photoThumbUrl") ? jo.optString("photoThumbUrl") : null;
                if (optString2 != null && optString2.length() <= 0) {
                    optString2 = null;
                }
                String optString3 = jo.has("photoPos") && !jo.isNull("photoPos") ? jo.optString("photoPos") : null;
                if (optString3 != null && optString3.length() <= 0) {
                    optString3 = null;
                }
                return new MessageDetails(optString, l, optString2, optString3);
            case 1:
                JSONObject o0 = (JSONObject) p;
                o0.getClass();
                String string = o0.optString("key");
                string.getClass();
                return string;
            case 2:
                JSONObject o02 = (JSONObject) p;
                o02.getClass();
                String string2 = o02.optString("hash");
                string2.getClass();
                return string2;
            case 3:
                Uri uri = (Uri) p;
                uri.getClass();
                // Only null-checks the Uri; the value itself is unused.
                return KotlinUnit.INSTANCE;
            case 4:
                Void ignored = (Void) p;
                // Ignores its argument and does no null check.
                return VoidResult.EMPTY;
            case 5:
            case 9:
            case 17:
                Object[] objArr = new Object[1];
                Byte b2 = (Byte) p;
                objArr[0] = b2;
                b2.byteValue();
                // Formatter treats a negative Byte as unsigned for %x, so 10 gives 0a and -1 gives
                // ff; byteValue above only unboxes, throwing on null.
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            case 6:
                ((List) p).getClass();
                return KotlinUnit.INSTANCE;
            case 7:
                File file = (File) p;
                file.getClass();
                // True only for a regular file for which Intrinsics.a over its name and
                // catalog.json returns false; directories always give false.
                if (file.isFile() && !Intrinsics.a(file.getName(), "catalog.json")) {
                    i = 1;
                }
                return Boolean.valueOf(i != 0);
            // Accepts only a non-null KotlinUnit and always answers TRUE.
            case 8:
                ((KotlinUnit) p).getClass();
                return Boolean.TRUE;
            case 10:
                MemberInfo member2 = (MemberInfo) p;
                member2.getClass();
                String str = member2.username;
                str.getClass();
                // Only the username is carried over; the other two slots stay null.
                return new MentionCandidate(str, null, null);
            case 11:
                Map.Entry entry = (Map.Entry) p;
                entry.getClass();
                String str2 = (String) entry.getKey();
                String str3 = (String) entry.getValue();
                try {
                    // Key and value are encoded separately, so the separators stay literal: key a
                    // b with value x&y gives a+b=x%26y.
                    return StringHelpers.concat(URLEncoder.encode(str2, "UTF-8"), "=", URLEncoder.encode(str3, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // Routes the checked exception out of invoke, which cannot declare it.
                    throw rethrow(e);
                }
            case 12:
                DialogBuilder receiver$0 = (DialogBuilder) p;
                receiver$0.getClass();
                return ListUtils.singletonList(DialogBuilder.addField(receiver$0, "Hi, is this still available?", 0, 3, 2));
            case 13:
                DialogBuilder receiver$02 = (DialogBuilder) p;
                receiver$02.getClass();
                // The list order is the order in which the four fields are built.
                return ListUtils.listOf(DialogBuilder.addField(receiver$02, "Your name", 0, 0, 6), DialogBuilder.addField(receiver$02, "Your phone number", 3, 0, 4), DialogBuilder.addField(receiver$02, "Your offer in KSh", 2, 0, 4), DialogBuilder.addField(receiver$02, "Anything to add (optional)", 0, 2, 2));
            case 14:
                DialogBuilder receiver$03 = (DialogBuilder) p;
                receiver$03.getClass();
                // Like kind 12, a one-field list; only the prompt text differs, and the numeric
                // arguments match.
                return ListUtils.singletonList(DialogBuilder.addField(receiver$03, "What is wrong with it? (optional)", 0, 3, 2));
            case 15:
                JSONObject jo2 = (JSONObject) p;
                jo2.getClass();
                String optString4 = jo2.optString("title");
                optString4.getClass();
                JSONArray optJSONArray = jo2.optJSONArray("tips");
                // Without a tips array the list stays EmptyList.INSTANCE.
                List list = EmptyList.INSTANCE;
                if (optJSONArray != null) {
                    // Capacity is the array length, but entries that are not JSON objects are
                    // skipped, so tips [{...}, 5, {...}] yields two Tips.
                    list = new ArrayList(optJSONArray.length());
                    int length = optJSONArray.length();
                    while (i < length) {
                        // optJSONObject yields null for non-object entries rather than throwing.
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            list.add(new Tip(JsonStrings.optStringOrNull("lead", optJSONObject), JsonStrings.optStringOrNull("text", optJSONObject)));
                        }
                        i++;
                    }
                }
                return new SafetySection(optString4, list);
            case 16:
                JSONObject jo3 = (JSONObject) p;
                jo3.getClass();
                String optString5 = jo3.optString("slug");
                // name is read through checkedOptString, as handle is in kind 0; a missing tips
                // array is still handed to readList.
                String l2 = DrawableFactory.checkedOptString(optString5, "name", jo3);
                return new TipSet(optString5, l2, JsonStrings.readList(jo3.optJSONArray("tips")));
            case 18:
                ((Resources) p).getClass();
                return Boolean.TRUE;
            case 19:
                CoroutineDelegate emitter = (CoroutineDelegate) p;
                emitter.getClass();
                CoroutineDelegate SENTINELT = new CoroutineDelegate();
                // Only bits 0 to 23 of this int are written. For example, 0x012345 goes out as
                // byte 0x01 and then short 0x2345, and any higher bits are dropped.
                int magic = (int) SENTINELT.size;
                // 24-bit length prefix followed by the payload
                emitter.writeByte((byte) ((magic >>> 16) & 255));
                emitter.writeShort((short) (magic & 0xFFFF));
                // The fresh delegate's bytes follow the three-byte prefix in emitter.
                emitter.write(SENTINELT);
                return KotlinUnit.INSTANCE;
            case 20:
                Effect effect = (Effect) p;
                effect.getClass();
                // True only when Intrinsics.a over the effect type and filter.look returns true.
                return Boolean.valueOf(Intrinsics.a(effect.type, "filter.look"));
            case 21:
                Clip clip = (Clip) p;
                clip.getClass();
                return Boolean.valueOf(Intrinsics.a(clip.meta.get("template"), "title"));
            case 22:
                Track track = (Track) p;
                track.getClass();
                boolean z = false;
                // True only for a TEXT track with no clips whose name passes Intrinsics.a against
                // Title.
                if (track.type == TrackType.TEXT && track.clips.isEmpty() && Intrinsics.a(track.name, "Title")) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 23:
                TextPayload td = (TextPayload) p;
                td.getClass();
                // Each preset starts with applyStyle on a font key and hex colours, then enables
                // and tunes a few effects. This method sets nothing else on the payload, so other
                // effects keep their state unless applyStyle changes them.
                TextStylePresets.applyStyle(td, "poppins", "FFFFFF", HighlightStyle.NONE, "000000");
                // Only the flag is set here, so the drop shadow keeps its current colour, opacity,
                // distance and blur.
                td.effects.dropShadow.enabled = true;
                return KotlinUnit.INSTANCE;
            case 24:
                TextPayload td2 = (TextPayload) p;
                td2.getClass();
                TextStylePresets.applyStyle(td2, "bebas", "FFF3B0", HighlightStyle.NONE, "000000");
                TextEffects textEffects = td2.effects;
                GradientOverlayFX gradientOverlayFX = textEffects.gradientOverlay;
                gradientOverlayFX.on = true;
                gradientOverlayFX.startHex = "FFE100";
                gradientOverlayFX.endHex = "FF3D00";
                gradientOverlayFX.angle = 90.0f;
                gradientOverlayFX.opacity = 1.0f;
                GlowStyle glowStyle = textEffects.outerGlow;
                glowStyle.enabled = true;
                glowStyle.colorHex = "FF6A00";
                glowStyle.opacity = 0.9f;
                glowStyle.blur = 0.22f;
                // Enables gradient overlay, outer glow and stroke together; the drop shadow is
                // left untouched.
                OutlineStyle outlineStyle = textEffects.stroke;
                outlineStyle.enabled = true;
                outlineStyle.colorHex = "5A0000";
                outlineStyle.width = 0.05f;
                return KotlinUnit.INSTANCE;
            case 25:
                TextPayload td3 = (TextPayload) p;
                td3.getClass();
                TextStylePresets.applyStyle(td3, "playfair", "FFD766", HighlightStyle.NONE, "000000");
                TextEffects textEffects2 = td3.effects;
                GradientOverlayFX gradientOverlayFX2 = textEffects2.gradientOverlay;
                gradientOverlayFX2.on = true;
                gradientOverlayFX2.startHex = "FFF2B0";
                gradientOverlayFX2.endHex = "C98A00";
                gradientOverlayFX2.angle = 90.0f;
                gradientOverlayFX2.opacity = 1.0f;
                BevelStyle bevelStyle = textEffects2.bevel;
                bevelStyle.enabled = true;
                bevelStyle.highlightHex = "FFFFFF";
                bevelStyle.shadowHex = "5A3B00";
                bevelStyle.opacity = 0.8f;
                bevelStyle.size = 0.07f;
                // Only enabled and opacity change, so the shadow keeps its existing colour,
                // distance, blur and angle.
                ShadowStyle shadowStyle = textEffects2.dropShadow;
                shadowStyle.enabled = true;
                shadowStyle.opacity = 0.6f;
                return KotlinUnit.INSTANCE;
            case 26:
                TextPayload td4 = (TextPayload) p;
                td4.getClass();
                // A black stroke of width 0.12, the widest any preset sets, paired with an opaque
                // black shadow.
                TextStylePresets.applyStyle(td4, "bebas", "FFE600", HighlightStyle.NONE, "000000");
                TextEffects textEffects3 = td4.effects;
                OutlineStyle outlineStyle2 = textEffects3.stroke;
                outlineStyle2.enabled = true;
                outlineStyle2.colorHex = "000000";
                outlineStyle2.width = 0.12f;
                ShadowStyle shadowStyle2 = textEffects3.dropShadow;
                shadowStyle2.enabled = true;
                shadowStyle2.colorHex = "000000";
                shadowStyle2.opacity = 1.0f;
                shadowStyle2.distance = 0.14f;
                shadowStyle2.blur = 0.0f;
                shadowStyle2.angle = 45.0f;
                return KotlinUnit.INSTANCE;
            case 27:
                TextPayload td5 = (TextPayload) p;
                td5.getClass();
                TextStylePresets.applyStyle(td5, "bodoni", "FFE9C4", HighlightStyle.NONE, "000000");
                TextEffects textEffects4 = td5.effects;
                // The only branch that switches an effect off, clearing any colour overlay left on
                // the payload.
                textEffects4.colorOverlay.enabled = false;
                ShadowStyle shadowStyle3 = textEffects4.dropShadow;
                shadowStyle3.enabled = true;
                shadowStyle3.colorHex = "D34E2A";
                shadowStyle3.opacity = 1.0f;
                shadowStyle3.distance = 0.12f;
                shadowStyle3.blur = 0.02f;
                shadowStyle3.angle = 135.0f;
                OutlineStyle outlineStyle3 = textEffects4.stroke;
                outlineStyle3.enabled = true;
                outlineStyle3.colorHex = "2B1B10";
                outlineStyle3.width = 0.04f;
                return KotlinUnit.INSTANCE;
            case 28:
                TextPayload td6 = (TextPayload) p;
                td6.getClass();
                TextStylePresets.applyStyle(td6, "poppins", "FFFFFF", HighlightStyle.NONE, "000000");
                TextEffects textEffects5 = td6.effects;
                // Uses innerShadow rather than dropShadow, setting only enabled, opacity and blur.
                ShadowStyle shadowStyle4 = textEffects5.innerShadow;
                shadowStyle4.enabled = true;
                shadowStyle4.opacity = 0.6f;
                shadowStyle4.blur = 0.08f;
                SatinStyle satinStyle = textEffects5.satin;
                satinStyle.enabled = true;
                satinStyle.colorHex = "FFFFFF";
                satinStyle.opacity = 0.35f;
                GlowStyle glowStyle2 = textEffects5.outerGlow;
                glowStyle2.enabled = true;
                glowStyle2.colorHex = "FFFFFF";
                glowStyle2.opacity = 0.45f;
                glowStyle2.blur = 0.12f;
                return KotlinUnit.INSTANCE;
            default:
                TextPayload td7 = (TextPayload) p;
                td7.getClass();
                TextStylePresets.applyStyle(td7, "caveat", "FFFFFF", HighlightStyle.NONE, "000000");
                // Distance 0.06 is the smallest drop-shadow offset any preset sets; colour and
                // angle are left as they are.
                ShadowStyle shadowStyle5 = td7.effects.dropShadow;
                shadowStyle5.enabled = true;
                shadowStyle5.opacity = 0.55f;
                shadowStyle5.blur = 0.14f;
                shadowStyle5.distance = 0.06f;
                return KotlinUnit.INSTANCE;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object propagates; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
