package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * One piece of a shape's outline (a corner or an edge) in its own frame: where it starts and ends,
 * the steps that draw it (ArcSegment, LineStep), and the direction of its shadow.
 */
public final class OutlinePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /** The direction (degrees) the piece ends in, which its shadow must reach. */
    public float shadowAngle;
    /** The direction (degrees) the shadow has reached so far. */
    public float currentShadowAngle;
    public final List<PathSegment> operations = new ArrayList<>();

    /**
     * Starts the piece over at (startX, startY) with no steps; its shadow starts at
     * shadowStartAngle and ends turned by shadowSweepAngle.
     */
    public void reset(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        this.startX = startX;
        this.startY = startY;
        this.endX = startX;
        this.endY = startY;
        this.currentShadowAngle = shadowStartAngle;
        this.shadowAngle = (shadowStartAngle + shadowSweepAngle) % 360;
        operations.clear();
    }

    /** Adds a straight line from the end point to (x, y). */
    public void lineTo(float x, float y) {
        operations.add(new LineStep(x, y));
        endX = x;
        endY = y;
    }

    /**
     * Adds an arc of the oval in (left, top, right, bottom) from startAngle turning by sweepAngle
     * (degrees, clockwise); the end point moves to the arc's end.
     */
    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        ArcSegment arc = new ArcSegment(left, top, right, bottom);
        arc.startAngle = startAngle;
        arc.sweepAngle = sweepAngle;
        operations.add(arc);
        double end = Math.toRadians(startAngle + sweepAngle);
        endX = (float) ((left + right) / 2 + (right - left) / 2 * Math.cos(end));
        endY = (float) ((top + bottom) / 2 + (bottom - top) / 2 * Math.sin(end));
    }

    /** Brings the shadow round to angle (degrees), e.g. the piece's own end direction. */
    public void addLength(float angle) {
        this.currentShadowAngle = angle;
    }

    /** Adds the piece's steps to path, placed by matrix; path must already be at the piece's start. */
    public void applyTransform(Matrix matrix, Path path) {
        for (PathSegment operation : operations) {
            operation.applyTo(matrix, path);
        }
    }
}
