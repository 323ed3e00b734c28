/*
 * Turns SVG-style path commands into calls on an android Path. appendPathData walks a segment
 * array in order and carries the current point, the last control point and the subpath start from
 * segment to segment in a six-float array. It repeats each command once for each group of
 * arguments in params. Elliptical arcs go through addArc, which turns each arc into a run of cubic
 * curves. The protected constructor is for subclasses, which supply their own applyTo.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.util.Log;

/**
 * One path command letter with its flat argument list; appendPathData replays an array of these
 * into an android Path. Operation role (subclasses such as ArcSegment, made with the no-argument
 * constructor): one step of a shape's outline that applyTo adds to a path in local coordinates.
 */
public class PathSegment {
    /**
     * Uppercase letters take absolute coordinates; lowercase ones take offsets from the current
     * point.
     */
    public char type;
    /**
     * Read in groups of the command's argument count; each further group repeats the command.
     */
    public final float[] params;
    /** Operation role: scratch for the inverse of the matrix applyTo is given. */
    public final Matrix inverse;

    protected PathSegment() {
        // params stays null here, so such an object must not be passed to appendPathData, which
        // reads params.length.
        this.params = null;
        this.inverse = new Matrix();
    }

    /** Operation role: adds this step to path, whose points are transformed by matrix. */
    public void applyTo(Matrix matrix, Path path) {
        throw new UnsupportedOperationException("A path command is replayed with appendPathData");
    }

    public PathSegment(char type, float[] params) {
        this.type = type;
        // The array is stored without copying, so later writes to the caller's array change this
        // segment.
        this.params = params;
        this.inverse = null;
    }

    public PathSegment(PathSegment pathSegment) {
        this.type = pathSegment.type;
        float[] source = pathSegment.params;
        // Copies the arguments so the two segments don't share one array; copying a segment made
        // by the protected constructor throws NullPointerException, because its params is null.
        this.params = java.util.Arrays.copyOf(source, source.length);
        this.inverse = null;
    }

