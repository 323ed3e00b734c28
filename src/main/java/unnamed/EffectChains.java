package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A clip's audio effect chain as text: "key=value" pairs joined by ';' (for example
 * "hp=80;gain=-3.5"). Keys are the effect parameters (hp, lp, ess, hum, voc, pitch, rev, cho, flg,
 * dist, gain); a zero value means the effect is off and is left out.
 */
public final class EffectChains {
    public static final Map EMPTY = Collections.emptyMap();

    /** The built-in sound presets. */
    public static final List PRESETS = java.util.Arrays.asList(
            new AudioEffectPreset("voice", "Clear voice", chain("hp", 80.0, "ess", 0.4, "voc", 0.6), 0),
            new AudioEffectPreset("podcast", "Podcast", chain("hp", 100.0, "voc", 0.5, "gain", 2.0), 0),
            new AudioEffectPreset("hall", "Concert hall", chain("rev", 0.7), 0x38),
            new AudioEffectPreset("robot", "Robot", chain("flg", 0.6, "dist", 0.3), 0x38),
            new AudioEffectPreset("deep", "Deep voice", chain("pitch", -4.0), 0x38));

    /** PRESETS by id. */
    public static final Map PRESET_MAP = presetMap();

    private EffectChains() {
    }

    private static Map chain(Object... kv) {
        LinkedHashMap m = new LinkedHashMap();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map presetMap() {
        LinkedHashMap m = new LinkedHashMap();
        for (Object p : PRESETS) {
            m.put(((AudioEffectPreset) p).id, p);
        }
        return m;
    }

    /** The parameters of a chain; unreadable pairs are skipped. */
    public static Map parse(String text) {
        LinkedHashMap out = new LinkedHashMap();
        if (text == null) {
            return out;
        }
        for (String pair : text.split(";")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                double v = Double.parseDouble(pair.substring(eq + 1).trim());
                if (v != 0.0) {
                    out.put(pair.substring(0, eq).trim(), Double.valueOf(v));
                }
            } catch (NumberFormatException e) {
                // not a number: skipped
            }
        }
        return out;
    }

    /** The chain text of params; zero values are left out. */
    public static String serialize(Map params) {
        StringBuilder sb = new StringBuilder();
        for (Object o : params.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            double v = ((Number) e.getValue()).doubleValue();
            if (v == 0.0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(e.getKey()).append('=').append(String.format(Locale.US, "%s", Double.toString(v)));
        }
        return sb.toString();
    }

    /** The value of key in the chain, 0 when absent. */
    public static double getParam(String text, String key) {
        Object v = parse(text).get(key);
        return v != null ? ((Number) v).doubleValue() : 0.0;
    }

    /** The chain with key set to value (0 removes it). */
    public static String setParam(String text, String key, double value) {
        Map params = parse(text);
        if (value == 0.0) {
            params.remove(key);
        } else {
            params.put(key, Double.valueOf(value));
        }
        return serialize(params);
    }
}
