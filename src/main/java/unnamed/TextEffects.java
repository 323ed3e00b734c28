/*
 * Mutable holder of nine text-effect style settings, each set to a fixed default by the
 * no-argument constructor. equals, hashCode and toString all cover the same nine fields in
 * declaration order. Because the fields are public and mutable, an instance used as a hash key or
 * set member must not change afterwards.
 */
package unnamed;

public final class TextEffects {
    public OutlineStyle stroke;
    public ShadowStyle innerShadow;
    public GlowStyle innerGlow;
    public SatinStyle satin;
    public ColorOverlayStyle colorOverlay;
    public GradientOverlayFX gradientOverlay;
    /**
     * Same type as innerGlow, but the constructor gives it larger values (0.85, 0.16 against 0.75,
     * 0.1).
     */
    public GlowStyle outerGlow;
    /**
     * Same type as innerShadow, with constructor values (0.7, 0.09, 0.1) against (0.65, 0.05,
     * 0.06).
     */
    public ShadowStyle dropShadow;
    public BevelStyle bevel;

    public TextEffects() {
        OutlineStyle outlineStyle = new OutlineStyle(false, "000000", 0.06f, OutlinePlacement.OUTSIDE, 1.0f);
        ShadowStyle shadowStyle = new ShadowStyle(0.65f, 0.05f, 0.06f);
        GlowStyle glowStyle = new GlowStyle(0.75f, 0.1f);
        SatinStyle satinStyle = new SatinStyle(false, "000000", 0.45f, 30.0f, 0.12f, 0.14f);
        ColorOverlayStyle colorOverlayStyle = new ColorOverlayStyle(false, "FF2D9B", 1.0f);
        GradientOverlayFX gradientOverlayFX = new GradientOverlayFX(false, "FF6A00", "FF2D9B", 90.0f, 1.0f);

        GlowStyle outerGlowStyle = new GlowStyle(0.85f, 0.16f);
        ShadowStyle dropShadowStyle = new ShadowStyle(0.7f, 0.09f, 0.1f);
        BevelStyle bevelStyle = new BevelStyle(false, "FFFFFF", "000000", 0.8f, 135.0f, 0.06f);

        this.stroke = outlineStyle;
        this.innerShadow = shadowStyle;
        this.innerGlow = glowStyle;
        this.satin = satinStyle;
        this.colorOverlay = colorOverlayStyle;
        this.gradientOverlay = gradientOverlayFX;
        this.outerGlow = outerGlowStyle;
        this.dropShadow = dropShadowStyle;
        this.bevel = bevelStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextEffects)) {
            return false;
        }
        TextEffects textEffects = (TextEffects) obj;
        // Fields are checked in declaration order, and the first check that fails returns false.
        if (!Intrinsics.a(this.stroke, textEffects.stroke)) {
            return false;
        }
        if (!Intrinsics.a(this.innerShadow, textEffects.innerShadow)) {
            return false;
        }
        if (!Intrinsics.a(this.innerGlow, textEffects.innerGlow)) {
            return false;
        }
        if (!Intrinsics.a(this.satin, textEffects.satin)) {
            return false;
        }
        if (!Intrinsics.a(this.colorOverlay, textEffects.colorOverlay)) {
            return false;
        }
        if (!Intrinsics.a(this.gradientOverlay, textEffects.gradientOverlay)) {
            return false;
        }
        if (!Intrinsics.a(this.outerGlow, textEffects.outerGlow)) {
            return false;
        }
        if (!Intrinsics.a(this.dropShadow, textEffects.dropShadow)) {
            return false;
        }
        return Intrinsics.a(this.bevel, textEffects.bevel);
    }

    @Override
    public final int hashCode() {
        // Starts from stroke and folds in each later field as h * 31 + next, ending with bevel.
        // Each field's hashCode is called directly, so setting any field to null makes this throw
        // NullPointerException.
        return this.bevel.hashCode() + ((this.dropShadow.hashCode() + ((this.outerGlow.hashCode() + ((this.gradientOverlay.hashCode() + ((this.colorOverlay.hashCode() + ((this.satin.hashCode() + ((this.innerGlow.hashCode() + ((this.innerShadow.hashCode() + (this.stroke.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        OutlineStyle outlineStyle = this.stroke;
        ShadowStyle shadowStyle = this.innerShadow;
        GlowStyle glowStyle = this.innerGlow;
        SatinStyle satinStyle = this.satin;
        ColorOverlayStyle colorOverlayStyle = this.colorOverlay;
        GradientOverlayFX gradientOverlayFX = this.gradientOverlay;
        GlowStyle glowStyle2 = this.outerGlow;
        ShadowStyle shadowStyle2 = this.dropShadow;
        BevelStyle bevelStyle = this.bevel;
        // Lists all nine fields in declaration order, each through its own toString.
        return "TextEffects(stroke=" + outlineStyle + ", innerShadow=" + shadowStyle + ", innerGlow=" + glowStyle + ", satin=" + satinStyle + ", colorOverlay=" + colorOverlayStyle + ", gradientOverlay=" + gradientOverlayFX + ", outerGlow=" + glowStyle2 + ", dropShadow=" + shadowStyle2 + ", bevel=" + bevelStyle + ")";
    }
}
