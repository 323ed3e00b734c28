package unnamed;

/**
 * Where a clip sits on the canvas: its centre (cx, cy as fractions of the canvas), scale (1 fits
 * the canvas), rotation in degrees, mirroring, crop and the source's orientation (0, 90, 180, 270).
 */
public final class OffsetSettings {
    public float cx;
    public float cy;
    public float scale;
    public float rotation;
    public boolean flipX;
    public boolean flipY;
    public CropRect crop;
    public int orientation;

    public OffsetSettings(float cx, float cy, float scale, float rotation, boolean flipX, boolean flipY, CropRect crop,
            int orientation) {
        this.cx = cx;
        this.cy = cy;
        this.scale = scale;
        this.rotation = rotation;
        this.flipX = flipX;
        this.flipY = flipY;
        this.crop = crop;
        this.orientation = orientation;
    }

    /**
     * A copy. Set bits of keep take the field from s, clear bits from the arguments: 64 the crop,
     * 128 the orientation (the other fields always come from s); 191 copies s with the given crop.
     */
    public static OffsetSettings copy(OffsetSettings s, CropRect crop, int orientation, int keep) {
        return new OffsetSettings(s.cx, s.cy, s.scale, s.rotation, s.flipX, s.flipY, (keep & 64) != 0 ? s.crop : crop,
                (keep & 128) != 0 ? s.orientation : orientation);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OffsetSettings)) {
            return false;
        }
        OffsetSettings s = (OffsetSettings) o;
        return Float.compare(cx, s.cx) == 0 && Float.compare(cy, s.cy) == 0 && Float.compare(scale, s.scale) == 0
                && Float.compare(rotation, s.rotation) == 0 && flipX == s.flipX && flipY == s.flipY
                && java.util.Objects.equals(crop, s.crop) && orientation == s.orientation;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(cx, cy, scale, rotation, flipX, flipY, crop, orientation);
    }
}
