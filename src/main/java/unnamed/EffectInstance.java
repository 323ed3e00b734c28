package unnamed;

import java.util.ArrayList;

/**
 * The payload of a shape clip: its kind (line, arrow, rect, ellipse), stroke colour and width (a
 * fraction of the canvas width), an optional fill, and its points in canvas fractions (x, y pairs).
 */
public final class EffectInstance {
    public final String kind;
    public String colorHex;
    public float strokeWidth;
    public String fillHex;
    public final ArrayList points;

    /** A shape across the middle of the canvas, from (0.3, 0.4) to (0.7, 0.6). */
    public EffectInstance(String kind, String colorHex, float strokeWidth) {
        this.kind = kind;
        this.colorHex = colorHex;
        this.strokeWidth = strokeWidth;
        this.fillHex = null;
        this.points = new ArrayList();
        points.add(0.3f);
        points.add(0.4f);
        points.add(0.7f);
        points.add(0.6f);
    }

    public EffectInstance(String kind, ArrayList points, String colorHex, float strokeWidth, String fillHex) {
        this.kind = kind;
        this.points = points;
        this.colorHex = colorHex;
        this.strokeWidth = strokeWidth;
        this.fillHex = fillHex;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EffectInstance)) {
            return false;
        }
        EffectInstance e = (EffectInstance) o;
        return kind.equals(e.kind) && String.valueOf(colorHex).equals(String.valueOf(e.colorHex))
                && strokeWidth == e.strokeWidth && String.valueOf(fillHex).equals(String.valueOf(e.fillHex))
                && points.equals(e.points);
    }

    @Override
    public int hashCode() {
        return kind.hashCode() * 31 + points.hashCode();
    }
}
