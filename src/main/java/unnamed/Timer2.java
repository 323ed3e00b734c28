/*
 * Hosts several unrelated roles in one tagged class. Each Timer2 instance carries an int tag, and
 * the switch-based methods apply, create, toString and get choose their behaviour from it, so the
 * static providers built in the initializer differ only by tag. The static helpers build the rows
 * of an editor clip's settings menu (buildMenuItems) and switch those settings on or off (toggle);
 * toggle rebuilds the rows afterwards to report the resulting enabled state. Both rely on the
 * clip's meta map, where an "off.<key>" entry marks a setting that was switched off and holds what
 * is needed to restore it. Other statics pick a loading fallback and a retry delay from an error,
 * and build a capture request from a flag mask.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;

import com.google.firebase.components.ComponentRegistrar;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The interface methods that do nothing (report, release, handle, reportPending) or return fixed
 * results (next, getVersion, currentStart, currentEnd) behave the same for every tag.
 */
public final class Timer2 extends InstanceFactory implements ValueSink, RegistrarProcessor, TaskChainContinuation, PayloadSerializer, ComponentRegistry, EncoderListener, Versioned, MediaChunk, ValueSupplier {
    public static final Timer2 executorProvider;
    public static final Timer2 dispatcherProvider;
    public static final Timer2 sharingProvider;
    public static final Timer2 lifecycleProvider;
    public static final Timer2 buildProvider;
    public static final Timer2 debugFlagProvider;
    public static final Timer2 stringProvider;
    public static final Timer2 timeoutProvider;
    public static final Timer2 intervalProvider;
    public static final Timer2 durationProvider;
    public static final Timer2 countProvider;
    public static final Timer2 labelProvider;
    public static final Timer2 limitProvider;
    public static Timer2 defaultInstance;
    public static Timer2 fallbackInstance;
    /**
     * Selects the branch taken in apply, create, toString and get. It is fixed at construction,
     * and the providers below use 2 to 6 and 22 to 29.
     */
    public final int tag;

    static {
        // Each provider is a separate instance that differs only in its tag. get maps 22 to 28 to
        // specific flags and sends 29, and any other tag, to the limit flag. create maps 2 to the
        // executor dispatcher and every other tag to a CloudApi.
        executorProvider = new Timer2(2);
        dispatcherProvider = new Timer2(3);
        sharingProvider = new Timer2(4);
        lifecycleProvider = new Timer2(5);
        buildProvider = new Timer2(6);
        debugFlagProvider = new Timer2(22);
        stringProvider = new Timer2(23);
        timeoutProvider = new Timer2(24);
        intervalProvider = new Timer2(25);
        durationProvider = new Timer2(26);
        countProvider = new Timer2(27);
        labelProvider = new Timer2(28);
        limitProvider = new Timer2(29);
    }

    public Timer2(int tag) {
        super();
        this.tag = tag;
    }

    /**
     * Builds a capture request for the given size. Bits of mask replace arguments with defaults:
     * 0x8 forces CloudApi.KIND_DEFAULT, while 0x40, 0x80 and 0x100 set the error, progress and
     * status listeners to null. For example, mask 0x48 gives KIND_DEFAULT with no error listener,
     * and the other listeners pass through. The response listener is never masked.
     */
    public static CaptureRequestSpec createRequest(int code, int mask, CloudApi kind, ErrorListener errorListener, ResponseListener responseListener, ProgressListener progressListener, StatusListener statusListener, Size size, String name) {
        CloudApi resolvedKind = (mask & 8) == 0 ? kind : CloudApi.KIND_DEFAULT;
        ErrorListener onError = (mask & 0x40) == 0 ? errorListener : null;
        ProgressListener onProgress = (mask & 0x80) == 0 ? progressListener : null;
        StatusListener onStatus = (mask & 0x100) == 0 ? statusListener : null;
        // Throws NullPointerException when size is null, before any request is built.
        size.getClass();
        // Both request types start with the shared empty list from EmptyList.INSTANCE.
        EmptyList noItems = EmptyList.INSTANCE;
        // The API 35 kinds fall back to the default request below that level
        if (resolvedKind == CloudApi.KIND_EXTENDED || resolvedKind == CloudApi.KIND_EXTENDED_ALT || ((resolvedKind == CloudApi.KIND_API35 || resolvedKind == CloudApi.KIND_API35_ALT) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)) {
            return new SizedRequest(size, code, name, resolvedKind, responseListener, onError, onProgress, onStatus, noItems);
        }
        // Reached for KIND_DEFAULT, and for the API 35 kinds only when the SDK check above failed.
        if (resolvedKind == CloudApi.KIND_DEFAULT || resolvedKind == CloudApi.KIND_API35 || resolvedKind == CloudApi.KIND_API35_ALT) {
            return new DefaultCaptureRequest(size, code, name, responseListener, onError, onProgress, onStatus, noItems);
        }
        // Any kind outside the two groups ends in Checks.fail; the null return follows that call.
        Checks.fail("Check failed.");
        return null;
    }

    @Override
    public void report(SampleQueue2 sampleQueue) {
    }

