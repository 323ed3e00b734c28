/*
 * Converts text styling between org.json objects and TextPayload with its TextEffects. parseText
 * reads every field with a fallback, turns unknown enum names into a fixed default instead of an
 * error, and fills a fresh TextEffects only from the effect sub-objects present. textToJson writes
 * every core field and every effect, adding tracking and curve only when non-zero and the bubble
 * and highlight keys only under a condition. The glow and shadow helpers serve both directions.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StyleJson {
    /**
     * Builds a new GlowStyle; colour, opacity and blur fall back on the given style's values when
     * their keys are missing, so the caller's current style acts as the default. requireNonNull
     * throws if optString yields null.
     */
    public static GlowStyle parseGlow(JSONObject jsonObject, GlowStyle glowStyle) {
        return new GlowStyle(jsonObject.optBoolean(""), Objects.requireNonNull(jsonObject.optString("hex", glowStyle.colorHex)), (float) jsonObject.optDouble("", glowStyle.opacity), (float) jsonObject.optDouble("", glowStyle.blur));
    }

    /**
     * Same pattern for ShadowStyle: colour, angle, opacity, distance (key dist) and blur each
     * default to the matching value of the style passed in.
     */
    public static ShadowStyle parseShadow(JSONObject jsonObject, ShadowStyle shadowStyle) {
        return new ShadowStyle(jsonObject.optBoolean(""), Objects.requireNonNull(jsonObject.optString("hex", shadowStyle.colorHex)), (float) jsonObject.optDouble("", shadowStyle.angle), (float) jsonObject.optDouble("", shadowStyle.opacity), (float) jsonObject.optDouble("dist", shadowStyle.distance), (float) jsonObject.optDouble("", shadowStyle.blur));
    }

    /**
     * Reads one text payload; no key is required, so an empty object yields a payload built from
     * defaults, such as size 0.09, font poppins, stroke width 0, background 000000, alignment
     * CENTER and bubble none.
     */
    public static TextPayload parseText(JSONObject jsonObject) {
        Object placement;
        String text = jsonObject.optString("text");
        String colorHex = JsonStrings.optStringOrDefault(text, jsonObject, "color", "FFFFFF");
        Object alignResult;
        // valueOf needs an exact constant name, so any other string throws; the catch turns that
        // into a Failure and the line after picks CENTER. An absent align key reads as CENTER's
        // own name and parses straight back to CENTER.
        try {
            String alignName = jsonObject.optString("align", TextAlign.CENTER.name());
            // getClass() serves only as a null check on the name.
            alignName.getClass();
            alignResult = TextAlign.valueOf(alignName);
        } catch (Throwable error) {
            alignResult = new Failure(error);
        }
        TextAlign textAlign = (TextAlign) (alignResult instanceof Failure ? TextAlign.CENTER : alignResult);
        Object highlightResult;
        try {
            String highlightName = jsonObject.optString("", HighlightStyle.NONE.name());
            highlightName.getClass();
            highlightResult = HighlightStyle.valueOf(highlightName);
        } catch (Throwable error) {
            highlightResult = new Failure(error);
        }
        HighlightStyle highlightStyle = (HighlightStyle) (highlightResult instanceof Failure ? HighlightStyle.NONE : highlightResult);
        String backgroundHex = jsonObject.optString("bgHex", "000000");
        String strokeHex = JsonStrings.optStringOrDefault(backgroundHex, jsonObject, "strokeHex", "000000");
        // Absent numbers read as 0 stroke width and 0.09 size; the size key carries the payload's
        // sizeFraction when written by textToJson.
        float strokeWidth = (float) jsonObject.optDouble("strokeW", 0.0d);
        float size = (float) jsonObject.optDouble("size", 0.09d);
        String font = jsonObject.optString("font", "poppins");
        font.getClass();
        // The effects object is optional; when absent, textEffects keeps whatever the TextEffects
        // constructor sets.
        JSONObject effectsJson = jsonObject.optJSONObject("");
        // Created before parsing so that its constructor values serve as fallbacks for the shadow
        // and glow effects below.
        TextEffects textEffects = new TextEffects();
        if (effectsJson != null) {
            JSONObject strokeJson = effectsJson.optJSONObject("stroke");
            if (strokeJson != null) {
                boolean strokeEnabled = strokeJson.optBoolean("");
                String strokeColor = strokeJson.optString("hex", "000000");
                strokeColor.getClass();
                float outlineWidth = (float) strokeJson.optDouble("", 0.06d);
                Object placementResult;
                try {
                    // Placement uses the same exact-name parse, falling back on OUTSIDE.
                    String placementName = strokeJson.optString("pos", OutlinePlacement.OUTSIDE.name());
                    placementName.getClass();
                    placementResult = OutlinePlacement.valueOf(placementName);
                } catch (Throwable error) {
                    placementResult = new Failure(error);
                }
                if (placementResult instanceof Failure) {
                    placement = OutlinePlacement.OUTSIDE;
                } else {
                    placement = placementResult;
                }
                // Unlike shadows and glows, the stroke's fallbacks are fixed literals, not the
                // constructor's stroke: colour 000000, width 0.06, last argument 1.0.
                textEffects.stroke = new OutlineStyle(strokeEnabled, strokeColor, outlineWidth, (OutlinePlacement) placement, (float) strokeJson.optDouble("", 1.0d));
            }
            JSONObject innerShadowJson = effectsJson.optJSONObject("innerShadow");
            if (innerShadowJson != null) {
                // Missing keys inside innerShadow keep the constructor's inner shadow values, via
                // the style passed to parseShadow.
                textEffects.innerShadow = parseShadow(innerShadowJson, textEffects.innerShadow);
            }
            JSONObject innerGlowJson = effectsJson.optJSONObject("innerGlow");
            if (innerGlowJson != null) {
                textEffects.innerGlow = parseGlow(innerGlowJson, textEffects.innerGlow);
            }
            JSONObject satinJson = effectsJson.optJSONObject("satin");
            if (satinJson != null) {
                // Satin also uses literal defaults: colour 000000, then 0.45, 30.0, distance 0.12
                // and 0.14 in constructor order.
                textEffects.satin = new SatinStyle(satinJson.optBoolean(""), Objects.requireNonNull(satinJson.optString("hex", "000000")), (float) satinJson.optDouble("", 0.45d), (float) satinJson.optDouble("", 30.0d), (float) satinJson.optDouble("dist", 0.12d), (float) satinJson.optDouble("", 0.14d));
            }
            JSONObject overlayJson = effectsJson.optJSONObject("colorOverlay");
            if (overlayJson != null) {
                textEffects.colorOverlay = new ColorOverlayStyle(overlayJson.optBoolean(""), Objects.requireNonNull(overlayJson.optString("hex", "")), (float) overlayJson.optDouble("", 1.0d));
            }
            JSONObject gradientJson = effectsJson.optJSONObject("gradOverlay");
            if (gradientJson != null) {
                // The gradient's last two numbers default to 90.0 and 1.0.
                textEffects.gradientOverlay = new GradientOverlayFX(gradientJson.optBoolean(""), gradientJson.optString("", ""), JsonStrings.optStringOrDefault(gradientJson.optString("", ""), gradientJson, "", ""), (float) gradientJson.optDouble("", 90.0d), (float) gradientJson.optDouble("", 1.0d));
            }
            JSONObject outerGlowJson = effectsJson.optJSONObject("outerGlow");
            if (outerGlowJson != null) {
                textEffects.outerGlow = parseGlow(outerGlowJson, textEffects.outerGlow);
            }
            JSONObject dropShadowJson = effectsJson.optJSONObject("dropShadow");
            if (dropShadowJson != null) {
                textEffects.dropShadow = parseShadow(dropShadowJson, textEffects.dropShadow);
            }
            JSONObject bevelJson = effectsJson.optJSONObject("bevel");
            if (bevelJson != null) {
                // Bevel defaults are literals too: FFFFFF for the first colour, 000000 handed to
                // optStringOrDefault for the second, then 0.8, 135.0 and 0.06.
                textEffects.bevel = new BevelStyle(bevelJson.optBoolean(""), bevelJson.optString("", "FFFFFF"), JsonStrings.optStringOrDefault(bevelJson.optString("", "FFFFFF"), bevelJson, "", "000000"), (float) bevelJson.optDouble("", 0.8d), (float) bevelJson.optDouble("", 135.0d), (float) bevelJson.optDouble("", 0.06d));
            }
        }
        // A missing bubble key reads as none.
        String bubble = jsonObject.optString("bubble", "none");
        String bubbleHex = JsonStrings.optStringOrDefault(bubble, jsonObject, "bubbleHex", "FFFFFF");
        // Tracking and curve default to 0, matching textToJson, which writes them only when
        // non-zero.
        float tracking = (float) jsonObject.optDouble("tracking", 0.0d);
        float curve = (float) jsonObject.optDouble("curve", 0.0d);
        String highlightHex = jsonObject.optString("hlHex", "");
        highlightHex.getClass();
        return new TextPayload(text, colorHex, textAlign, highlightStyle, backgroundHex, strokeHex, strokeWidth, size, font, textEffects, bubble, bubbleHex, tracking, curve, highlightHex, 16384);
    }

    /**
     * Inverse of parseGlow, writing enabled, colour, opacity and blur. JSONObject.put throws
     * JSONException for a NaN or infinite double, so a style holding one cannot be written.
     */
    public static JSONObject glowToJson(GlowStyle glowStyle) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("", glowStyle.enabled);
        json.put("hex", glowStyle.colorHex);
        json.put("", glowStyle.opacity);
        json.put("", glowStyle.blur);
        return json;
    }

    /**
     * Inverse of parseShadow, with distance under dist; the same JSONException rule holds for
     * non-finite numbers.
     */
    public static JSONObject shadowToJson(ShadowStyle shadowStyle) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("", shadowStyle.enabled);
        json.put("hex", shadowStyle.colorHex);
        json.put("", shadowStyle.angle);
        json.put("", shadowStyle.opacity);
        json.put("dist", shadowStyle.distance);
        json.put("", shadowStyle.blur);
        return json;
    }

    /**
     * Writes the payload in full: core fields, then the effects object with every effect present
     * whether enabled or not, then the optional keys. Any error, including a JSONException from a
     * non-finite number, is rethrown unchanged through sneakyThrow, so the method declares no
     * checked exception.
     */
    public static JSONObject textToJson(TextPayload textPayload) {
        JSONObject json = new JSONObject();
        try {
            // Fails fast with NullPointerException on a null payload before any key is written.
            textPayload.getClass();
            String highlightHex = textPayload.highlightHex;
            json.put("text", textPayload.text);
            json.put("color", textPayload.colorHex);
            // Enums are stored by name(), the form parseText feeds to valueOf.
            json.put("align", textPayload.align.name());
            json.put("", textPayload.background.name());
            json.put("bgHex", textPayload.backgroundHex);
            json.put("strokeHex", textPayload.strokeHex);
            json.put("strokeW", textPayload.strokeWidth);
            json.put("size", textPayload.sizeFraction);
            json.put("font", textPayload.fontId);
            TextEffects textEffects = textPayload.effects;
            textEffects.getClass();
            JSONObject effectsJson = new JSONObject();
            JSONObject strokeJson = new JSONObject();
            strokeJson.put("", textEffects.stroke.enabled);
            strokeJson.put("hex", textEffects.stroke.colorHex);
            strokeJson.put("", textEffects.stroke.width);
            strokeJson.put("pos", textEffects.stroke.placement.name());
            strokeJson.put("", textEffects.stroke.opacity);
            effectsJson.put("stroke", strokeJson);
            effectsJson.put("innerShadow", shadowToJson(textEffects.innerShadow));
            effectsJson.put("innerGlow", glowToJson(textEffects.innerGlow));
            JSONObject satinJson = new JSONObject();
            satinJson.put("", textEffects.satin.enabled);
            satinJson.put("hex", textEffects.satin.colorHex);
            satinJson.put("", textEffects.satin.opacity);
            satinJson.put("", textEffects.satin.angle);
            satinJson.put("dist", textEffects.satin.distance);
            satinJson.put("", textEffects.satin.size);
            effectsJson.put("satin", satinJson);
            JSONObject overlayJson = new JSONObject();
            overlayJson.put("", textEffects.colorOverlay.enabled);
            overlayJson.put("hex", textEffects.colorOverlay.colorHex);
            overlayJson.put("", textEffects.colorOverlay.opacity);
            effectsJson.put("colorOverlay", overlayJson);
            JSONObject gradientJson = new JSONObject();
            gradientJson.put("", textEffects.gradientOverlay.on);
            gradientJson.put("", textEffects.gradientOverlay.startHex);
            gradientJson.put("", textEffects.gradientOverlay.endHex);
            gradientJson.put("", textEffects.gradientOverlay.angle);
            gradientJson.put("", textEffects.gradientOverlay.opacity);
            effectsJson.put("gradOverlay", gradientJson);
            effectsJson.put("outerGlow", glowToJson(textEffects.outerGlow));
            effectsJson.put("dropShadow", shadowToJson(textEffects.dropShadow));
            JSONObject bevelJson = new JSONObject();
            bevelJson.put("", textEffects.bevel.enabled);
            bevelJson.put("", textEffects.bevel.highlightHex);
            bevelJson.put("", textEffects.bevel.shadowHex);
            bevelJson.put("", textEffects.bevel.opacity);
            bevelJson.put("", textEffects.bevel.angle);
            bevelJson.put("", textEffects.bevel.size);
            effectsJson.put("bevel", bevelJson);
            json.put("", effectsJson);
            if (!Intrinsics.a(textPayload.bubble, "none")) {
                json.put("bubble", textPayload.bubble);
                json.put("bubbleHex", textPayload.bubbleHex);
            }
            if (textPayload.tracking != 0.0f) {
                json.put("tracking", textPayload.tracking);
            }
            if (textPayload.curve != 0.0f) {
                json.put("curve", textPayload.curve);
            }
            if (!Intrinsics.a(highlightHex, "")) {
                json.put("hlHex", highlightHex);
            }
            return json;
        } catch (Throwable error) {
            // sneakyThrow never returns; the throw here only tells the compiler this path ends.
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check at run time and the original throwable leaves as
        // is, checked or not.
        throw (T) thrown;
    }
}
