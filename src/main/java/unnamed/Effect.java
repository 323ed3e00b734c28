/*
 * Holds one effect's settings: its id and type, numeric and string parameter maps, an enabled
 * flag, a render order, optional start and end bounds as nullable Longs, and its keyframe tracks.
 * The first constructor stores every value as given, and the second fills defaults from a bit mask
 * and then delegates to it. equals, hashCode and toString each cover all nine fields, so two
 * effects are equal only when every field matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Effect {
    public final String id;
    public final String type;
    public final Map<String, Float> params;
    public final Map<String, String> stringParams;
    public boolean enabled;
    public int renderOrder;
    public Long startUs;
    public Long endUs;
    public final List<KeyframeTrack> keyframes;

    /**
     * Stores the given map and list references as they are. Because the mutable fields enabled,
     * renderOrder, startUs and endUs take part in equals and hashCode, changing them after an
     * Effect is put in a hash-based collection changes its hash.
     */
    public Effect(String id, String type, Map params, Map stringParams, boolean enabled, int renderOrder, Long startUs, Long endUs, List keyframes) {
        this.id = id;
        this.type = type;
        this.params = params;
        this.stringParams = stringParams;
        this.enabled = enabled;
        this.renderOrder = renderOrder;
        this.startUs = startUs;
        this.endUs = endUs;
        this.keyframes = keyframes;
    }

    /**
     * Each bit in defaults swaps an argument for a default. 4 gives params a new empty
     * LinkedHashMap, 8 does the same for stringParams, 16 forces enabled to true, and 64 and 128
     * null out startUs and endUs. For example, defaults = 20 (4|16) replaces params and forces
     * enabled but keeps the rest. id, type and renderOrder are always passed through, and
     * keyframes is always a new empty ArrayList whatever the mask.
     */
    public Effect(String id, String type, HashMap params, HashMap stringParams, boolean enabled, int renderOrder, Long startUs, Long endUs, int defaults) {
        this(id, type, (defaults & 4) != 0 ? new LinkedHashMap() : params, (defaults & 8) != 0 ? new LinkedHashMap() : stringParams, (defaults & 16) != 0 ? true : enabled, renderOrder, (defaults & 64) != 0 ? null : startUs, (defaults & 128) != 0 ? null : endUs, new ArrayList());
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Effect)) {
            return false;
        }
        Effect effect = (Effect) other;
        return Intrinsics.areEqual(this.id, effect.id) && Intrinsics.areEqual(this.type, effect.type) && Intrinsics.areEqual(this.params, effect.params) && Intrinsics.areEqual(this.stringParams, effect.stringParams) && this.enabled == effect.enabled && this.renderOrder == effect.renderOrder && Intrinsics.areEqual(this.startUs, effect.startUs) && Intrinsics.areEqual(this.endUs, effect.endUs) && Intrinsics.areEqual(this.keyframes, effect.keyframes);
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 between steps; a null startUs or
     * endUs contributes 0.
     */
    public final int hashCode() {
        int hashCode = StringHelpers.combineStringHash(this.id.hashCode() * 31, this.type, 31);
        int hashCode2 = StringHelpers.combineStringHash(this.renderOrder, HashUtils.combineBooleanHash((this.stringParams.hashCode() + ((this.params.hashCode() + hashCode) * 31)) * 31, 31, this.enabled), 31);
        Long startUs = this.startUs;
        int hashCode3 = (hashCode2 + (startUs == null ? 0 : startUs.hashCode())) * 31;
        Long endUs = this.endUs;
        return this.keyframes.hashCode() + ((hashCode3 + (endUs != null ? endUs.hashCode() : 0)) * 31);
    }

    public final String toString() {
        boolean enabled = this.enabled;
        int renderOrder = this.renderOrder;
        Long startUs = this.startUs;
        Long endUs = this.endUs;
        List keyframes = this.keyframes;
        StringBuilder builder = StringHelpers.buildFiveStrings("Effect(id=", this.id, ", type=", this.type, ", params=");
        builder.append(this.params);
        builder.append(", stringParams=");
        builder.append(this.stringParams);
        builder.append(", enabled=");
        builder.append(enabled);
        builder.append(", renderOrder=");
        builder.append(renderOrder);
        builder.append(", startUs=");
        builder.append(startUs);
        builder.append(", endUs=");
        builder.append(endUs);
        builder.append(", keyframes=");
        builder.append(keyframes);
        builder.append(")");
        return builder.toString();
    }
}
