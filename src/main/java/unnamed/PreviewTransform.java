/*
 * Derives Matrix objects that map a camera preview's crop rect into a target view, using the
 * source size, rotation, facing, mirroring and crop mode. isReady gates every matrix method:
 * cropRect and sourceSize must be set, and a front camera also needs orientation other than -1.
 * computeMatrix does the core work. It fits the rotated crop size into the target according to
 * cropMode, then maps cropRect onto that placement with rotation and optional mirroring.
 * getMappedRect and mapCropToPreview build on its result.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public final class PreviewTransform {
    public int orientation;
    public boolean isFrontFacing;
    public Matrix baseMatrix;
    public boolean isMirrored;
    public CropMode cropMode;
    public int rotation;
    public Size sourceSize;
    public Rect cropRect;

    /** Checks whether the mandatory info has been set. */
    public final boolean isReady() {
        // A front-facing camera also needs a known orientation.
        boolean orientationKnown = !(isFrontFacing && orientation == -1);
        return cropRect != null && sourceSize != null && orientationKnown;
    }

    /** Returns a {@link Matrix} to apply to the preview to meet the desired output */
    public final Matrix getTransformMatrix() {
        // Fails the state check when not ready; the matrix maps the full source rect onto itself,
        // so only the rotation takes effect.
        Checks.checkState(null, isReady());
        RectF dstRect = new RectF(0, 0, sourceSize.getWidth(), sourceSize.getHeight());

        // A front camera uses the negated degrees of its orientation; any other camera uses the
        // stored rotation.
        int rotation = isFrontFacing ? -NullableEquality.toDegrees(orientation) : this.rotation;
        return MatrixUtils.rectToRect(dstRect, dstRect, rotation, false);
    }

    /** Get the source rect mapped to the rect of the target preview size. */
    public final RectF getMappedRect(int rotation, Size targetSize) {
        Checks.checkState(null, isReady());
        Matrix matrix = computeMatrix(rotation, targetSize);

        // The whole source frame is mapped, not just cropRect, so the result extends past the
        // target placement wherever cropRect is smaller than the source.
        RectF rect = new RectF(0, 0, sourceSize.getWidth(), sourceSize.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    public final void mapCropToPreview(Size targetSize, int relativeRotation, Rect outRect) {
        // When not ready, this returns with outRect unchanged instead of failing the state check
        // as the other methods do.
        if (!isReady()) return;
        Matrix targetToCrop = new Matrix();
        Matrix cropToTarget;
        if (!isReady()) {
            cropToTarget = null;
        } else {
            // baseMatrix is applied first, then the crop-to-target mapping from computeMatrix.
            cropToTarget = new Matrix(baseMatrix);
            cropToTarget.postConcat(computeMatrix(relativeRotation, targetSize));
        }
        cropToTarget.invert(targetToCrop);
        Matrix targetToCropNormalized = new Matrix();
        RectF cropRect = new RectF(0, 0, outRect.width(), outRect.height());
        RectF unitRect = new RectF(0, 0, 1f, 1f);
        targetToCropNormalized.setRectToRect(cropRect, unitRect, Matrix.ScaleToFit.FILL);
        targetToCrop.postConcat(targetToCropNormalized);
        RectF mapped = new RectF(outRect);
        cropToTarget.mapRect(mapped);
        // outRect is both input and output: it is overwritten with the mapped rect, rounded to
        // whole pixels.
        mapped.round(outRect);
    }

    /**
     * Returns the crop rect size after rotation.
     */
    public final Size getDisplaySize() {
        // Example: a 400x300 crop gives 300x400 whenever MatrixUtils.isSideways(rotation) holds,
        // and 400x300 otherwise.
        if (MatrixUtils.isSideways(rotation)) {
            return new Size(cropRect.height(), cropRect.width());
        } else {
            return new Size(cropRect.width(), cropRect.height());
        }
    }

    /**
     * Computes the {@link Matrix} to map from target coordinates to crop rect coordinates.
     */
    public final Matrix computeMatrix(int relativeRotation, Size targetSize) {
        Checks.checkState(null, isReady());

        RectF targetRect;
        // When the target already has the display aspect ratio, the whole target is used and
        // cropMode plays no part.
        if (MatrixUtils.aspectRatioMatches(targetSize, true, getDisplaySize())) {
            targetRect = new RectF(0, 0, targetSize.getWidth(), targetSize.getHeight());
        } else {
            // Otherwise the crop mode decides how the display rect is placed in the target.
            RectF shaderRect = new RectF(0, 0, targetSize.getWidth(), targetSize.getHeight());
            Size performingSize = getDisplaySize();
            targetRect = new RectF(0, 0, performingSize.getWidth(), performingSize.getHeight());
            Matrix matrix = new Matrix();
            CropMode mode = cropMode;
            Matrix.ScaleToFit scaleType;
            // Ordinals 0-2 and 3-5 share START, CENTER and END; whether a mode fits or fills is
            // decided below by its constant, not by its ordinal.
            switch (mode.ordinal()) {
                case 0: scaleType = Matrix.ScaleToFit.START; break;
                case 1: scaleType = Matrix.ScaleToFit.CENTER; break;
                case 2: scaleType = Matrix.ScaleToFit.END; break;
                case 3: scaleType = Matrix.ScaleToFit.START; break;
                case 4: scaleType = Matrix.ScaleToFit.CENTER; break;
                case 5: scaleType = Matrix.ScaleToFit.END; break;
                default:
                    DebugFlags.warn("PreviewTransform", "Unexpected crop rect: " + mode);
                    scaleType = Matrix.ScaleToFit.FILL;
            }
            // Fill modes map the target into the display rect and then invert, so the display rect
            // covers the target and overflows it; fit modes map the display rect straight into the
            // target, so it stays fully inside.
            if (mode != CropMode.FIT_CENTER
                    && mode != CropMode.FIT_START
                    && mode != CropMode.FIT_END) {
                // For fill modes, invert the mapping from the target rect to the display rect.
                matrix.setRectToRect(shaderRect, targetRect, scaleType);
                matrix.invert(matrix);
            } else {
                matrix.setRectToRect(targetRect, shaderRect, scaleType);
            }

            // targetRect now holds where the display rect lands in target coordinates.
            matrix.mapRect(targetRect);

            // Example: with a target width of 1000 and a rect from 100 to 400, cx is 500 and the
            // flipped rect runs from 600 to 900.
            if (relativeRotation == 1) {
                // Flip the rect horizontally within the target width.
                final float cx = targetSize.getWidth() / 2f;
                final float left = cx + cx - targetRect.right;
                final float right = cx + cx - targetRect.left;
                targetRect = new RectF(left, targetRect.top, right, targetRect.bottom);
            }
        }

        Matrix targetToViewMatrix = MatrixUtils.rectToRect(new RectF(cropRect),
                targetRect,
                rotation,
                false);

        // Mirroring applies only to a front camera with isMirrored set; it flips about the crop
        // centre along the axis that reads as horizontal after rotation.
        if (isMirrored && isFrontFacing) {
            if (MatrixUtils.isSideways(rotation)) {
                targetToViewMatrix.preScale(1f, -1f, cropRect.centerX(),
                        cropRect.centerY());
            } else {
                targetToViewMatrix.preScale(-1f, 1f, cropRect.centerX(),
                        cropRect.centerY());
            }
        }
        return targetToViewMatrix;
    }
}