    /**
     * Tag 6 casts the value to byte[], so a value of another type throws ClassCastException there.
     * Every other tag returns the value unchanged.
     */
    @Override
    public Object apply(Object value) {
        switch(this.tag) {
            case 6: 
                return (byte[])value;
            default: 
                return value;
        }
    }

    /**
     * Suggests a fallback only for HTTP status errors with code 403, 404, 410, 416, 500 or 503,
     * and only while more than one option remains (total minus excluded above 1). For example,
     * total 3 with 1 excluded gives 2 and returns FallbackChoice(60000, 2). Total 2 with 1
     * excluded gives 1 and returns null, as does any other error type.
     */
    public static FallbackChoice selectFallback(AudioFormatParams options, SimplePool info) {
        IOException error = info.exception;
        if(error instanceof HttpStatusException) {
            int status = ((HttpStatusException)error).responseCode;
            if((status == 403 || status == 404 || status == 410 || status == 416 || status == 500 || status == 503) && options.total - options.excluded > 1) {
                return new FallbackChoice(60000L, 2);
            }
        }
        return null;
    }

    /**
     * Returns a delay that grows with the error count, or the sentinel -9223372036854775807 in the
     * cases below.
     */
    public static long getRetryDelay(SimplePool info) {
        Throwable error = info.exception;
        // Parser, file-not-found, cleartext and loader failures skip the delay calculation and
        // return the sentinel at the end.
        if(!(error instanceof ParserException) && !(error instanceof FileNotFoundException) && !(error instanceof CleartextException) && !(error instanceof LoaderFailure)) {
            // Walks the whole cause chain, so a SourceReadException with code 2008 nested at any
            // depth also yields the sentinel.
            for(; error != null; error = error.getCause()) {
                if((error instanceof SourceReadException) && ((SourceReadException)error).code == 2008) {
                    return -9223372036854775807L;
                }
            }
            // Adds 1000 for each earlier error and caps at 5000: errorCount 1 gives 0, 3 gives
            // 2000, and 7 or more gives 5000.
            return Math.min((info.errorCount - 1) * 1000, 5000);
        }
        return -9223372036854775807L;
    }

    /**
     * Returns a new array of length bytes starting at offset. System.arraycopy throws
     * IndexOutOfBoundsException when the range runs past the end of source.
     */
    public byte[] copyRange(byte[] source, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }

    /**
     * Builds the rows of a clip's settings menu, each a ClipMenuItem holding a key, title,
     * subtitle and enabled flag. Effects come first in list order, then rotate, speed ramp, speed,
     * reverse, motion, keyframes, both transitions and the audio rows. An active setting yields an
     * enabled row that describes it. An inactive one yields a disabled "off" row only when meta
     * holds its "off." entry, so an inactive setting without that entry produces no row.
     */
    public static ArrayList buildMenuItems(Project project, Clip clip) {
        // Both arguments must be non-null, or getClass throws NullPointerException.
        project.getClass();
        clip.getClass();
        List keyframes = clip.keyframes;
        ElementType kind = clip.kind;
        Map meta = clip.meta;
        ArrayList items = new ArrayList<>();
        for(Effect effect: clip.effects) {
            String type = effect.type;
            Map params = effect.params;
            // Defaults used when an effect lacks the matching parameter: amount 0.5 and fraction
            // 0.3.
            float amount = 0.5F;
            float fraction = 0.3F;
            Pair2 pair;
            switch(type) {
                case "fx.faceblur": {
                    // The amount becomes a whole percentage by truncation; for example, 0.756
                    // gives 75.
                    Float value = (Float)params.get("amount");
                    if(value != null) {
                        amount = value;
                    }
                    String detail = StringUtils.concatIntString((int)(amount * 100.0F), "%  \u00b7  AI \u00b7 hides every face  \u00b7  Premium");
                    pair = new Pair2("Face blur", detail);
                    break;
                }
                case "chroma.key": {
                    Float keepColor = (Float)params.get("");
                    // Hue defaults to 120 and tolerance to 0.3 (shown as 30) when the lookups
                    // return null.
                    int hue = (int)(keepColor != null ? keepColor.floatValue() : 120.0F);
                    Float tolerance = (Float)params.get("");
                    if(tolerance != null) {
                        fraction = tolerance;
                    }
                    String detail = NumberText.twoNumbers(hue, (int)(fraction * 100.0F), "", "\u00b0  \u00b7  tolerance ", "%");
                    pair = new Pair2("Chroma key", detail);
                    break;
                }
                case "filter.look": {
                    CacheStore catalog = LookPresets.ALL;
                    // A missing lookId counts as "none". Both "none" and an id that
                    // LookPresets.find cannot resolve show as "None".
                    String lookId = effect.stringParams.get("lookId");
                    if(lookId == null) {
                        lookId = "none";
                    }
                    LookPreset look;
                    String lookName;
                    if(!lookId.equals("none") && (look = LookPresets.find(lookId)) != null) {
                        lookName = look.title;
                    }
                    else {
                        lookName = "None";
                    }
                    Float intensity = (Float)params.get("intensity");
                    // Intensity defaults to 1.0, shown as 100.
                    String detail = lookName + "" + (int)((intensity != null ? intensity.floatValue() : 1.0F) * 100.0F) + "%";
                    pair = new Pair2("Filter", detail);
                    break;
                }
                case "adjust.color": {
                    // LinkedHashMap keeps the params' iteration order, so the first non-zero
                    // settings in that order name the row. Every value must be a Number, or the
                    // cast throws ClassCastException.
                    LinkedHashMap nonZero = new LinkedHashMap<>();
                    for(Map.Entry entry: (Set<Map.Entry>) params.entrySet()) {
                        if(((Number)entry.getValue()).floatValue() != 0.0f) {
                            nonZero.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // take keeps at most four keys, so five non-zero adjustments list only the
                    // first four.
                    String detail = ListUtils.joinToString((Iterable)ListUtils.take(nonZero.keySet(), 4), ", ", null, null, null, 62);
                    // When every adjustment is zero, the joined text is blank and the subtitle
                    // falls back to "colour".
                    if(Strings.isBlank(detail)) {
                        detail = "colour";
                    }
                    pair = new Pair2("Adjust", detail);
                    break;
                }
                case "ai.cutout": {
                    Float feather = (Float)params.get("feather");
                    if(feather != null) {
                        fraction = feather;
                    }
                    // Feather defaults to 0.3, shown as 30.
                    String detail = NumberText.numberBetween((int)(fraction * 100.0F), "people stay  \u00b7  feather ", "%  \u00b7  Premium");
                    pair = new Pair2("Background cut-out", detail);
                    break;
                }
                default: {
                    List allEffects = VisualEffects.EFFECTS;
                    // Library effects use their label as the title when one exists; otherwise the
                    // raw type string is the title.
                    if(VisualEffects.isFxKey(type)) {
                        String label = VisualEffects.effectLabel(type);
                        if(label != null) {
                            type = label;
                        }
                        Float value = (Float)params.get("amount");
                        if(value != null) {
                            amount = value;
                        }
                        String detail = StringUtils.concatIntString((int)(amount * 100.0F), "%  \u00b7  effects library");
                        pair = new Pair2(type, detail);
                    }
                    else {
                        // Title-case the part of the key after its last dot
                        String name = StringUtils.afterLast(type, '.');
                        // For example, type "blur.gaussian" becomes the title "Gaussian", with the
                        // full key as the subtitle. An empty tail leaves the title empty.
                        if(name.length() > 0) {
                            String first = String.valueOf(name.charAt(0));
                            first.getClass();
                            String upper = first.toUpperCase(Locale.ROOT);
                            upper.getClass();
                            name = upper + name.substring(1);
                        }
                        pair = new Pair2(name, type);
                    }
                    break;
                }
            }
            String title = (String)pair.first;
            String subtitle = (String)pair.second;
            String itemKey = StringUtils.concatStrings("", effect.id);
            boolean enabled = effect.enabled;
            items.add(new ClipMenuItem(itemKey, title, subtitle, enabled));
        }
        // Speed shown in the speed off row when the stored value is missing or cannot be parsed.
        float speed = 1.0F;
        // Rotation applies only to photo and video clips that have a source. The float rotation is
        // truncated to an int first.
        if(clip.source != null && (kind == ElementType.PHOTO || kind == ElementType.VIDEO)) {
            int rotation = (int) clip.transform.rotation;
            if(rotation % 360 != 0) {
                // Multiples of 180, such as 180 or -180, keep the orientation. Others, such as 90
                // or 270, swap portrait and landscape.
                String detail = rotation + "" + (rotation % 180 == 0 ? "same way up" : "portrait \u2194 landscape");
                items.add(new ClipMenuItem("rotate", "Rotate", detail, true));
            }
            else if(meta.containsKey("off.rotate")) {
                items.add(new ClipMenuItem("rotate", "Rotate", "off", false));
            }
        }
        // The timing rows (ramp, speed, reverse) are skipped for photos and for clips without a
        // source.
        if(clip.source != null && kind != ElementType.PHOTO) {
            if(!((Collection)clip.ramp).isEmpty()) {
                List presets = Curves.PRESETS;
                // A ramp that matches a preset shows the preset's name. A ramp with no matching
                // id, or an id that is not in PRESETS, shows "custom curve".
                String presetId = Curves.findPresetId(clip.ramp);
                String curveName;
                if(presetId != null) {
                    // Linear search for the first preset whose id equals presetId; candidate is
                    // null once the list is exhausted.
                    Iterator iterator = ((Iterable)Curves.PRESETS).iterator();
                    Object candidate;
                    do {
                        if(!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    }
                    while(!((CurvePreset)candidate).id.equals(presetId));
                    CurvePreset preset = (CurvePreset)candidate;
                    if(preset != null) {
                        curveName = preset.name;
                    }
                    else {
                        curveName = null;
                    }
                    if(curveName == null) {
                        curveName = "custom curve";
                    }
                }
                else {
                    curveName = "custom curve";
                }
                items.add(new ClipMenuItem("ramp", "Speed ramp", curveName, true));
            }
            else if(meta.containsKey("off.ramp")) {
                items.add(new ClipMenuItem("ramp", "Speed ramp", "off", false));
            }
            // A speed other than 1 is listed only when no ramp is set. With a ramp present, the
            // off row can appear instead if meta has its entry.
            if(clip.speed != 1.0f && clip.ramp.isEmpty()) {
                items.add(new ClipMenuItem("speed", "Speed", Timer2.formatSpeed(clip.speed), true));
            }
            else if(meta.containsKey("off.speed")) {
                // The off row shows the stored speed; for example, a stored "1.5" shows
                // formatSpeed(1.5).
                String savedSpeed = (String)meta.get("off.speed");
                if(savedSpeed != null) {
                    Float parsed = FloatParsing.toFloatOrNull(savedSpeed);
                    if(parsed != null) {
                        speed = parsed;
                    }
                }
                String detail = Timer2.formatSpeed(speed).concat("  \u00b7  off");
                items.add(new ClipMenuItem("speed", "Speed", detail, false));
            }
            if(clip.reversed) {
                items.add(new ClipMenuItem("reverse", "Reverse", "plays backwards", true));
            }
            else if(meta.containsKey("off.reverse")) {
                items.add(new ClipMenuItem("reverse", "Reverse", "off", false));
            }
        }
        // Motion, keyframes and transitions are built for every kind except audio.
        if(kind != ElementType.AUDIO) {
            List motions = Motions.presets;
            if(Motions.hasMotion(clip)) {
                String enter = clip.animation.enter;
                String enterText = enter != null ? "".concat(enter) : null;
                String loop = clip.animation.loop;
                String loopText = loop != null ? "loop ".concat(loop) : null;
                String exit = clip.animation.exit;
                // listOfNotNull drops absent parts, so a clip with only an exit animation lists
                // just that part.
                String detail = ListUtils.joinToString(ArrayUtils.listOfNotNull(new String[]{enterText, loopText, exit != null ? "out ".concat(exit) : null}), "", null, null, null, 62);
                items.add(new ClipMenuItem("motion", "Motion", detail, true));
            }
            else if(meta.containsKey("off.motion")) {
                items.add(new ClipMenuItem("motion", "Motion", "off", false));
            }
            if(!((Collection)keyframes).isEmpty()) {
                Iterable tracks = (Iterable)keyframes;
                // Counts keys across all tracks; for example, tracks with 2 and 3 keys give 5.
                int keyCount = 0;
                for(KeyframeTrack track: (Iterable<KeyframeTrack>) tracks) {
                    keyCount += track.keys.size();
                }
                String detail = keyCount + " keys on " + ListUtils.joinToString(tracks, ", ", null, null, new LabelFormatter(10), 30);
                items.add(new ClipMenuItem("keyframes", "Keyframes", detail, true));
            }
            else if(meta.containsKey("off.keyframes")) {
                items.add(new ClipMenuItem("keyframes", "Keyframes", "off", false));
            }
            // The outgoing transition uses the row key "transition" and the incoming one uses
            // "transitionIn". These are the same keys toggle accepts.
            Transition transitionOut = clip.transitionOut;
            if(transitionOut != null) {
                List transitions = Transitions.all;
                // The duration is durationUs divided by 1e6 (500000 becomes 0.5) before
                // formatting.
                String detail = Transitions.label(transitionOut.type) + ""
                        + String.format("", Arrays.copyOf(new Object[]{Double.valueOf(transitionOut.durationUs / 1E06)}, 1)) + "";
                items.add(new ClipMenuItem("transition", "Transition", detail, true));
            }
            else if(meta.containsKey("off.transition")) {
                items.add(new ClipMenuItem("transition", "Transition", "off", false));
            }
            Transition transitionIn = clip.transitionIn;
            if(transitionIn != null) {
                List transitions = Transitions.all;
                String detail = Transitions.label(transitionIn.type) + ""
                        + String.format("", Arrays.copyOf(new Object[]{Double.valueOf(transitionIn.durationUs / 1E06)}, 1)) + "";
                items.add(new ClipMenuItem("transitionIn", "Front transition", detail, true));
            }
            else if(meta.containsKey("off.transitionIn")) {
                items.add(new ClipMenuItem("transitionIn", "Front transition", "off", false));
            }
        }
        // By operator precedence, this block covers audio clips, and video clips for which
        // findCounterpart returns null.
        if(kind == ElementType.AUDIO || kind == ElementType.VIDEO && SettingsKey.findCounterpart(project, clip) == null) {
            String voiceFx = (String)meta.get("voiceFX");
            if(voiceFx != null) {
                List voiceEffects = VoiceEffects.EFFECTS;
                // A known voice effect shows its label; an unknown id shows the raw stored id.
                VoiceEffect preset = VoiceEffects.findEffect(voiceFx);
                String presetName;
                if(preset != null) {
                    presetName = preset.label;
                }
                else {
                    presetName = null;
                }
                String detail = presetName != null ? presetName : voiceFx;
                items.add(new ClipMenuItem("voicefx", "Voice effect", detail, true));
            }
            else if(meta.containsKey("off.voicefx")) {
                items.add(new ClipMenuItem("voicefx", "Voice effect", "off", false));
            }
            if(clip.audio.noiseReduction) {
                items.add(new ClipMenuItem("", "Noise reduction", "high-pass + gate", true));
            }
            else if(meta.containsKey("off.nr")) {
                items.add(new ClipMenuItem("", "Noise reduction", "off", false));
            }
            if(clip.audio.hasEq()) {
                String low = Timer2.formatGain(clip.audio.eqLow);
                String mid = Timer2.formatGain(clip.audio.eqMid);
                String high = Timer2.formatGain(clip.audio.eqHigh);
                String detail = StringUtils.buildFiveStrings("", low, "  \u00b7  mid ", mid, "  \u00b7  high ").append(high).toString();
                items.add(new ClipMenuItem("", "", detail, true));
            }
            else if(meta.containsKey("off.eq")) {
                items.add(new ClipMenuItem("", "", "off", false));
            }
            // Compression above zero shows as a truncated percentage (0.6 gives 60%), and an
            // active limiter appends its own label.
            if(clip.audio.hasDynamics()) {
                float compression = clip.audio.compression;
                String detail = (compression > 0.0F ? StringUtils.concatIntString((int)(compression * 100.0F), "%") : "").concat(clip.audio.limiter ? "  \u00b7  limiter" : "");
                items.add(new ClipMenuItem("", "Compressor", detail, true));
                // Dynamics is the last row, so returning here gives the same list as falling
                // through.
                return items;
            }
            if(meta.containsKey("")) {
                items.add(new ClipMenuItem("", "Compressor", "off", false));
            }
        }
        return items;
    }

    /**
     * Whole speeds print without a decimal part, so 2.0 gives "2". Other speeds print through
     * String.valueOf with trailing zeros trimmed, so 1.5 gives "1.5".
     */
    public static String formatSpeed(float f) {
        int whole = (int)f;
        String text = f == ((float)whole) ? String.valueOf(whole) : StringUtils.trimEnd(String.valueOf(f), '0');
        return StringUtils.concatStrings(text, "");
    }

    /**
     * Positive gains get a "+", and every gain truncates toward zero: 3.7 gives "+3", -2.5 gives
     * "-2" and 0.4 gives "+0".
     */
    public static String formatGain(float f) {
        return (f > 0.0f ? "+" : "") + ((int)f) + "";
    }

    // Switching a setting off stores its value under "off.<key>" so that switching it on restores it
    public static boolean toggle(Project project, Clip clip, String key) {
        // Flips one setting of the clip and reports whether its menu row ends up enabled. For keys
        // that are not effects, the presence of "off.<key>" decides the direction. If it is
        // absent, the setting counts as on and is stashed and reset; if present, the setting is
        // restored and the entry removed. Unknown keys return false without changes. Any
        // exception, including a checked JSON error, is rethrown unchecked.
        try {
            // Boxed zero, used below as the default for missing EQ bands.
            Object zero = 0.0F;
            project.getClass();
            clip.getClass();
            List keyframes = clip.keyframes;
            Map meta = clip.meta;
            boolean isEffect = StringUtil.startsWith(key, "", false);
            Object found = null;
            // Effect keys are matched to an effect id after removePrefix; an unknown id returns
            // false.
            if(isEffect) {
                for(Object candidate: clip.effects) {
                    if(java.util.Objects.equals(((Effect)candidate).id, Strings.removePrefix(key, ""))) {
                        found = candidate;
                        break;
                    }
                }
                Effect effect = (Effect)found;
                if(effect == null) {
                    return false;
                }
                // The compound XOR flips enabled and yields the new value, so this returns true
                // when the effect has just been turned on.
                return effect.enabled ^= true;
            }
            String saved = (String)meta.get("off.".concat(key));
            switch(key) {
                case "transition": {
                    // With no current transition nothing is stored, so the next toggle takes this
                    // branch again and only clears.
                    if(saved == null) {
                        Transition transitionOut = clip.transitionOut;
                        if(transitionOut != null) {
                            meta.put("off.".concat(key), transitionOut.type + "|" + transitionOut.durationUs);
                        }
                        clip.transitionOut = null;
                        break;
                    }
                    // The stash is read back as the type, then the duration. A missing or
                    // unparsable duration falls back to 500000.
                    List parts = StringUtils.split(saved, new char[]{}, 6);
                    String type = (String)parts.get(0);
                    String durationText = (String)ListUtils.getOrNull(1, parts);
                    Long parsed;
                    long duration;
                    if(durationText != null && (parsed = LongParser.toLongOrNull(durationText)) != null) {
                        duration = parsed;
                    }
                    else {
                        duration = 500000L;
                    }
                    clip.transitionOut = new Transition(duration, type);
                    meta.remove("off.".concat(key));
                    break;
                }
                case "keyframes": {
                    // Each track is serialized through ProjectJson into one JSON array string
                    // before the tracks are cleared.
                    if(saved == null) {
                        String offKey = "off.".concat(key);
                        JSONArray array = new JSONArray();
                        for(KeyframeTrack track: (List<KeyframeTrack>) keyframes) {
                            array.put(ProjectJson.keyframeTrackToJson(track));
                        }
                        meta.put(offKey, array.toString());
                        keyframes.clear();
                        break;
                    }
                    // A malformed stash makes JSONArray or getJSONObject throw JSONException,
                    // which reaches the caller through the catch below. The list is cleared only
                    // after the outer array has parsed.
                    JSONArray array = new JSONArray(saved);
                    keyframes.clear();
                    int length = array.length();
                    for(int index = 0; index < length; ++index) {
                        JSONObject jsonObject = array.getJSONObject(index);
                        jsonObject.getClass();
                        keyframes.add(ProjectJson.parseKeyframeTrack(jsonObject));
                    }
                    meta.remove("off.".concat(key));
                    break;
                }
                case "motion": {
                    // Stored as enter|loop|exit|enterUs|exitUs, with empty strings for absent
                    // names. The animation is then reset to a default ClipAnimation.
                    if(saved == null) {
                        String offKey = "off.".concat(key);
                        ClipAnimation animation = clip.animation;
                        String enter = animation.enter;
                        String enterText = enter == null ? "" : enter;
                        String loop = animation.loop;
                        String loopText = loop == null ? "" : loop;
                        String exit = animation.exit;
                        meta.put(offKey,
                                ListUtils.joinToString((Iterable)ListFactory.of(enterText, loopText, exit != null ? exit : "", animation.enterUs, clip.animation.exitUs), "|", null, null,
                                null, 62));
                        clip.animation = new ClipAnimation();
                        break;
                    }
                    List parts = StringUtils.split(saved, new char[]{}, 6);
                    String enterPart = (String)ListUtils.getOrNull(0, parts);
                    // Blank parts turn back into null names, so an empty slot written above
                    // restores as absent.
                    String enter = enterPart != null ? Strings.isBlank(enterPart) ? null : enterPart : null;
                    String loopPart = (String)ListUtils.getOrNull(1, parts);
                    String loop = loopPart != null ? Strings.isBlank(loopPart) ? null : loopPart : null;
                    String exitPart = (String)ListUtils.getOrNull(2, parts);
                    String exit = exitPart != null ? Strings.isBlank(exitPart) ? null : exitPart : null;
                    String inPart = (String)ListUtils.getOrNull(3, parts);
                    long outTime = 0L;
                    Long parsedIn;
                    long inTime;
                    // Missing or unparsable times restore as 0.
                    if(inPart != null && (parsedIn = LongParser.toLongOrNull(inPart)) != null) {
                        inTime = parsedIn;
                    }
                    else {
                        inTime = 0L;
                    }
                    String outPart = (String)ListUtils.getOrNull(4, parts);
                    if(outPart != null) {
                        Long parsedOut = LongParser.toLongOrNull(outPart);
                        if(parsedOut != null) {
                            outTime = parsedOut;
                        }
                    }
                    clip.animation = new ClipAnimation(inTime, outTime, enter, loop, exit);
                    meta.remove("off.".concat(key));
                    break;
                }
                case "rotate": {
                    if(saved == null) {
                        // The rotation is stored as its String.valueOf text, and the clip is set
                        // to 0 degrees.
                        meta.put("off.".concat(key), String.valueOf(clip.transform.rotation));
                        clip.transform.rotation = 0;
                        break;
                    }
                    OffsetSettings transform = clip.transform;
                    Float degrees = FloatParsing.toFloatOrNull(saved);
                    // Restored angles are normalized to the range 0 up to 360: -90 gives 270 and
                    // 450 gives 90. An unparsable value gives 0.
                    transform.rotation = ((degrees != null ? degrees.floatValue() : 0.0f) % 360 + 360) % 360;
                    meta.remove("off.".concat(key));
                    break;
                }
                case "eq": {
                    if(saved == null) {
                        String offKey = "off.".concat(key);
                        AudioSettings audio = clip.audio;
                        // Stored as low|mid|high before all three bands are set to zero.
                        meta.put(offKey, audio.eqLow + "|" + audio.eqMid + "|" + audio.eqHigh);
                        AudioSettings reset = clip.audio;
                        reset.eqLow = 0.0f;
                        reset.eqMid = 0.0f;
                        reset.eqHigh = 0.0f;
                        break;
                    }
                    // Each part is parsed to a float, and unparsable parts become 0. Bands missing
                    // from the list fall back to the boxed zero.
                    Iterable parts = (Iterable)StringUtils.split(saved, new char[]{}, 6);
                    int capacity = ListUtils.sizeHint(parts, 10);
                    ArrayList levels = new ArrayList<>(capacity);
                    for(String part: (Iterable<String>) parts) {
                        Float level = FloatParsing.toFloatOrNull(part);
                        levels.add(Float.valueOf((level == null ? 0.0f : level.floatValue())));
                    }
                    clip.audio.eqLow = ((Number)(levels.size() > 0 ? levels.get(0) : zero)).floatValue();
                    clip.audio.eqMid = ((Number)(1 < levels.size() ? levels.get(1) : zero)).floatValue();
                    clip.audio.eqHigh = ((Number)(2 < levels.size() ? levels.get(2) : zero)).floatValue();
                    meta.remove("off.".concat(key));
                    break;
                }
                case "nr": {
                    // Noise reduction keeps no value. Only a marker "1" is stored while it is off,
                    // and the entry is removed when it is turned back on.
                    AudioSettings audio = clip.audio;
                    boolean wasOn = audio.noiseReduction;
                    audio.noiseReduction = !wasOn;
                    String offKey = "off.".concat(key);
                    if(!wasOn) {
                        meta.remove(offKey);
                        break;
                    }
                    meta.put(offKey, "1");
                    break;
                }
                case "dyn": {
                    if(saved == null) {
                        String offKey = "off.".concat(key);
                        AudioSettings audio = clip.audio;
                        // Stored as compression|limiter; then compression is set to zero and the
                        // limiter is switched off.
                        meta.put(offKey, audio.compression + "|" + audio.limiter);
                        AudioSettings reset = clip.audio;
                        reset.compression = 0.0f;
                        reset.limiter = false;
                        break;
                    }
                    List parts = StringUtils.split(saved, new char[]{}, 6);
                    AudioSettings audio = clip.audio;
                    String compressionText = (String)ListUtils.getOrNull(0, parts);
                    Float parsed;
                    float compression;
                    if(compressionText != null && (parsed = FloatParsing.toFloatOrNull(compressionText)) != null) {
                        compression = parsed;
                    }
                    else {
                        compression = 0.0F;
                    }
                    audio.compression = compression;
                    // The limiter comes back on only when the second part is exactly "true".
                    clip.audio.limiter = java.util.Objects.equals(ListUtils.getOrNull(1, parts), "true");
                    meta.remove("off.".concat(key));
                    break;
                }
                case "ramp": {
                    if(saved == null) {
                        // The ramp points are joined with ";" through LabelFormatter(11), and the
                        // ramp is replaced by a new empty list.
                        meta.put("off.".concat(key), ListUtils.joinToString((Iterable)clip.ramp, ";", null, null, new LabelFormatter(11), 30));
                        clip.ramp = new ArrayList<>();
                        break;
                    }
                    Iterable parts = (Iterable)StringUtils.split(saved, new char[]{}, 6);
                    ArrayList points = new ArrayList<>();
                    for(String part: (Iterable<String>) parts) {
                        // Each point must split on ',' into exactly two parts, so "0.5,2.0" gives
                        // RampPoint(0.5, 2.0), and other parts are skipped. A non-numeric pair
                        // makes Float.parseFloat throw NumberFormatException.
                        List values = StringUtils.split(part, new char[]{','}, 6);
                        if(values.size() != 2) {
                            values = null;
                        }
                        RampPoint rampPoint;
                        if(values != null) {
                            float time = Float.parseFloat((String)values.get(0));
                            float value = Float.parseFloat((String)values.get(1));
                            rampPoint = new RampPoint(time, value);
                        }
                        else {
                            rampPoint = null;
                        }
                        if(rampPoint != null) {
                            points.add(rampPoint);
                        }
                    }
                    clip.ramp = new ArrayList<>(points);
                    meta.remove("off.".concat(key));
                    break;
                }
                case "speed": {
                    float fallback = 1.0F;
                    if(saved == null) {
                        // Speed changes go through SettingsKey.applySpeed with the project instead
                        // of writing clip.speed directly; switching off applies 1.0.
                        meta.put("off.".concat(key), String.valueOf(clip.speed));
                        SettingsKey.applySpeed(project, clip, 1.0f, false);
                        break;
                    }
                    // The stash is removed before the restored speed is applied. An unparsable
                    // stash falls back to 1.0.
                    meta.remove("off.".concat(key));
                    Float parsed = FloatParsing.toFloatOrNull(saved);
                    SettingsKey.applySpeed(project, clip, (parsed == null ? fallback : parsed.floatValue()), false);
                    break;
                }
                case "voicefx": {
                    String removeKey = "voiceFX";
                    // If a voice effect is active, its id moves to the off entry and voiceFX is
                    // removed. Otherwise the stashed id, if any, goes back into voiceFX and the
                    // off entry is removed. For example, voiceFX "robot" becomes off.voicefx
                    // "robot".
                    String current = (String)meta.get("voiceFX");
                    if(current != null) {
                        meta.put("off.".concat(key), current);
                    }
                    else {
                        if(saved != null) {
                            meta.put("voiceFX", saved);
                        }
                        removeKey = "off.".concat(key);
                    }
                    String removed = (String)meta.remove(removeKey);
                    break;
                }
                case "transitionIn": {
                    if(saved == null) {
                        Transition transitionIn = clip.transitionIn;
                        if(transitionIn != null) {
                            meta.put("off.".concat(key), transitionIn.type + "|" + transitionIn.durationUs);
                        }
                        clip.transitionIn = null;
                        break;
                    }
                    List parts = StringUtils.split(saved, new char[]{}, 6);
                    String type = (String)parts.get(0);
                    String durationText = (String)ListUtils.getOrNull(1, parts);
                    Long parsed;
                    long duration;
                    if(durationText != null && (parsed = LongParser.toLongOrNull(durationText)) != null) {
                        duration = parsed;
                    }
                    else {
                        duration = 500000L;
                    }
                    clip.transitionIn = new Transition(duration, type);
                    meta.remove("off.".concat(key));
                    break;
                }
                case "reverse": {
                    boolean wasReversed = clip.reversed;
                    boolean reversed = !wasReversed;
                    // The flag is set on the clip and on the counterpart from findCounterpart;
                    // listOfNotNull drops a null counterpart.
                    Iterator iterator = ArrayUtils.listOfNotNull(new Clip[]{clip, SettingsKey.findCounterpart(project, clip)}).iterator();
                    while(iterator.hasNext()) {
                        ((Clip)iterator.next()).reversed = reversed;
                    }
                    // As with noise reduction, only a marker "1" is kept while reverse is off.
                    if(!wasReversed) {
                        meta.remove("off.".concat(key));
                        break;
                    }
                    meta.put("off.".concat(key), "1");
                    break;
                }
                default: {
                    return false;
                }
            }
            // The menu is rebuilt from the updated clip, and the row whose key equals key supplies
            // the result. The result is false when no row has that key.
            ArrayList items = Timer2.buildMenuItems(project, clip);
            int size = items.size();
            int index = 0;
            while(index < size) {
                Object item = items.get(index);
                index++;
                if(((ClipMenuItem)item).key.equals(key)) {
                    found = item;
                    break;
                }
            }
            ClipMenuItem menuItem = (ClipMenuItem)found;
            return menuItem == null ? false : menuItem.enabled;
        }
        catch(Throwable error) {
            // rethrow never returns normally; wrapping the call in throw lets this path end
            // without a return value.
            throw Timer2.rethrow(error);
        }
    }

    /**
     * Copies the registrar's components in order. Each named component is rebuilt with its other
     * fields copied and a Callback22 that wraps the name and the original spec. Unnamed components
     * pass through unchanged.
     */
    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        ArrayList components = new ArrayList<>();
        for(ComponentSpec component: (List<ComponentSpec>) componentRegistrar.getComponents()) {
            String name = component.name;
            if(name != null) {
                Callback22 callback = new Callback22(1, name, component);
                component = new ComponentSpec(name, component.interfaces, component.dependencies, component.instantiation, component.kind, callback, component.events);
            }
            components.add(component);
        }
        return components;
    }

    @Override
    public int getVersion() {
        return 2;
    }

    @Override
    public void release() {
    }

    /**
     * Returns 6 for data type 7 and 3 for any other type.
     */
    public int retryCountFor(int dataType) {
        if(dataType == 7) {
            return 6;
        }
        return 3;
    }

    /**
     * Tag 2 resolves the Executor qualified by ExecutorMarker from the session and wraps it in an
     * ExecutorDispatcher; it throws NullPointerException if the session returns null. Every other
     * tag looks up CloudDependency and returns a new CloudApi(0).
     */
    @Override
    public Object create(ExportSession session) {
        switch(this.tag) {
            case 2: {
                Object executor = session.getInstance(new TypeRef(ExecutorMarker.class, Executor.class));
                executor.getClass();
                return new ExecutorDispatcher(((Executor)executor));
            }
            default: {
                CloudDependency dependency = (CloudDependency)session.getDependency(CloudDependency.class);
                return new CloudApi(0);
            }
        }
    }

    /**
     * Reports no further chunk, consistent with currentStart and currentEnd throwing.
     */
    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void handle(EncoderException errorEvent) {
    }

    @Override
    public void reportPending() {
    }

    @Override
    public String toString() {
        // Only tag 18 has its own text. The providers created above use other tags and fall back
        // to Object.toString.
        switch(this.tag) {
            case 18: {
                return "SharingStarted.Lazily";
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Returns the current value of one flag chosen by tag. Each branch reads FlagsHolder.all and
     * calls FlagsProvider.INSTANCE.get() before reading its flag. Boolean and Long results are
     * null-checked with getClass. The count and limit flags are narrowed from Long to int, so
     * values outside the int range wrap.
     */
    @Override
    public Object get() {
        switch(this.tag) {
            case 22: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                Boolean value = (Boolean)DebugFlags.enabled.value();
                value.getClass();
                return value;
            }
            case 23: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                return (String)Flags.stringValue.value();
            }
            case 24: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                Long value = (Long)Flags.timeout.value();
                value.getClass();
                return value;
            }
            case 25: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                Long value = (Long)Flags.interval.value();
                value.getClass();
                return value;
            }
            case 26: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                Long value = (Long)Flags.duration.value();
                value.getClass();
                return value;
            }
            case 27: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                return (int)((Long)Flags.count.value()).longValue();
            }
            case 28: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                return (String)Flags.label.value();
            }
            // Tag 29 (limitProvider) and any unlisted tag land here.
            default: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                return (int)((Long)Flags.limit.value()).longValue();
            }
        }
    }

    /**
     * On success, returns the task's result as a Bundle. On failure, it logs at Android's DEBUG
     * level (3) when the "Rpc" tag allows it. It then throws IOException "SERVICE_NOT_AVAILABLE"
     * with the task's exception as the cause.
     */
    @Override
    public Object read(Task result) throws IOException {
        if(result.isSuccessful()) {
            return (Bundle)result.result;
        }
        if(Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(result.exception)));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", result.exception);
    }

    /**
     * Synchronized so that concurrent callers create at most one default instance, with tag 0.
     */
    public static synchronized void ensureDefaultInstance() {
        if(Timer2.defaultInstance == null) {
            Timer2.defaultInstance = new Timer2(0);
        }
    }

    /**
     * There is no current chunk, so both bounds throw NoSuchElementException.
     */
    @Override
    public long currentStart() {
        throw new NoSuchElementException();
    }

    @Override
    public long currentEnd() {
        throw new NoSuchElementException();
    }

    // Rethrows checked exceptions (such as JSON parse errors) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site and the cast is erased at run time, so the original
        // throwable propagates as is, with its own type and stack trace.
        throw (T) thrown;
    }
}
