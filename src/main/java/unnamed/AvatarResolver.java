package unnamed;

import android.graphics.Bitmap;

/**
 * Avatar crops: a member's photo cut to a square around their chosen focus point, given as "x% y%"
 * ("50% 50%" is the centre; a missing or unreadable point is the centre).
 */
public final class AvatarResolver {
    private AvatarResolver() {
    }

    public static BitmapTransformation resolve(String position) {
        return new FocusCrop(position);
    }

    public static BitmapTransformation forPosition(String position) {
        return resolve(position);
    }

    public static BitmapTransformation fromPosition(String position) {
        return resolve(position);
    }

    public static BitmapTransformation frameFor(String position) {
        return resolve(position);
    }

    public static BitmapTransformation transformationFor(String position) {
        return resolve(position);
    }

    /** The focus point as fractions {x, y} in [0, 1]. */
    static float[] parse(String position) {
        float[] xy = {0.5f, 0.5f};
        if (position == null) {
            return xy;
        }
        String[] parts = position.trim().split("\\s+");
        for (int i = 0; i < 2 && i < parts.length; i++) {
            String p = parts[i].endsWith("%") ? parts[i].substring(0, parts[i].length() - 1) : parts[i];
            try {
                xy[i] = MathUtils2.clamp(Float.parseFloat(p) / 100f, 0f, 1f);
            } catch (NumberFormatException ignored) {
                // Keeps the centre for this axis.
            }
        }
        return xy;
    }

    /** Cuts the largest square whose centre is nearest the focus point. */
    static final class FocusCrop implements BitmapTransformation {
        final String position;
        final float[] focus;

        FocusCrop(String position) {
            this.position = position;
            this.focus = parse(position);
        }

        @Override
        public String getKey() {
            return "FocusCrop(" + focus[0] + "," + focus[1] + ")";
        }

        @Override
        public Bitmap transform(Bitmap input, Size2 size) {
            int w = input.getWidth();
            int h = input.getHeight();
            int side = Math.min(w, h);
            int left = Math.round(MathUtils2.clamp(focus[0] * w - side / 2f, 0f, w - side));
            int top = Math.round(MathUtils2.clamp(focus[1] * h - side / 2f, 0f, h - side));
            return Bitmap.createBitmap(input, left, top, side, side);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof FocusCrop && getKey().equals(((FocusCrop) other).getKey());
        }

        @Override
        public int hashCode() {
            return getKey().hashCode();
        }
    }
}
