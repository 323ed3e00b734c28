/*
 * Converts a timeline project model to and from org.json objects: a project holds tracks, tracks
 * hold clips, and clips carry effects, masks, keyframe tracks, audio, transform and overlay data.
 * Parsing goes down the tree: parseProject calls parseTrack, which calls parseClip, which calls
 * parseKeyframeTrack for clip and effect keyframes. Serialization mirrors it, from projectToJson
 * to trackToJson to clipToJson to keyframeTrackToJson. The parsers fill every missing key with a
 * default and replace unknown enum names with a fixed constant. The writers leave out many keys
 * that hold default values, and the parsers' defaults restore them. No state is shared between
 * calls, and failures are rethrown unchanged through maybeRethrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holding only static methods, so it is used as a namespace and never as an
 * instance.
 */
public abstract class ProjectJson {


    /**
     * 从 JSONObject 解析出 Project。缺字段一律填默认值。
     */
    public static Project parseProject(JSONObject j) {
        // Any Throwable from here on, including a checked JSONException from getJSONObject, leaves
        // through maybeRethrow with its original type.
        try {
            // The fallback argument is evaluated before optString runs, so a UUID is generated on
            // every call even when "id" is present. A missing id becomes "p_", then the current
            // time in milliseconds, then a UUID fragment from Strings.prefix.
            String id = j.optString("id", "p_" + System.currentTimeMillis() + "_" + Strings.prefix(6, UUID.randomUUID().toString()));
            Project p = new Project(
                    id,
                    StringUtils.optStringOrDefault(id, j, "name", "Project"),
                    j.optInt("schema", 1),
                    j.optInt("frameRate", 30),
                    j.optLong("durationUs", 0),
                    1992);
            // createdAt/updatedAt 仅非零时透传。
            long createdAt = j.optLong("createdAt", 0);
            // A stored 0 counts the same as a missing key, so the timestamp the constructor set
            // stays in place.
            if (createdAt != 0) p.createdAt = createdAt;
            long updatedAt = j.optLong("updatedAt", 0);
            if (updatedAt != 0) p.updatedAt = updatedAt;

            // optJSONObject returns null both for a missing key and for a value that is not an
            // object, so either case leaves the canvas as the constructor built it.
            JSONObject cj = j.optJSONObject("canvas");
            if (cj != null) {
                // 枚举名非法时回落到默认值。
                PhotoAspectRatio aspect;
                // valueOf throws IllegalArgumentException for a name that is not a constant, such
                // as "portrait" in the wrong case. The Throwable catch turns that into the default
                // ratio.
                try {
                    aspect = PhotoAspectRatio.valueOf(cj.optString("aspect", PhotoAspectRatio.PORTRAIT_9_16.name()));
                } catch (Throwable e) {
                    aspect = PhotoAspectRatio.PORTRAIT_9_16;
                }
                // Without a "canvas" object, p.canvas keeps the constructor's value. projectToJson
                // reads p.canvas with no null check, so p.canvas must never be null.
                p.canvas = new ProjectCanvas(
                        cj.optInt("w", 1080),
                        cj.optInt("h", 1920),
                        aspect,
                        cj.optString("bg", "000000"));
            }

            // As with canvas, a "settings" value that is not an object leaves p.settings as the
            // constructor built it. The doubles are narrowed to float, so very precise volume
            // values lose precision.
            JSONObject s = j.optJSONObject("settings");
            // The same holds for p.settings. inUs and outUs stay null unless the key exists. has() is
            // also true for an explicit JSON null, which optLong then reads as 0, not null.
            if (s != null)
                p.settings = new ProjectSettings(s.optBoolean("ripple", false),
                        s.optBoolean("snap", true),
                        s.optLong("coverUs", 0),
                        s.optLong("playheadUs", 0),
                        s.has("inUs") ? s.optLong("inUs") : null,
                        s.has("outUs") ? s.optLong("outUs") : null,
                        (float) s.optDouble("master", 1.0),
                        (float) s.optDouble("duck", 0.0));
            // Each track is parsed fully, clips included, before the next one starts. A non-object
            // element makes getJSONObject throw, which aborts the whole project parse rather than
            // skipping that track.
            JSONArray trs = j.optJSONArray("tracks");
            if (trs != null)
                for (int ti = 0; ti < trs.length(); ti++)
                    p.tracks
                    .add(parseTrack(Objects.requireNonNull(trs.getJSONObject(ti))));
            // 项目级标尺/节拍点。
            JSONArray mks = j.optJSONArray("markers");
            // Markers keep the order of the JSON array. Nothing is sorted here, and any reordering
            // is left to normalize.
            if (mks != null)
                for (int mi = 0; mi < mks.length(); mi++) {
                    // A non-object marker entry throws JSONException and ends the parse, unlike
                    // ramp entries in parseClip, which are skipped.
                    JSONObject mo = mks.getJSONObject(mi);
                    // optString with no fallback gives "" for a missing label, so label is never
                    // null when it is passed on.
                    String label = mo.optString("label");
                    p.markers
                    .add(new BeatMarker(
                            mo.optString("id", "m_" + Strings.prefix(8, UUID.randomUUID().toString())),
                            mo.optLong("t", 0),
                            label,
                            StringUtils.optStringOrDefault(label, mo, "color", "FF2D91"),
                            mo.optBoolean("beat", false)));
                }
            // schema 固定为 1。
            p.schema = 1;
            // normalize runs only after tracks, markers, canvas, settings and the forced schema
            // are all in place, so it sees the complete project.
            p.normalize();
            return p;
        } catch (Throwable e) {
            // maybeRethrow never returns, and the throw keyword only tells the compiler that this
            // path ends here.
            throw maybeRethrow(e);
        }
    }

