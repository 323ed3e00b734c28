package unnamed;

import android.graphics.Paint;

/** A path of a vector drawable that is filled and stroked (trimmed to trimStart..trimEnd). */
public final class StrokedPathNode extends VectorPath {
    public ColorSpec fillColor = new ColorSpec(null, 0);
    public ColorSpec strokeColor = new ColorSpec(null, 0);
    public float fillAlpha = 1.0F;
    public float strokeAlpha = 1.0F;
    public float strokeWidth = 0.0F;
    public float trimStart = 0.0F;
    public float trimEnd = 1.0F;
    public float trimOffset = 0.0F;
    public Paint.Join join = Paint.Join.MITER;
    public Paint.Cap cap = Paint.Cap.BUTT;
    public float miterLimit = 4.0F;

    public StrokedPathNode() {
    }

    public StrokedPathNode(StrokedPathNode copy) {
        super(copy);
        fillType = copy.fillType;
        fillColor = copy.fillColor;
        strokeColor = copy.strokeColor;
        fillAlpha = copy.fillAlpha;
        strokeAlpha = copy.strokeAlpha;
        strokeWidth = copy.strokeWidth;
        trimStart = copy.trimStart;
        trimEnd = copy.trimEnd;
        trimOffset = copy.trimOffset;
        join = copy.join;
        cap = copy.cap;
        miterLimit = copy.miterLimit;
    }
}