    /**
     * Draws an SVG endpoint arc from (x0, y0) to (x1, y1). Both points are rotated by -rotation
     * and divided by the radii, which turns the ellipse into a unit circle. The circle's center,
     * start angle and sweep are found there, the center is mapped back, and cubics are emitted
     * along the ellipse. The Path's current point is taken to be (x0, y0).
     */
    public static void addArc(Path path, float x0, float y0, float x1, float y1, float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweep) {
        double theta = Math.toRadians(rotation);
        double cosTheta = Math.cos(theta);
        double sinTheta = Math.sin(theta);
        double startX = x0;
        double startY = y0;
        double rx = radiusX;
        // start and end points mapped onto the unit circle of the ellipse
        double x0p = (startY * sinTheta + startX * cosTheta) / rx;
        double ry = radiusY;
        double y0p = (startY * cosTheta + -x0 * sinTheta) / ry;
        double targetY = y1;
        double x1p = (targetY * sinTheta + x1 * cosTheta) / rx;
        double y1p = (targetY * cosTheta + -x1 * sinTheta) / ry;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double midX = (x0p + x1p) / 2.0;
        double midY = (y0p + y1p) / 2.0;
        double distanceSquared = dy * dy + dx * dx;
        // Coincident endpoints draw nothing, and the division below would be by zero.
        if (distanceSquared == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // On a unit circle the center lies sqrt(1 - d²/4) from the chord's midpoint, which divided
        // by the chord length d is sqrt(1/d² - 1/4); endpoints (1, 0) and (0, 1) give d² = 2, a
        // discriminant of 0.25 and s = 0.5.
        double discriminant = 1.0 / distanceSquared - 0.25;
        // A negative value means the chord is longer than the diameter 2, so the radii are scaled
        // by d / 1.99999 and addArc retries; the new d is then about 1.99999 and the discriminant
        // just above 0, and for d = 4 the radii grow by about 2.00001.
        if (discriminant < 0.0) {
            Log.w("PathParser", "Points are too far apart " + distanceSquared);
            float scale = (float) (Math.sqrt(distanceSquared) / 1.99999);
            addArc(path, x0, y0, x1, y1, radiusX * scale, scale * radiusY, rotation, largeArc, sweep);
            return;
        }
        double s = Math.sqrt(discriminant);
        double sdx = s * dx;
        double sdy = s * dy;
        double centerX;
        double centerY;
        // (sdy, -sdx) is perpendicular to the chord, so the two candidate centers lie on opposite
        // sides of it; the two flags choose between them, and with that whether the arc goes the
        // short or the long way round.
        if (largeArc == sweep) {
            centerX = midX - sdy;
            centerY = midY + sdx;
        } else {
            centerX = midX + sdy;
            centerY = midY - sdx;
        }
        double eta0 = Math.atan2(y0p - centerY, x0p - centerX);
        double sweepAngle = Math.atan2(y1p - centerY, x1p - centerX) - eta0;
        // Shifts the sweep by a full turn until its sign matches the sweep flag; with the flag
        // true, an atan2 difference of -π/2 becomes 3π/2.
        if (sweep != sweepAngle >= 0.0) {
            if (sweepAngle > 0.0) {
                sweepAngle -= 6.283185307179586;
            } else {
                sweepAngle += 6.283185307179586;
            }
        }
        double scaledCenterX = centerX * rx;
        double scaledCenterY = centerY * ry;
        double cx = scaledCenterX * cosTheta - scaledCenterY * sinTheta;
        double cy = scaledCenterY * cosTheta + scaledCenterX * sinTheta;
        // one cubic segment per quarter turn
        int segmentCount = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793));
        double cosEta = Math.cos(eta0);
        double sinEta = Math.sin(eta0);
        double negRx = -rx;
        double negRxCos = negRx * cosTheta;
        double rySin = ry * sinTheta;
        // Derivative of the ellipse point with respect to the angle at eta0; it is the start
        // tangent used for the first control point.
        double prevDerivX = negRxCos * sinEta - rySin * cosEta;
        double negRxSin = negRx * sinTheta;
        double ryCos = ry * cosTheta;
        // segmentCount is ceil(|sweep| · 4 / π), so a sweep of 3π/2 gives 6 pieces of π/4 and a
        // quarter turn gives 2; each cubic spans at most 45°.
        double step = sweepAngle / segmentCount;
        double prevDerivY = cosEta * ryCos + sinEta * negRxSin;
        for (int i = 0; i < segmentCount; i++) {
            double eta1 = eta0 + step;
            double sinEta1 = Math.sin(eta1);
            double cosEta1 = Math.cos(eta1);
            double endX = rx * cosTheta * cosEta1 + cx - rySin * sinEta1;
            double endY = ryCos * sinEta1 + (rx * sinTheta * cosEta1 + cy);
            double derivX = negRxCos * sinEta1 - rySin * cosEta1;
            double derivY = cosEta1 * ryCos + sinEta1 * negRxSin;
            double delta = eta1 - eta0;
            double tan = Math.tan(delta / 2.0);
            // Control-arm factor for a cubic spanning delta radians; for delta = π/4, tan(π/8) ≈
            // 0.4142 gives (sqrt(4.5147) - 1) · 0.7071 / 3 ≈ 0.265.
            double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * Math.sin(delta) / 3.0;
            path.rLineTo(0.0f, 0.0f);
            // Each control point lies alpha along the tangent from its end: the start plus alpha
            // times the start derivative, and the end minus alpha times the end derivative.
            path.cubicTo((float) (prevDerivX * alpha + startX), (float) (prevDerivY * alpha + startY),
                    (float) (endX - alpha * derivX), (float) (endY - alpha * derivY), (float) endX, (float) endY);
            // This piece's end point and tangent become the next piece's start.
            startY = endY;
            eta0 = eta1;
            prevDerivY = derivY;
            startX = endX;
            prevDerivX = derivX;
        }
    }

    /**
     * Slots in current are [0, 1] for the current point, [2, 3] for the last control point and [4,
     * 5] for the subpath start; all start at 0, so a leading relative command is measured from the
     * origin.
     */
    public static void appendPathData(PathSegment[] segments, Path path) {
        float[] current = new float[6];
        // Starting with 'm' as the previous command means a leading S, s, T or t finds nothing to
        // reflect.
        char previousCommand = 'm';
        for (PathSegment segment : segments) {
            char command = segment.type;
            float[] values = segment.params;
            float currentX = current[0];
            float currentY = current[1];
            float ctrlX = current[2];
            float ctrlY = current[3];
            float startX = current[4];
            float startY = current[5];
            // Floats used per repetition; the default of 2 covers M, L, T and their lowercase
            // forms.
            int increment = 2;
            // The numeric cases are character codes: 65 'A', 97 'a', 67 'C', 99 'c', 72 'H', 86
            // 'V', 104 'h', 118 'v', 81 'Q', 83 'S', 113 'q', 115 's', 90 'Z', 122 'z'.
            switch (command) {
                case 65:
                case 97:
                    increment = 7;
                    break;
                case 67:
                case 99:
                    increment = 6;
                    break;
                case 72:
                case 86:
                case 104:
                case 118:
                    increment = 1;
                    break;
                case 81:
                case 83:
                case 113:
                case 115:
                    increment = 4;
                    break;
                case 90:
                case 122:
                    // After closing, moves back to the subpath start so a following relative
                    // command is measured from there, and resets the control point to that start.
                    path.close();
                    path.moveTo(startX, startY);
                    ctrlY = startY;
                    ctrlX = startX;
                    currentX = startX;
                    currentY = startY;
                    break;
            }
            // Empty params skip the body, so a close does all of its work in the switch above.
            for (int k = 0; k < values.length; k += increment) {
                switch (command) {
                    case 'A':
                        // Arguments come in the order rx, ry, rotation, large-arc flag, sweep
                        // flag, x, y; a flag counts as true when it is nonzero.
                        PathSegment.addArc(path, currentX, currentY, values[k + 5], values[k + 6], values[k + 0], values[k + 1], values[k + 2], values[k + 3] != 0.0f, values[k + 4] != 0.0f);
                        currentX = values[k + 5];
                        currentY = values[k + 6];
                        ctrlY = currentY;
                        ctrlX = currentX;
                        break;
                    case 'C':
                        path.cubicTo(values[k + 0], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]);
                        currentX = values[k + 4];
                        currentY = values[k + 5];
                        ctrlX = values[k + 2];
                        ctrlY = values[k + 3];
                        break;
                    case 'H':
                        path.lineTo(values[k + 0], currentY);
                        currentX = values[k + 0];
                        break;
                    case 'L':
                        path.lineTo(values[k + 0], values[k + 1]);
                        currentX = values[k + 0];
                        currentY = values[k + 1];
                        break;
                    case 'M':
                        currentX = values[k + 0];
                        currentY = values[k + 1];
                        // Only the first pair of an M starts a subpath; later pairs draw lines, as
                        // SVG defines for a repeated moveto.
                        if (k > 0) {
                            path.lineTo(values[k + 0], values[k + 1]);
                        } else {
                            path.moveTo(values[k + 0], values[k + 1]);
                            startY = currentY;
                            startX = currentX;
                        }
                        break;
                    case 'Q':
                        path.quadTo(values[k + 0], values[k + 1], values[k + 2], values[k + 3]);
                        currentX = values[k + 2];
                        currentY = values[k + 3];
                        ctrlX = values[k + 0];
                        ctrlY = values[k + 1];
                        break;
                    case 'S':
                        // After a cubic, the first control point is the previous second control
                        // point reflected through the current point, so current (10, 10) and
                        // control (6, 8) give (14, 12); otherwise it is the current point itself.
                        // currentX and currentY hold this point only until the end point
                        // overwrites them.
                        if (previousCommand == 'c' || previousCommand == 's' || previousCommand == 'C' || previousCommand == 'S') {
                            currentX = (currentX * 2.0f) - ctrlX;
                            currentY = (currentY * 2.0f) - ctrlY;
                        }
                        path.cubicTo(currentX, currentY, values[k + 0], values[k + 1], values[k + 2], values[k + 3]);
                        ctrlX = values[k + 0];
                        ctrlY = values[k + 1];
                        currentX = values[k + 2];
                        currentY = values[k + 3];
                        break;
                    case 'T':
                        if (previousCommand == 'q' || previousCommand == 't' || previousCommand == 'Q' || previousCommand == 'T') {
                            currentX = (currentX * 2.0f) - ctrlX;
                            currentY = (currentY * 2.0f) - ctrlY;
                        }
                        path.quadTo(currentX, currentY, values[k + 0], values[k + 1]);
                        // The control point actually used, reflected or not, is stored so that a
                        // chain of T commands keeps reflecting.
                        ctrlX = currentX;
                        ctrlY = currentY;
                        currentX = values[k + 0];
                        currentY = values[k + 1];
                        break;
                    case 'V':
                        path.lineTo(currentX, values[k + 0]);
                        currentY = values[k + 0];
                        break;
                    case 'a':
                        // addArc takes absolute coordinates, so the relative end offset is added
                        // to the current point.
                        PathSegment.addArc(path, currentX, currentY, currentX + values[k + 5], currentY + values[k + 6], values[k + 0], values[k + 1], values[k + 2], values[k + 3] != 0.0f, values[k + 4] != 0.0f);
                        currentX += values[k + 5];
                        currentY += values[k + 6];
                        ctrlY = currentY;
                        ctrlX = currentX;
                        break;
                    case 'c':
                        path.rCubicTo(values[k + 0], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]);
                        // Control points are saved as absolute coordinates by adding the current
                        // point before it moves.
                        ctrlX = values[k + 2] + currentX;
                        ctrlY = currentY + values[k + 3];
                        currentX += values[k + 4];
                        currentY += values[k + 5];
                        break;
                    case 'h':
                        path.rLineTo(values[k + 0], 0.0f);
                        currentX += values[k + 0];
                        break;
                    case 'l':
                        path.rLineTo(values[k + 0], values[k + 1]);
                        currentX += values[k + 0];
                        currentY += values[k + 1];
                        break;
                    case 'm': {
                        float moveX = values[k + 0];
                        currentX += moveX;
                        float moveY = values[k + 1];
                        currentY += moveY;
                        if (k > 0) {
                            path.rLineTo(moveX, moveY);
                        } else {
                            path.rMoveTo(moveX, moveY);
                            startX = currentX;
                            startY = currentY;
                        }
                        break;
                    }
                    case 'q':
                        path.rQuadTo(values[k + 0], values[k + 1], values[k + 2], values[k + 3]);
                        ctrlX = values[k + 0] + currentX;
                        ctrlY = values[k + 1] + currentY;
                        currentX += values[k + 2];
                        currentY += values[k + 3];
                        break;
                    case 's': {
                        float reflectX;
                        float reflectY;
                        if (previousCommand == 'c' || previousCommand == 's' || previousCommand == 'C' || previousCommand == 'S') {
                            // The relative form needs the reflection as an offset from the current
                            // point: current (10, 10) and control (6, 8) give (4, 2).
                            reflectY = currentY - ctrlY;
                            reflectX = currentX - ctrlX;
                        } else {
                            reflectX = 0.0f;
                            reflectY = 0.0f;
                        }
                        path.rCubicTo(reflectX, reflectY, values[k + 0], values[k + 1], values[k + 2], values[k + 3]);
                        ctrlX = values[k + 0] + currentX;
                        ctrlY = values[k + 1] + currentY;
                        currentX += values[k + 2];
                        currentY += values[k + 3];
                        break;
                    }
                    case 't': {
                        float reflectX;
                        float reflectY;
                        if (previousCommand == 'q' || previousCommand == 't' || previousCommand == 'Q' || previousCommand == 'T') {
                            reflectX = currentX - ctrlX;
                            reflectY = currentY - ctrlY;
                        } else {
                            reflectY = 0.0f;
                            reflectX = 0.0f;
                        }
                        path.rQuadTo(reflectX, reflectY, values[k + 0], values[k + 1]);
                        ctrlX = reflectX + currentX;
                        ctrlY = reflectY + currentY;
                        currentX += values[k + 0];
                        currentY += values[k + 1];
                        break;
                    }
                    case 'v':
                        path.rLineTo(0.0f, values[k + 0]);
                        currentY += values[k + 0];
                        break;
                    default:
                        break;
                }
                // Updated per repetition, so a second group of S in the same segment reflects the
                // first group's control point.
                previousCommand = command;
            }
            current[0] = currentX;
            current[1] = currentY;
            current[2] = ctrlX;
            current[3] = ctrlY;
            current[4] = startX;
            current[5] = startY;
            // Also set when params is empty, so a close counts as the previous command for the
            // next segment.
            previousCommand = segment.type;
        }
    }
}
