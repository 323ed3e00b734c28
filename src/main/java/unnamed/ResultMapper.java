/*
 * Turns one input object into a result chosen by an int variant, or, when built with a
 * SessionServer, turns a get-item answer into a browser item. invoke casts the item to the type
 * its case expects. It then either derives a value (plain text from markup, a two-digit hex string
 * from a Byte, model objects read from a JSONObject) or applies a fixed text-style preset to a
 * TextStyleSpec. Both fields are final and invoke changes only the item it is given, so one
 * instance can be reused for many items. The caller that picks the variant must also supply the
 * matching item type.
 */
package unnamed;

import android.util.Log;


import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * One MapFunction whose behaviour is chosen by variant. Callers must pass the item type the case
 * casts to, or a ClassCastException follows. Cases 1 to 8 change the given TextStyleSpec in place
 * and return KotlinUnit.INSTANCE.
 */
public final class ResultMapper implements ResultCallback9 {
    /**
     * Selects the switch case in invoke and is ignored whenever server is set. Values 0 to 28 have
     * their own cases; any other value falls to the default, which reads handle as cases 25 and 26
     * do.
     */
    public final int variant;

    /** Library role: set when this maps a library answer for this server's browse requests. */
    public final SessionServer server;

    /**
     * Plain role: server stays null, so invoke dispatches on variant.
     */
    public ResultMapper(int variant) {
        this.variant = variant;
        this.server = null;
    }

    /** Maps a get-item answer (a MessageEnvelope) to the platform browser item, or null when it holds none. */
    public ResultMapper(SessionServer server, int variant) {
        this.variant = variant;
        this.server = server;
    }