    /**
     * Builds one clip from its JSON object. Every optional part (source, transform, audio,
     * animation, overlays, transitions) is read only when its key holds an object.
     */
    public static Clip parseClip(JSONObject o) {
        try {
            // An id is generated for each clip that has none, so parsing the same id-less JSON
            // twice gives two different ids.
            String id = o.optString("id", "c_" + Strings.prefix(8, UUID.randomUUID().toString()));
            ElementType kind;
            try {
                // Unknown or misspelled kinds fall back to PHOTO rather than failing the clip.
                kind = ElementType.valueOf(o.optString("kind", ElementType.PHOTO.name()));
            } catch (Throwable e) {
                kind = ElementType.PHOTO;
            }
            BlendMode2 blend;
            try {
                blend = BlendMode2.valueOf(o.optString("blend", BlendMode2.NORMAL.name()));
            } catch (Throwable e) {
                blend = BlendMode2.NORMAL;
            }
            // The optional parts below replace a field only when their key is present. Otherwise
            // the constructor's value stays. clipToJson reads c.transform, c.audio and c.animation without null
            // checks, so this constructor must supply them.
            Clip c = new Clip(id, kind,
                    /* source 默认 null，随后覆写 */ null, o.optLong("inUs", 0), o.optLong("outUs", 0), o.optLong("startUs", 0),
                    o.optLong("endUs", 0), (float) o.optDouble("speed", 1.0), o.optBoolean("reversed", false),
                    null, (float) o.optDouble("opacity", 1.0),
                    blend,
                    null,
                    67102212);

            // Without a "source" object, c.source stays null, and clipToJson then writes no
            // "source" key.
            JSONObject so = o.optJSONObject("source");
            if (so != null) {
                MediaKind2 type;
                try {
                    // An unknown media type name falls back to IMAGE. Width, height, duration and
                    // rotation default to 0 when their keys are missing.
                    type = MediaKind2.valueOf(so.optString("type", MediaKind2.IMAGE.name()));
                } catch (Throwable e) {
                    type = MediaKind2.IMAGE;
                }
                // optString without a fallback returns "" for a missing uri, so requireNonNull
                // does not reject a missing key. A clip with no "source" keeps c.source null, and
                // clipToJson then writes no source.
                c.source = new SourceRef(Objects.requireNonNull(so.optString("uri")),
                        type,
                        so.optInt("w", 0), so.optInt("h", 0),
                        so.optLong("durUs", 0), so.optInt("rot", 0),
                        Objects.requireNonNull(so.optString("name", "")));
            }

            // Ramp points are stored as an array of two-number arrays, the same shape clipToJson
            // writes. For example, [[0,1],[0.5,2],"x",[1]] yields two points: the string and the
            // one-element array are skipped.
            JSONArray rampArr = o.optJSONArray("ramp");
            if (rampArr != null) {
                for (int i = 0; i < rampArr.length(); i++) {
                    JSONArray pair = rampArr.optJSONArray(i);
                    if (pair == null || pair.length() < 2)
                        continue;
                    // A non-numeric x reads as 0.0 and a non-numeric y as 1.0, because those are
                    // the optDouble fallbacks.
                    c.ramp.add(new RampPoint((float) pair.optDouble(0, 0.0), (float) pair.optDouble(1, 1.0)));
                }
            }
            JSONObject tf = o.optJSONObject("transform");
            if (tf != null) {
                JSONObject crop = tf.optJSONObject("crop");
                // orient 容错：非数值/缺失→0；用 mod360+360%360 归一化到 [0,360)。
                int _oRaw = tf.optInt("orient", 0) % 360;
                // The result always lies in 0 to 359. clipToJson writes it only when it is
                // nonzero, and a missing key reads back as 0.
                int _oNorm = (_oRaw + 360) % 360;
                // Centre defaults to 0.5/0.5 and scale to 1.0. A missing crop object gives the
                // full rectangle 0, 0, 1, 1, the same values the per-key fallbacks produce.
                c.transform = new OffsetSettings((float) tf.optDouble("cx", 0.5),
                        (float) tf.optDouble("cy", 0.5),
                        (float) tf.optDouble("scale", 1.0),
                        (float) tf.optDouble("rot", 0.0),
                        tf.optBoolean("flipH", false), tf.optBoolean("flipV", false),
                        new CropRect(crop != null ? (float) crop.optDouble("x", 0.0) : 0f,
                                crop != null ? (float) crop.optDouble("y", 0.0) : 0f,
                                crop != null ? (float) crop.optDouble("w", 1.0) : 1f,
                                crop != null ? (float) crop.optDouble("h", 1.0) : 1f),
                        _oNorm);
            }
            JSONObject aud = o.optJSONObject("audio");
            if (aud != null) {
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // gives a null link. Only a real value is passed to optString.
                String detachRef = aud.isNull("detachedFrom") ? null
                        : aud.optString("detachedFrom", null);
                // Every field falls back to a neutral value: volume 1.0, no fades, EQ bands 0.0,
                // compression 0.0, filters off and an empty effect chain.
                c.audio = new AudioSettings((float) aud.optDouble("vol", 1.0),
                        aud.optBoolean("muted", false),
                        aud.optLong("fadeInUs", 0), aud.optLong("fadeOutUs", 0),
                        detachRef,
                        (float) aud.optDouble("eqLow", 0.0),
                        (float) aud.optDouble("eqMid", 0.0),
                        (float) aud.optDouble("eqHigh", 0.0),
                        aud.optBoolean("nr", false),
                        (float) aud.optDouble("comp", 0.0),
                        aud.optBoolean("lim", false),
                        Objects.requireNonNull(aud.optString("fx", "")));
            }
            // Missing enter, loop or exit names stay null, because the fallback passed to
            // optString is null. clipToJson then skips those keys.
            JSONObject an = o.optJSONObject("anim");
            // A clip without "anim" keeps the animation the constructor set, and clipToJson needs
            // that object to be non-null.
            if (an != null)
                c.animation = new ClipAnimation(an.optLong("enterUs", 0), an.optLong("exitUs", 0),
                        an.optString("enter", null), an.optString("loop", null), an.optString("exit", null));

            JSONArray fa = o.optJSONArray("effects");
            if (fa != null)
                for (int i = 0; i < fa.length(); i++) {
                    // A non-object entry in "effects" throws and ends parsing of the whole clip.
                    JSONObject fo = fa.getJSONObject(i);
                    Effect f = new Effect(
                            fo.optString("id", "e_" + Strings.prefix(8, UUID.randomUUID().toString())),
                            Objects.requireNonNull(fo.optString("type", "unknown")),
                            null,
                            null,
                            fo.optBoolean("enabled", true),
                            fo.optInt("order", 0),
                            null,
                            null,
                            460);
                    // 标签区间可选。
                    if (fo.has("startUs"))
                        f.startUs = fo.optLong("startUs");
                    // Effect bounds stay null unless their key is present. An explicit JSON null
                    // under the key is read by optLong as 0, not as null.
                    if (fo.has("endUs"))
                        f.endUs = fo.optLong("endUs");
                    // Each numeric parameter is narrowed to float. A value that cannot be read as
                    // a number, such as "abc", is stored as 0.0 instead of failing.
                    JSONObject params = fo.optJSONObject("params");
                    if (params != null) {
                        Iterator<String> keys = params.keys();
                        while (keys.hasNext()) {
                            String k = keys.next();
                            // Keys come out in the order JSONObject.keys yields them, and repeated
                            // parses put them into f.params in that same order.
                            f.params.put(k, (float) params.optDouble(k, 0.0));
                        }
                    }
                    // 字符串参数。
                    JSONObject sparams = fo.optJSONObject("sparams");
                    // String parameters are kept as text through optString, so a number stored
                    // here arrives as its string form.
                    if (sparams != null) {
                        Iterator<String> keys = sparams.keys();
                        while (keys.hasNext()) {
                            String k = keys.next();
                            f.stringParams.put(k, sparams.optString(k));
                        }
                    }

                    // 数值关键帧轨(有才解析)。
                    JSONArray kfArr = fo.optJSONArray("keyframes");
                    // Effect keyframe tracks go through the same parser as clip keyframes, so they
                    // are sorted by the same comparator.
                    if (kfArr != null)
                        for (int ki = 0; ki < kfArr.length(); ki++)
                            f.keyframes
                            .add(parseKeyframeTrack(Objects.requireNonNull(kfArr.getJSONObject(ki))));
                    c.effects.add(f);
                }
            // Masks keep their array order. Their params go into a new LinkedHashMap, which keeps
            // them in the order keys() returns them.
            JSONArray ma = o.optJSONArray("masks");
            if (ma != null)
                for (int i = 0; i < ma.length(); i++) {
                    JSONObject mo = ma.getJSONObject(i);
                    MaskLayer m = new MaskLayer(
                            mo.optString("id", "m_" + Strings.prefix(8, UUID.randomUUID().toString())),
                            Objects.requireNonNull(mo.optString("type", "circle")),
                            new LinkedHashMap<>());
                    JSONObject params = mo.optJSONObject("params");
                    if (params != null) {
                        Iterator<String> keys = params.keys();
                        while (keys.hasNext()) {
                            String k = keys.next();
                            m.params.put(k, (float) params.optDouble(k, 0.0));
                        }
                    }
                    c.masks.add(m);
                }
            // Clip-level keyframe tracks are parsed after the effects. A non-object entry here
            // throws like the other array loops.
            JSONArray kfs = o.optJSONArray("keyframes");
            if (kfs != null)
                for (int i = 0; i < kfs.length(); i++)
                    c.keyframes
                    .add(parseKeyframeTrack(Objects.requireNonNull(kfs.getJSONObject(i))));
            // isNull is false only when the key exists with a non-null value, so a missing or null
            // linkGroup leaves the constructor's value.
            if (!o.isNull("linkGroup"))
                c.linkGroup = o.optString("linkGroup", null);
            // text/tag/shape 可空：缺字段时不赋值。
            JSONObject txt = o.optJSONObject("text");
            // Text style parsing is handed to StyleJson, whose output clipToJson passes back
            // through StyleJson.textToJson.
            if (txt != null)
                c.text = StyleJson.parseText(txt);
            JSONObject sti = o.optJSONObject("sticker");
            // The constant 8 passed to the constructor is not read from JSON, and clipToJson never
            // writes it.
            if (sti != null)
                c.sticker = new StickerData(
                        (float) sti.optDouble("size", 0.22),
                        8,
                        Objects.requireNonNull(sti.optString("value", "\u2B50")),
                        sti.isNull("image") ? null : sti.optString("image"));
            JSONObject tg = o.optJSONObject("tag");
            if (tg != null)
                c.tag = new TagPayload(
                        Objects.requireNonNull(tg.optString("text")),
                        tg.isNull("handle") ? null : tg.optString("handle"),
                        (float) tg.optDouble("size", 0.55));
            JSONObject sh = o.optJSONObject("shape");
            if (sh != null) {
                String shapeType = Objects.requireNonNull(sh.optString("type", "path"));
                ArrayList<Float> points = new ArrayList<>();
                // Points are one flat list of numbers, not pairs. Each entry that cannot be read
                // as a number becomes 0.0, so the list length always matches the JSON array
                // length.
                JSONArray pa = sh.optJSONArray("pts");
                if (pa != null)
                    for (int i = 0; i < pa.length(); i++)
                        points.add((float) pa.optDouble(i, 0.0));
                String stroke = Objects.requireNonNull(sh.optString("stroke", "FF2D91"));
                float w = (float) sh.optDouble("width", 0.012);
                // optString with no fallback yields "" for a missing fill. A value that
                // Strings.isNullOrBlank accepts is stored as null, and clipToJson then writes no
                // "fill".
                String fillResolved = sh.optString("fill");
                String fill = Strings.isNullOrBlank(fillResolved) ? null : fillResolved;
                c.shape = new EffectInstance(shapeType, points, stroke, w, fill);
            }
            // 单侧过渡：有才解析。
            JSONObject tr = o.optJSONObject("transition");
            // The outgoing transition is read from the key "transition", not "transitionOut",
            // matching what clipToJson writes. Its duration defaults to 500_000 and its type to
            // "dissolve".
            if (tr != null)
                c.transitionOut = new Transition(
                        tr.optLong("durUs", 500_000L),
                        Objects.requireNonNull(tr.optString("type", "dissolve")));
            // 入场过渡：与 transition 相同的解析格式。
            JSONObject tri = o.optJSONObject("transitionIn");
            // Parsed the same way as the outgoing transition, but a clip may have either one, both
            // or neither.
            if (tri != null)
                c.transitionIn = new Transition(
                        tri.optLong("durUs", 500_000L),
                        Objects.requireNonNull(tri.optString("type", "dissolve")));
            // Every meta value is stored as a string, so a number such as 3 comes back as "3".
            JSONObject meta = o.optJSONObject("meta");
            if (meta != null) {
                Iterator<String> keys = meta.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    c.meta.put(k, meta.optString(k));
                }
            }
            return c;
        } catch (Throwable e) {
            throw maybeRethrow(e);
        }
    }

    /**
     * Reads one animated property and its keys. Unlike the other parsers, it declares
     * JSONException instead of wrapping its body in the rethrow helper.
     */
    public static KeyframeTrack parseKeyframeTrack(JSONObject o) throws JSONException {
        KeyframeTrack t = new KeyframeTrack(Objects.requireNonNull(o.optString("prop", "opacity")));
        JSONArray ka = o.optJSONArray("keys");
        if (ka != null) {
            // 逐点读；ease-in/out(ei/eo)透传。
            for (int i = 0; i < ka.length(); i++) {
                // A non-object key entry makes getJSONObject throw, which aborts this track and
                // the clip or effect that holds it.
                JSONObject ko = ka.getJSONObject(i);

                Easing interp;
                try {
                    // An unknown interpolation name falls back to LINEAR. The easing-in and
                    // easing-out values default to 0.0.
                    interp = Easing.valueOf(ko.optString("interp", Easing.LINEAR.name()));
                } catch (Throwable e) {
                    interp = Easing.LINEAR;
                }

                t.keys
                .add(new Keyframe(
                        ko.optLong("t", 0),
                        (float) ko.optDouble("v", 0.0),
                        Objects.requireNonNull(interp),
                        (float) ko.optDouble("ei", 0.0),
                        (float) ko.optDouble("eo", 0.0)));
            }
        }
        // 多于一个关键帧时排序。
        if (t.keys.size() > 1)
            ListUtils.sortWith(t.keys, new KeyframeComparator(22));
        // Keys are sorted by KeyframeComparator when there are two or more, so the list may not
        // follow the input array order. keyframeTrackToJson then writes the sorted order.
        return t;
    }

    /**
     * An unknown track type falls back to PHOTO. Clips are added in array order, each through
     * parseClip.
     */
    public static Track parseTrack(JSONObject o) throws JSONException {
        TrackType type;
        try {
            type = TrackType.valueOf(o.optString("type", TrackType.PHOTO.name()));
        } catch (Throwable e) {
            type = TrackType.PHOTO;
        }
        // The final argument 512 is a fixed constructor value that is never read from or written
        // to JSON.
        Track t = new Track(
                o.optString("id", "t_" + Strings.prefix(8, UUID.randomUUID().toString())),
                type,
                Objects.requireNonNull(o.optString("name", "Track")),
                o.optInt("order", 0),
                o.optBoolean("locked", false),
                o.optBoolean("hidden", false),
                o.optBoolean("muted", false),
                o.optBoolean("solo", false),
                o.optBoolean("collapsed", false),
                512);
        // A missing or non-array "clips" value gives a track with no clips rather than an error.
        JSONArray ca = o.optJSONArray("clips");
        if (ca != null)
            for (int i = 0; i < ca.length(); i++)
                t.clips
                .add(parseClip(Objects.requireNonNull(ca.getJSONObject(i))));
        return t;
    }

    // ===================== 序列化 =====================

    public static JSONObject projectToJson(Project p) {
        // A null project fails at once with NullPointerException, before any object is built.
        Objects.requireNonNull(p);
        JSONObject o = new JSONObject();
        try {
            o.put("id", p.id);
            o.put("name", p.name);
            o.put("schema", p.schema);
            o.put("frameRate", p.frameRate);
            o.put("durationUs", p.durationUs);
            // Both timestamps are written even when zero. parseProject ignores zeros, so the
            // constructor's value takes their place on the next read.
            o.put("createdAt", p.createdAt);
            o.put("updatedAt", p.updatedAt);
            JSONObject cj = new JSONObject();
            // Canvas and settings are read with no null checks, so both must be set. parseProject
            // keeps the constructor's values when their keys are missing.
            cj.put("w", p.canvas.width);
            cj.put("h", p.canvas.height);
            cj.put("aspect", p.canvas.aspect.name());
            cj.put("bg", p.canvas.backgroundHex);
            o.put("canvas", cj);
            JSONObject s = new JSONObject();
            s.put("ripple", p.settings.ripple);
            s.put("snap", p.settings.snap);
            s.put("coverUs", p.settings.coverUs);
            s.put("playheadUs", p.settings.playheadUs);
            // Writing inUs and outUs only when they are non-null lets parseProject's has() checks
            // bring back null for unset bounds.
            if (p.settings.inUs != null)
                s.put("inUs", p.settings.inUs);
            if (p.settings.outUs != null)
                s.put("outUs", p.settings.outUs);

            s.put("master", p.settings.masterVolume);
            // Ducking is written only when nonzero, and a missing "duck" parses back as 0.0, so
            // the value survives a write and read.
            if (p.settings.ducking != 0f)
                s.put("duck", p.settings.ducking);
            o.put("settings", s);
            JSONArray ta = new JSONArray();
            // Tracks are written in list order. Any exception from a clip inside a track ends the
            // whole serialization.
            for (Track t : p.tracks)
                ta.put(trackToJson(t));
            o.put("tracks", ta);
            // 项目级标尺/节拍点，恒写（空列表也写）。
            JSONArray ma = new JSONArray();
            // Each marker writes all five fields, including an empty label, so parseProject sees
            // the same values it would default to.
            for (BeatMarker m : p.markers) {
                JSONObject mo = new JSONObject();
                mo.put("id", m.id);
                mo.put("t", m.timeUs);
                mo.put("label", m.label);
                mo.put("color", m.colorHex);
                mo.put("beat", m.beat);
                ma.put(mo);
            }
            o.put("markers", ma);
            return o;
        } catch (Throwable e) {
            throw maybeRethrow(e);
        }
    }

    /**
     * Writes one clip. Required keys always appear, while optional parts are written only when
     * they are set or differ from the parser's defaults.
     */
    public static JSONObject clipToJson(Clip c) {
        Objects.requireNonNull(c);
        JSONObject o = new JSONObject();
        try {
            o.put("id", c.id);
            // Enum fields are stored by name(), so a constant that is later renamed makes
            // parseClip fall back to its default.
            o.put("kind", c.kind.name());
            o.put("inUs", c.sourceInUs);
            o.put("outUs", c.sourceOutUs);
            o.put("startUs", c.startUs);
            o.put("endUs", c.endUs);
            o.put("speed", c.speed);
            o.put("opacity", c.opacity);
            o.put("blend", c.blend.name());
            // reversed is written only when true, and parseClip defaults a missing key to false.
            if (c.reversed)
                o.put("reversed", true);
            if (!c.ramp.isEmpty()) {
                JSONArray ra = new JSONArray();
                for (RampPoint pt : c.ramp)
                    ra.put(new JSONArray().put(pt.x).put(pt.y));
                o.put("ramp", ra);
            }
            // The outgoing transition is stored under "transition", the key parseClip reads into
            // transitionOut.
            if (c.transitionOut != null) { // 单侧过渡：仅有才写(无→不出键)。
                JSONObject tr = new JSONObject();
                tr.put("type", c.transitionOut.type);
                tr.put("durUs", c.transitionOut.durationUs);
                o.put("transition", tr);
            }
            if (c.transitionIn != null) { // 入场过渡：同样有才写。
                JSONObject tr = new JSONObject();
                tr.put("type", c.transitionIn.type);
                tr.put("durUs", c.transitionIn.durationUs);
                o.put("transitionIn", tr);
            }
            if (c.source != null) {
                JSONObject so = new JSONObject();
                so.put("uri", c.source.uri);
                so.put("type", c.source.type.name());
                so.put("w", c.source.naturalWidth);
                so.put("h", c.source.naturalHeight);
                so.put("durUs", c.source.naturalDurationUs);
                so.put("rot", c.source.rotationDeg);
                // An empty source name is left out, and parseClip's fallback "" restores it.
                if (c.source.name.length() > 0) {
                    // 空名跳过不写，解析回默认空串。
                    so.put("name", c.source.name);
                }
                o.put("source", so);
            }
            // The transform is dereferenced without a null check, so every clip must have c.transform set.
            OffsetSettings t = c.transform;
            {
                // flipX and flipY are written under flipH and flipV, and rotation under rot, which
                // are the keys parseClip reads.
                JSONObject tf = new JSONObject();
                tf.put("cx", t.cx);
                tf.put("cy", t.cy);
                tf.put("scale", t.scale);
                tf.put("rot", t.rotation);
                tf.put("flipH", t.flipX);
                tf.put("flipV", t.flipY);
                // 仅非零写出，写在 crop 前。
                if (t.orientation != 0)
                    tf.put("orient", t.orientation);

                // The crop is always written as left/top/width/height under x/y/w/h, even when it
                // covers the full frame.
                JSONObject crop = new JSONObject();
                crop.put("x", t.crop.left);
                crop.put("y", t.crop.top);
                crop.put("w", t.crop.width);
                crop.put("h", t.crop.height);
                tf.put("crop", crop);
                o.put("transform", tf);
            }
            {
                // Volume, mute and fades are always written. The remaining audio fields appear
                // only when they differ from parseClip's defaults.
                JSONObject a = new JSONObject();
                a.put("vol", c.audio.volume);
                a.put("muted", c.audio.muted);
                a.put("fadeInUs", c.audio.fadeInUs);
                a.put("fadeOutUs", c.audio.fadeOutUs);
                // 有 EQ 设置时才写出。
                if (c.audio.hasEq()) {
                    a.put("eqLow", c.audio.eqLow);
                    a.put("eqMid", c.audio.eqMid);
                    a.put("eqHigh", c.audio.eqHigh);
                }
                // 仅非默认写出。
                if (c.audio.noiseReduction)
                    a.put("nr", true);
                // Compression is written only when above zero, and a missing "comp" parses back as
                // 0.0.
                if (c.audio.compression > 0f)
                    a.put("comp", c.audio.compression);
                if (c.audio.limiter)
                    a.put("lim", true);
                if (c.audio.effectChain.length() > 0)
                    a.put("fx", c.audio.effectChain);
                // linkedId is written as "detachedFrom", and parseClip reads it back into the same
                // constructor slot.
                if (c.audio.linkedId != null)
                    a.put("detachedFrom", c.audio.linkedId);
                o.put("audio", a);
            }
            {
                // Animation names are optional, but enterUs and exitUs are always written.
                JSONObject an = new JSONObject();
                if (c.animation.enter != null)
                    an.put("enter", c.animation.enter);
                if (c.animation.loop != null)
                    an.put("loop", c.animation.loop);
                if (c.animation.exit != null)
                    an.put("exit", c.animation.exit);
                an.put("enterUs", c.animation.enterUs);
                an.put("exitUs", c.animation.exitUs);
                o.put("anim", an);

                if (!c.effects.isEmpty()) {
                    JSONArray fa = new JSONArray();
                    for (Effect f : c.effects) {
                        JSONObject fo = new JSONObject();
                        fo.put("id", f.id);
                        fo.put("type", f.type);
                        fo.put("enabled", f.enabled);
                        // renderOrder is written as "order", the key parseClip passes to the
                        // Effect constructor.
                        fo.put("order", f.renderOrder);
                        // 标签区间：仅非 null 才写出。
                        if (f.startUs != null)
                            fo.put("startUs", f.startUs);
                        if (f.endUs != null)
                            fo.put("endUs", f.endUs);

                        if (!f.params.isEmpty()) {
                            JSONObject po = new JSONObject();
                            // Each parameter value is cast to Number and narrowed to float, the
                            // same type parseClip stores.
                            for (var e : f.params.entrySet())
                                po.put(e.getKey(), ((Number) e.getValue()).floatValue());
                            fo.put("params", po);
                        }
                        // 字符串参数：有才写。
                        if (!f.stringParams.isEmpty())
                            fo.put("sparams", new JSONObject(f.stringParams));
                        // 数值关键帧：有才写。
                        if (!f.keyframes.isEmpty()) {
                            JSONArray kfa = new JSONArray();
                            for (KeyframeTrack kt : f.keyframes)
                                kfa.put(keyframeTrackToJson(kt));
                            fo.put("keyframes", kfa);
                        }
                        fa.put(fo);
                    }
                    o.put("effects", fa);
                }
                if (!c.masks.isEmpty()) {
                    JSONArray ma = new JSONArray();
                    for (MaskLayer m : c.masks) {
                        JSONObject mo = new JSONObject();
                        mo.put("id", m.id);
                        mo.put("type", m.type);
                        JSONObject po = new JSONObject();
                        // The params object is written even when it is empty, unlike effect
                        // params, which are left out when empty.
                        for (var e : m.params.entrySet())
                            po.put(e.getKey(), ((Number) e.getValue()).floatValue());
                        mo.put("params", po);
                        ma.put(mo);
                    }
                    o.put("masks", ma);
                }
                if (!c.keyframes.isEmpty()) {
                    JSONArray ka = new JSONArray();
                    for (KeyframeTrack kt : c.keyframes)
                        ka.put(keyframeTrackToJson(kt));
                    o.put("keyframes", ka);
                }
                if (c.linkGroup != null)
                    o.put("linkGroup", c.linkGroup);
                if (c.text != null)
                    o.put("text", StyleJson.textToJson(c.text));
                if (c.sticker != null) {
                    JSONObject sti = new JSONObject();
                    sti.put("value", c.sticker.value);
                    sti.put("size", c.sticker.size);
                    if (c.sticker.source != null)
                        sti.put("image", c.sticker.source);
                    o.put("sticker", sti);
                }
                if (c.tag != null) {
                    JSONObject tt = new JSONObject();
                    tt.put("text", c.tag.text);
                    // A missing handle is written as an explicit JSON null. parseClip's isNull
                    // check turns that back into null.
                    tt.put("handle", c.tag.handle != null ? c.tag.handle : JSONObject.NULL);
                    tt.put("size", c.tag.sizeFraction);
                    o.put("tag", tt);
                }
                if (c.shape != null) {
                    JSONObject sh = new JSONObject();
                    sh.put("type", c.shape.kind);
                    sh.put("stroke", c.shape.colorHex);
                    sh.put("width", c.shape.strokeWidth);
                    if (c.shape.fillHex != null)
                        sh.put("fill", c.shape.fillHex);
                    JSONArray pa = new JSONArray();
                    // Points are written as one flat numeric array, the layout parseClip reads
                    // from "pts".
                    for (Object pt : c.shape.points)
                        pa.put(((Number) pt).floatValue());
                    sh.put("pts", pa);
                    o.put("shape", sh);
                }
                if (!c.meta.isEmpty())
                    o.put("meta", new JSONObject(c.meta));
                return o;
            }
        } catch (Throwable e) {
            throw maybeRethrow(e);
        }
    }

    /**
     * Writes the keys in list order, which after parsing is the sorted order. Interpolation is
     * written by name, and both easing values are always written.
     */
    public static JSONObject keyframeTrackToJson(KeyframeTrack t) throws JSONException {
        Objects.requireNonNull(t);
        JSONObject o = new JSONObject();
        o.put("prop", t.property);
        JSONArray ka = new JSONArray();
        for (Keyframe k : t.keys) {
            JSONObject ko = new JSONObject();
            ko.put("t", k.timeUs);
            ko.put("v", k.value);
            ko.put("interp", k.interp.name());
            ko.put("ei", k.easeIn);
            ko.put("eo", k.easeOut);
            ka.put(ko);
        }
        o.put("keys", ka);
        return o;
    }

    /**
     * Track flags are always written, even when false. Each clip goes through clipToJson, so a
     * clip with a null transform, audio or animation fails the whole track.
     */
    public static JSONObject trackToJson(Track t) throws JSONException {
        Objects.requireNonNull(t);
        JSONObject o = new JSONObject();
        o.put("id", t.id);
        o.put("type", t.type.name());
        o.put("name", t.name);
        o.put("order", t.order);
        o.put("locked", t.locked);
        o.put("hidden", t.hidden);
        o.put("muted", t.muted);
        o.put("solo", t.solo);
        o.put("collapsed", t.collapsed);
        JSONArray ca = new JSONArray();
        for (Clip c : t.clips)
            ca.put(clipToJson(c));
        o.put("clips", ca);
        return o;
    }

    // 不声明受检异常地重新抛出原异常。
    private static <T extends Throwable> RuntimeException maybeRethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, and the cast is erased, so the original
        // Throwable, checked or not, is thrown unchanged. The declared return type only lets
        // callers write throw maybeRethrow(e).
        throw (T) thrown;
    }
}
