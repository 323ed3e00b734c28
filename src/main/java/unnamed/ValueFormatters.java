package unnamed;

import java.util.function.Function;

/** Mask slider labels by kind: 29 shows degrees ("45°"), other kinds a percentage ("60%"). */
public final class ValueFormatters implements Function<Object, Object> {
    public final int kind;

    public ValueFormatters(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        float v = ((Number) value).floatValue();
        return kind == 29 ? Math.round(v) + "\u00b0" : Math.round(v * 100.0f) + "%";
    }
}
