package unnamed;

import java.util.function.Function;

/**
 * Mask position labels: 0.5 is "Centre"; kind 0 (horizontal) otherwise names the side, "Left 30%"
 * or "Right 20%", kind 1 (vertical) "Up 30%" or "Down 20%", by distance from the centre.
 */
public final class PositionFormatters implements Function<Object, Object> {
    public final int kind;

    public PositionFormatters(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        float v = ((Number) value).floatValue();
        int off = Math.round((v - 0.5f) * 100.0f);
        if (off == 0) {
            return "Centre";
        }
        String side = kind == 0 ? (off < 0 ? "Left" : "Right") : (off < 0 ? "Up" : "Down");
        return side + " " + Math.abs(off) + "%";
    }
}
