/*
 * Holds a vector drawable tree and draws it onto a canvas. drawGroup walks groups depth-first,
 * composing each group's transform onto its parent's matrix and scaling every path from viewport
 * units to the target pixel size. Clip paths narrow the canvas for the rest of their enclosing
 * group, while other paths are trimmed, filled and stroked. The matrix, paths, paints and path
 * measure are fields reused by every draw call, so one renderer should draw on only one thread at
 * a time.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorDrawableRenderer {
    /**
     * Scratch matrix rebuilt for each path as the group matrix followed by the viewport-to-pixel
     * scale.
     */
    public final Matrix finalMatrix;
    public final GroupNode rootGroup;
    public float baseWidth;
    public float baseHeight;
    /**
     * Viewport size in path units; drawGroup divides the target width and height by these values.
     */
    public float viewportWidth;
    public float viewportHeight;
    /**
     * Name lookup for this renderer's tree; the copy constructor registers the renderer itself
     * under its own name.
     */
    public final NamedObjectMap nameMap;
    /**
     * Integer alpha that the float accessors treat as 0 to 255; no range check is applied on set.
     */
    public int rootAlpha;
    public String name;
    public Boolean autoMirrored;
    /**
     * Reused path holding the current path's untransformed geometry, reset before each path.
     */
    public final Path renderPath;
    /**
     * Fill and stroke paints are created lazily on first use and reused for later paths.
     */
    public Paint strokePaint;
    public Paint fillPaint;
    /**
     * Reused path holding the current path in pixel space, used both as the clip shape and as the
     * shape that is drawn.
     */
    public final Path clipPath;
    /**
     * Created lazily the first time a path needs trimming.
     */
    public PathMeasure pathMeasure;
    public static final Matrix IDENTITY_MATRIX = new Matrix();

    public VectorDrawableRenderer() {
        this.finalMatrix = new Matrix();
        this.baseWidth = 0.0F;
        this.baseHeight = 0.0F;
        this.viewportWidth = 0.0F;
        this.viewportHeight = 0.0F;
        this.rootAlpha = 255;
        this.name = null;
        this.autoMirrored = null;
        this.nameMap = new NamedObjectMap(0);
        this.rootGroup = new GroupNode();
        this.renderPath = new Path();
        this.clipPath = new Path();
    }

    /**
     * Copies geometry, sizes, alpha, name and mirroring from another renderer; the scratch matrix,
     * paints and path measure are not copied and are recreated on demand.
     */
    public VectorDrawableRenderer(VectorDrawableRenderer copy) {
        this.finalMatrix = new Matrix();
        this.baseWidth = 0.0F;
        this.baseHeight = 0.0F;
        this.viewportWidth = 0.0F;
        this.viewportHeight = 0.0F;
        this.rootAlpha = 255;
        this.name = null;
        this.autoMirrored = null;
        this.nameMap = new NamedObjectMap(0);
        // The group tree is built against this renderer's new name map before the renderer adds
        // its own name there.
        this.rootGroup = new GroupNode(copy.rootGroup, this.nameMap);
        this.renderPath = new Path(copy.renderPath);
        this.clipPath = new Path(copy.clipPath);
        this.baseWidth = copy.baseWidth;
        this.baseHeight = copy.baseHeight;
        this.viewportWidth = copy.viewportWidth;
        this.viewportHeight = copy.viewportHeight;
        this.rootAlpha = copy.rootAlpha;
        this.name = copy.name;
        if (copy.name != null) {
            this.nameMap.put(copy.name, this);
        }

        this.autoMirrored = copy.autoMirrored;
    }

    /**
     * Draws one group and, recursively, its subgroups, handling each child path in list order so
     * that a clip affects only the children after it.
     */
    public final void drawGroup(GroupNode group, Matrix parentMatrix, Canvas canvas, int width, int height) {
        ArrayList children = group.children;
        group.matrix.set(parentMatrix);
        // preConcat applies the group's local transform before the parent matrix, so each child
        // inherits the transforms of every ancestor.
        group.matrix.preConcat(group.transform);
        // The matching restore at the end drops any clip a child set, keeping clips scoped to this
        // group.
        canvas.save();

        for (int index = 0; index < children.size(); ++index) {
            OptionalFeature child = (OptionalFeature) children.get(index);
            if (child instanceof GroupNode) {
                this.drawGroup((GroupNode) child, group.matrix, canvas, width, height);
            } else if (child instanceof VectorPath) {
                VectorPath vectorPath = (VectorPath) child;
                float scaleX = (float) width / this.viewportWidth;
                float scaleY = (float) height / this.viewportHeight;
                // For example, a 24 by 24 viewport drawn at 48 by 72 gives scaleX 2, scaleY 3 and
                // minScale 2.
                float minScale = Math.min(scaleX, scaleY);
                Matrix pathMatrix = this.finalMatrix;
                pathMatrix.set(group.matrix);
                // postScale applies the pixel scale after all group transforms.
                pathMatrix.postScale(scaleX, scaleY);
                // Map two unit vectors to find how much the group matrix scales a stroke
                float[] unitVectors = new float[]{0.0F, 1.0F, 1.0F, 0.0F};
                group.matrix.mapVectors(unitVectors);
                float firstLength = (float) Math.hypot((double) unitVectors[0], (double) unitVectors[1]);
                float secondLength = (float) Math.hypot((double) unitVectors[2], (double) unitVectors[3]);
                // matrixScale is the absolute determinant divided by the longer mapped vector. For
                // example, scale(2,3) maps the vectors to (0,3) and (2,0), giving 6 divided by 3,
                // so matrixScale is 2.
                float crossProduct = unitVectors[0] * unitVectors[3] - unitVectors[1] * unitVectors[2];
                float maxLength = Math.max(firstLength, secondLength);
                float matrixScale = 0.0F;
                if (maxLength > 0.0F) {
                    matrixScale = Math.abs(crossProduct) / maxLength;
                }

                // A zero scale means the group matrix collapses the plane, for instance a group
                // scaled by 0, so the path is neither clipped nor drawn.
                if (matrixScale != 0.0F) {
                    Path path = this.renderPath;
                    path.reset();
                    PathSegment[] pathData = vectorPath.pathData;
                    if (pathData != null) {
                        PathSegment.appendPathData(pathData, path);
                    }

                    Path targetPath = this.clipPath;
                    targetPath.reset();
                    // DefaultConfig paths only narrow the canvas clip and are never painted.
                    if (vectorPath instanceof DefaultConfig) {
                        Path.FillType clipFillType = Path.FillType.WINDING;
                        // A nonzero fillType selects even-odd filling; 0 selects winding.
                        if (vectorPath.fillType != 0) {
                            clipFillType = Path.FillType.EVEN_ODD;
                        }

                        targetPath.setFillType(clipFillType);
                        targetPath.addPath(path, pathMatrix);
                        canvas.clipPath(targetPath);
                    } else {
                        StrokedPathNode strokedNode = (StrokedPathNode) vectorPath;
                        float trimStart = strokedNode.trimStart;
                        // Trimming is skipped only when the range is exactly 0 to 1.
                        if (trimStart != 0.0F || strokedNode.trimEnd != 1.0F) {
                            float trimOffset = strokedNode.trimOffset;
                            // The offset shifts both ends and modulo 1 wraps them. For example,
                            // start 0.5, end 0.9 and offset 0.3 give 0.8 and 0.2. Likewise end 1
                            // with no offset wraps to 0.
                            float startFraction = (trimStart + trimOffset) % 1.0F;
                            float endFraction = (strokedNode.trimEnd + trimOffset) % 1.0F;
                            if (this.pathMeasure == null) {
                                this.pathMeasure = new PathMeasure();
                            }

                            this.pathMeasure.setPath(path, false);
                            float length = this.pathMeasure.getLength();
                            float startDistance = startFraction * length;
                            float endDistance = endFraction * length;
                            // The trimmed segments replace the original geometry in the same path
                            // object.
                            path.reset();
                            // When the wrapped start lies past the end, two pieces are drawn:
                            // start to the path's end, then the path's beginning to end. Passing
                            // true starts each piece with a moveTo, so the pieces are not joined.
                            if (startDistance > endDistance) {
                                this.pathMeasure.getSegment(startDistance, length, path, true);
                                this.pathMeasure.getSegment(0.0F, endDistance, path, true);
                            } else {
                                this.pathMeasure.getSegment(startDistance, endDistance, path, true);
                            }

                            path.rLineTo(0.0F, 0.0F);
                        }

                        // Transformed into pixel space once; this same path is then both filled
                        // and stroked.
                        targetPath.addPath(path, pathMatrix);
                        ColorSpec fillColor = strokedNode.fillColor;
                        // Fills only when there is a shader or a nonzero color, so color 0 with no
                        // shader paints nothing.
                        if ((Shader) fillColor.shader != null || fillColor.color != 0) {
                            if (this.fillPaint == null) {
                                // Flag 1 is anti-aliasing.
                                this.fillPaint = new Paint(1);
                                this.fillPaint.setStyle(Paint.Style.FILL);
                            }

                            Paint fill = this.fillPaint;
                            Shader fillShader = (Shader) fillColor.shader;
                            if (fillShader != null) {
                                // The shader takes the path matrix so its gradient follows the
                                // path's transform and scale.
                                fillShader.setLocalMatrix(pathMatrix);
                                fill.setShader(fillShader);
                                fill.setAlpha(Math.round(strokedNode.fillAlpha * 255.0F));
                            } else {
                                fill.setShader((Shader) null);
                                fill.setAlpha(255);
                                int color = fillColor.color;
                                float alpha = strokedNode.fillAlpha;
                                PorterDuff.Mode tintMode = VectorDrawableDefaults.DEFAULT_TINT_MODE;
                                // Keeps the RGB bits and multiplies the color's own alpha by
                                // fillAlpha: for example, 0x80FF0000 with fillAlpha 0.5 gives
                                // alpha 64, which is 0x40FF0000.
                                fill.setColor(color & 16777215 | (int) (Color.alpha(color) * alpha) << 24);
                            }

                            // Clears any color filter left on the shared paint by earlier use.
                            fill.setColorFilter(null);
                            Path.FillType fillType = Path.FillType.WINDING;
                            if (strokedNode.fillType != 0) {
                                fillType = Path.FillType.EVEN_ODD;
                            }

                            targetPath.setFillType(fillType);
                            canvas.drawPath(targetPath, fill);
                        }

                        ColorSpec strokeColor = strokedNode.strokeColor;
                        if ((Shader) strokeColor.shader != null || strokeColor.color != 0) {
                            if (this.strokePaint == null) {
                                this.strokePaint = new Paint(1);
                                this.strokePaint.setStyle(Paint.Style.STROKE);
                            }

                            Paint stroke = this.strokePaint;
                            // Join and cap are set only when present, so a null keeps whatever the
                            // shared paint held from a previous path.
                            Paint.Join join = strokedNode.join;
                            if (join != null) {
                                stroke.setStrokeJoin(join);
                            }

                            Paint.Cap cap = strokedNode.cap;
                            if (cap != null) {
                                stroke.setStrokeCap(cap);
                            }

                            stroke.setStrokeMiter(strokedNode.miterLimit);
                            Shader strokeShader = (Shader) strokeColor.shader;
                            if (strokeShader != null) {
                                strokeShader.setLocalMatrix(pathMatrix);
                                stroke.setShader(strokeShader);
                                stroke.setAlpha(Math.round(strokedNode.strokeAlpha * 255.0F));
                            } else {
                                stroke.setShader((Shader) null);
                                stroke.setAlpha(255);
                                int color = strokeColor.color;
                                float alpha = strokedNode.strokeAlpha;
                                PorterDuff.Mode tintMode = VectorDrawableDefaults.DEFAULT_TINT_MODE;
                                // Same alpha multiplication as the fill color, this time using
                                // strokeAlpha.
                                stroke.setColor(color & 16777215 | (int) (Color.alpha(color) * alpha) << 24);
                            }

                            stroke.setColorFilter(null);
                            // Width scales by the smaller viewport scale times the matrix's stroke
                            // scale; for example, width 1 with minScale 2 and matrixScale 2 draws
                            // 4 pixels wide.
                            stroke.setStrokeWidth(strokedNode.strokeWidth * (minScale * matrixScale));
                            canvas.drawPath(targetPath, stroke);
                        }
                    }
                }
            }
        }

        canvas.restore();
    }

    public float getAlpha() {
        // For example, rootAlpha 128 gives about 0.502.
        return this.getRootAlpha() / 255.0F;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    public void setAlpha(float alpha) {
        // The cast truncates rather than rounds: 0.5 gives 127, not 128.
        this.setRootAlpha((int) (alpha * 255.0F));
    }

    public void setRootAlpha(int alpha) {
        this.rootAlpha = alpha;
    }
}
