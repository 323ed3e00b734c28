/*
 * Builds a PhotoEditState from a parsed JSON object by starting from a fresh state and overwriting
 * fields only where their keys are present. Crop and adjust values fall back to the fresh state's
 * own values, while retouch, layer transform, opacity, sticker and tag values fall back to fixed
 * constants. Layers whose entry is not an object, or whose kind names no OverlayType, are skipped
 * instead of failing the whole parse.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a photo-editor draft's state.json (as the editor's Save draft writes it) back into a
 * {@link PhotoEditState}. Missing keys keep the defaults of a fresh edit.
 */
public final class EditStateJson {
    private EditStateJson() {
    }

    public static PhotoEditState parse(JSONObject json) {
        PhotoEditState state = new PhotoEditState();
        JSONObject crop = json.optJSONObject("crop");
        if (crop != null) {
            CropState c = state.crop;
            c.left = (float) crop.optDouble("rectX", c.left);
            c.top = (float) crop.optDouble("rectY", c.top);
            c.width = (float) crop.optDouble("rectW", c.width);
            c.height = (float) crop.optDouble("rectH", c.height);
            c.rotation = crop.optInt("rot", c.rotation);
            c.flipHorizontal = crop.optBoolean("flipH", c.flipHorizontal);
            c.flipVertical = crop.optBoolean("flipV", c.flipVertical);
            try {
                // When the key is absent the current constant's own name is read back, so only a
                // name that matches no PhotoAspectRatio throws, and that case lands on ORIGINAL
                // rather than the previous value.
                c.aspectRatio = PhotoAspectRatio.valueOf(crop.optString("aspect", c.aspectRatio.name()));
            } catch (IllegalArgumentException unknown) {
                c.aspectRatio = PhotoAspectRatio.ORIGINAL;
            }
        }
        JSONObject adjust = json.optJSONObject("adjust");
        if (adjust != null) {
            Adjustments a = state.adjust;
            a.brightness = (float) adjust.optDouble("brightness", a.brightness);
            a.exposure = (float) adjust.optDouble("exposure", a.exposure);
            a.contrast = (float) adjust.optDouble("contrast", a.contrast);
            a.saturation = (float) adjust.optDouble("saturation", a.saturation);
            a.vibrance = (float) adjust.optDouble("vibrance", a.vibrance);
            a.temperature = (float) adjust.optDouble("temperature", a.temperature);
            a.tint = (float) adjust.optDouble("tint", a.tint);
            a.vignette = (float) adjust.optDouble("vignette", a.vignette);
            a.grain = (float) adjust.optDouble("grain", a.grain);
        }
        state.filterId = json.optString("filterId", state.filterId);
        state.filterIntensity = (float) json.optDouble("filterIntensity", state.filterIntensity);
        JSONObject retouch = json.optJSONObject("retouch");
        if (retouch != null) {
            // A present retouch object replaces the state's retouch whole, so each of its four
            // values that is missing becomes 0 instead of keeping the fresh default.
            state.retouch = new RetouchSpec((float) retouch.optDouble("smooth", 0.0), (float) retouch.optDouble("glow", 0.0),
                    (float) retouch.optDouble("clarity", 0.0), (float) retouch.optDouble("brighten", 0.0));
        }
        JSONArray layers = json.optJSONArray("layers");
        if (layers != null) {
            for (int i = 0; i < layers.length(); i++) {
                JSONObject l = layers.optJSONObject(i);
                if (l == null) {
                    continue;
                }
                OverlayType kind;
                try {
                    // A missing or unrecognised kind makes valueOf throw, and the layer is
                    // dropped.
                    kind = OverlayType.valueOf(l.optString("kind"));
                } catch (IllegalArgumentException unknown) {
                    continue;
                }
                JSONObject t = l.optJSONObject("t");
                // Without a t object the layer sits centred at (0.5, 0.5) with scale 1 and
                // rotation 0; a partial t fills each missing key with those same values.
                LayerTransform transform = t == null ? new LayerTransform(0.5f, 0.5f, 1f, 0f)
                        : new LayerTransform((float) t.optDouble("cx", 0.5), (float) t.optDouble("cy", 0.5),
                        (float) t.optDouble("scale", 1.0), (float) t.optDouble("rot", 0.0));
                JSONObject text = l.optJSONObject("text");
                JSONObject sticker = l.optJSONObject("sticker");
                JSONObject tag = l.optJSONObject("tag");
                // z defaults to the entry's array index, counted over all entries including
                // skipped ones: the third entry without z gets 2. A tag handle that is absent or
                // JSON null becomes null.
                state.layers.add(new EditorLayer(l.optString("id"), kind, transform, (float) l.optDouble("opacity", 1.0), l.optInt("z", i),
                        text != null ? StyleJson.parseText(text) : null,
                        sticker != null ? new StickerData(sticker.optString("value"), (float) sticker.optDouble("size", 0.2), null, 0L) : null,
                        tag != null ? new TagPayload(tag.optString("text"), tag.isNull("handle") ? null : tag.optString("handle", null),
                                (float) tag.optDouble("size", 0.05)) : null));
            }
        }
        return state;
    }
}