    @Override
    public final Object invoke(Object item) {
        // The server role is checked first, so a mapper built with a server never reaches the
        // variant switch, whatever its variant.
        if (this.server != null) {
            MessageEnvelope envelope = (MessageEnvelope) item;
            // There are three ways to get null: no envelope, a nonzero result code, or a payload
            // that is not a MediaItem. Only a code of 0 with a MediaItem payload is converted.
            if (envelope == null || envelope.code != 0 || !(envelope.payload instanceof MediaItem)) {
                return null;
            }
            return MediaItemFactory.fromMediaItemAlt((MediaItem) envelope.payload, null);
        }
        int variant = this.variant;
        // Hoisted for cases 3 and 6, which both set a filled background.
        HighlightStyle filled = HighlightStyle.FILLED;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    // Strips HTML tags
                    String html = (String) item;
                    // The pattern removes every run from a '<' to the next '>', so '<b>Hi</b>
                    // there' becomes 'Hi there' and '1<2>3' becomes '13'. A '<' with no later '>'
                    // is kept. The pattern is compiled again on each call.
                    Pattern pattern = Pattern.compile("<[^>]+>");
                    String plain = pattern.matcher(html).replaceAll("");
                    return plain;
                }
            case 1:
                {
                    // Each style preset assigns a fresh TextEffects, so effects from a preset
                    // applied earlier never carry over. Plain fields a case leaves alone, such as
                    // backgroundMode here, keep whatever the spec already held.
                    TextStyleSpec style = (TextStyleSpec) item;
                    style.initialDelay = 0.12F;
                    style.defaultColor = "FFFFFF";
                    TextEffects effects = new TextEffects();
                    effects.dropShadow.enabled = true;
                    OutlineStyle outlineStyle = effects.stroke;
                    outlineStyle.enabled = true;
                    outlineStyle.colorHex = "000000";
                    outlineStyle.width = 0.05F;
                    style.effects = effects;
                    return unit;
                }
            case 2:
                {
                    TextStyleSpec style = (TextStyleSpec) item;
                    style.initialDelay = 0.1F;
                    style.defaultColor = "FF2D91";
                    TextEffects effects = new TextEffects();
                    GlowStyle outerGlowSpec = effects.outerGlow;
                    outerGlowSpec.enabled = true;
                    outerGlowSpec.colorHex = "FF2D91";
                    outerGlowSpec.opacity = 0.3F;
                    GlowStyle innerGlowSpec = effects.innerGlow;
                    innerGlowSpec.enabled = true;
                    innerGlowSpec.colorHex = "FFFFFF";
                    style.effects = effects;
                    return unit;
                }
            case 3:
                {
                    // Cases 3, 4 and 6 are the only presets that set backgroundMode and
                    // backgroundColor; case 4 uses HIGHLIGHT and the other two use FILLED.
                    TextStyleSpec style = (TextStyleSpec) item;
                    style.initialDelay = 0.055F;
                    style.defaultColor = "FFFFFF";
                    style.backgroundMode = filled;
                    style.backgroundColor = "FF2D91";
                    style.alignment = TextAlign.LEFT;
                    style.effects = new TextEffects();
                    return unit;
                }
            case 4:
                {
                    TextStyleSpec style = (TextStyleSpec) item;
                    style.initialDelay = 0.05F;
                    style.defaultColor = "FFFFFF";
                    style.backgroundMode = HighlightStyle.HIGHLIGHT;
                    style.backgroundColor = "000000";
                    style.effects = new TextEffects();
                    return unit;
                }
            case 5:
                {
                    // Case 5 alone sets no defaultColor, so the spec's earlier text color stays
                    // while the gradient overlay, bevel and drop shadow are switched on.
                    TextStyleSpec style = (TextStyleSpec) item;
                    style.initialDelay = 0.11F;
                    TextEffects effects = new TextEffects();
                    GradientOverlayFX gradientFx = effects.gradientOverlay;
                    gradientFx.on = true;
                    gradientFx.startHex = "FFE58A";
                    gradientFx.endHex = "B8860B";
                    effects.bevel.enabled = true;
                    effects.dropShadow.enabled = true;
                    style.effects = effects;
                    return unit;
                }
            case 6:
                {
                    TextStyleSpec style = (TextStyleSpec) item;
                    style.initialDelay = 0.07F;
                    style.defaultColor = "FFFFFF";
                    // Case 6 is the only preset that sets fontFamily, case 7 the only one that
                    // sets animationName, and case 8 the only one that sets letterSpacing.
                    style.fontFamily = "poppins";
                    style.backgroundMode = filled;
                    style.backgroundColor = "000000";
                    style.effects = new TextEffects();
                    return unit;
                }
            case 7:
                {
                    TextStyleSpec style = (TextStyleSpec) item;
                    style.initialDelay = 0.09F;
                    style.defaultColor = "FFFFFF";
                    style.animationName = "none";
                    TextEffects effects = new TextEffects();
                    OutlineStyle outlineStyle = effects.stroke;
                    outlineStyle.enabled = true;
                    outlineStyle.colorHex = "000000";
                    outlineStyle.width = 0.12F;
                    effects.dropShadow.enabled = true;
                    style.effects = effects;
                    return unit;
                }
            case 8:
                {
                    TextStyleSpec style = (TextStyleSpec) item;
                    style.initialDelay = 0.075F;
                    style.defaultColor = "FFF3B0";
                    style.letterSpacing = 0.08F;
                    TextEffects effects = new TextEffects();
                    effects.dropShadow.enabled = true;
                    style.effects = effects;
                    return unit;
                }
            case 9:
                {
                    Object[] args = new Object[1];
                    Byte value = (Byte) item;
                    args[0] = value;
                    // %02x prints two lowercase hex digits with a leading zero, so a Byte of 10
                    // gives '0a'. A negative Byte is printed as its unsigned value, so -1 gives
                    // 'ff'. Cases 14 and 18 do the same.
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
            case 10:
                {
                    Throwable error = (Throwable) item;
                    // Logs a fixed line only when DebugFlags enables the tag, then returns the
                    // unit value either way; case 11 works the same with its own message.
                    if (DebugFlags.isDebugEnabled("CXCP")) {
                        Log.d("CXCP", "setTorchIfRequired: torch control completed");
                    }
                    return unit;
                }
            case 11:
                {
                    Throwable error = (Throwable) item;
                    if (DebugFlags.isDebugEnabled("CXCP")) {
                        Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                    }
                    return unit;
                }
            case 12:
                {
                    SignalEvent event = (SignalEvent) item;
                    return unit;
                }
            case 13:
                {
                    Sticker event = (Sticker) item;
                    return unit;
                }
            case 14:
                {
                    Object[] args = new Object[1];
                    Byte value = (Byte) item;
                    args[0] = value;
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
            case 15:
                {
                    String value = (String) item;
                    // Cases 15 to 17 return the unit value without using the
                    // item.
                    return unit;
                }
            case 16:
                {
                    String value = (String) item;
                    return unit;
                }
            case 17:
                {
                    EditorLayer overlayItem = (EditorLayer) item;
                    return unit;
                }
            case 18:
                {
                    Object[] args = new Object[1];
                    Byte value = (Byte) item;
                    args[0] = value;
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
            case 19:
                {
                    JSONObject jSONObject = (JSONObject) item;
                    // optString yields an empty string when key is absent, so a ContactDetails can
                    // carry an empty key rather than null. phones and hashes are read with
                    // optJSONArray, which gives null when the field is missing or is not an array.
                    String key = jSONObject.optString("key");
                    String name = JsonStrings.optNullable(key, "name", jSONObject);
                    List phones = FollowerHandleCache.jsonArrayToStringList(jSONObject.optJSONArray("phones"));
                    List hashes = FollowerHandleCache.jsonArrayToStringList(jSONObject.optJSONArray("hashes"));
                    return new ContactDetails(key, name, phones, hashes);
                }
            case 20:
                {
                    JSONObject jSONObject = (JSONObject) item;
                    // Cases 20 and 23 return the same fixed string whatever the object holds.
                    return "meta";
                }
            case 21:
                {
                    JSONObject jSONObject = (JSONObject) item;
                    String handle = jSONObject.optString("handle");
                    // Unlike case 24, a missing photoPos stays null here.
                    String photoThumbUrl = JsonStrings.optStringOrNull("photoThumbUrl", jSONObject);
                    String photoPos = JsonStrings.optStringOrNull("photoPos", jSONObject);
                    return new HandleSuggestion(handle, photoThumbUrl, photoPos);
                }
            case 22:
                {
                    JSONObject jSONObject = (JSONObject) item;
                    // optString renders a numeric userId as text, so 42 becomes '42'; case 28
                    // instead reads userId as an int.
                    String userId = jSONObject.optString("userId");
                    return userId;
                }
            case 23:
                {
                    JSONObject jSONObject = (JSONObject) item;
                    return "meta";
                }
            case 24:
                {
                    JSONObject jSONObject = (JSONObject) item;
                    String handle = jSONObject.optString("handle");
                    String photoThumbUrl = JsonStrings.optStringOrNull("photoThumbUrl", jSONObject);
                    String photoPos = JsonStrings.optStringOrNull("photoPos", jSONObject);
                    // A missing photoPos falls back to '50% 50%', so every SuggestedPerson built
                    // here has a non-null position.
                    String position = photoPos == null ? "50% 50%" : photoPos;
                    // optInt gives 0 when followerCount is absent or not a number; for example,
                    // {"handle":"x"} yields a count of 0.
                    int followerCount = jSONObject.optInt("followerCount");
                    return new SuggestedPerson(followerCount, handle, photoThumbUrl, position);
                }
            case 25:
                {
                    JSONObject jSONObject = (JSONObject) item;
                    String handle = jSONObject.optString("handle");
                    return handle;
                }
            case 26:
                {
                    JSONObject jSONObject = (JSONObject) item;
                    String handle = jSONObject.optString("handle");
                    return handle;
                }
            case 27:
                {
                    JSONObject jSONObject = (JSONObject) item;
                    String handle = jSONObject.optString("handle");
                    boolean hasPhoto = jSONObject.has("photo");
                    String photoPos = null;
                    String photo;
                    // Empty strings count as missing
                    if (hasPhoto && !jSONObject.isNull("photo")) {
                        photo = jSONObject.optString("photo");
                        if (photo.length() <= 0) {
                            photo = null;
                        }
                    } else {
                        photo = null;
                    }
                    // photoPos follows the same rule: it starts as null and is set only when a
                    // non-empty value is found.
                    if (jSONObject.has("photoPos") && !jSONObject.isNull("photoPos")) {
                        String position = jSONObject.optString("photoPos");
                        if (position.length() > 0) {
                            photoPos = position;
                        }
                    }
                    return new ChatSearchHit(handle, photo, photoPos);
                }
            case 28:
                {
                    JSONObject jSONObject = (JSONObject) item;
                    // optInt returns 0 for a missing or non-numeric userId, so an absent id cannot
                    // be told apart from an id of 0.
                    int userId = jSONObject.optInt("userId");
                    String handle = JsonStrings.optStringOrNull("handle", jSONObject);
                    String name = JsonStrings.optStringOrNull("name", jSONObject);
                    String bio = JsonStrings.optStringOrNull("bio", jSONObject);
                    String photoThumbUrl = JsonStrings.optStringOrNull("photoThumbUrl", jSONObject);
                    String photoPos = JsonStrings.optStringOrNull("photoPos", jSONObject);
                    return new FollowerEntry(userId, handle, name, bio, photoThumbUrl, photoPos);
                }
            default:
                {
                    JSONObject jSONObject = (JSONObject) item;
                    // Any variant below 0 or above 28 lands here and returns the handle text,
                    // which is empty when absent.
                    String handle = jSONObject.optString("handle");
                    return handle;
                }
        }
    }
}
