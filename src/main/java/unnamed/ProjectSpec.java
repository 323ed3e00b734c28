package unnamed;

/**
 * The new-project form's choices: the canvas's longest side in pixels, frames per second, the
 * project name, the aspect ("9:16", "1:1", … or "match" to follow the first clip) and the
 * background colour (RRGGBB). current holds the choices of the project being started from the
 * drafts page until the editor applies them.
 */
public final class ProjectSpec {
    public static ProjectSpec current;

    public int longestSide;
    public int fps;
    public String name;
    public String aspect;
    public String background;

    public ProjectSpec(int longestSide, int fps, String name, String aspect, String background) {
        this.longestSide = longestSide;
        this.fps = fps;
        this.name = name;
        this.aspect = aspect;
        this.background = background;
    }

    /** A copy of spec named name. */
    public static ProjectSpec withTitle(ProjectSpec spec, String name) {
        return new ProjectSpec(spec.longestSide, spec.fps, name, spec.aspect, spec.background);
    }

    /**
     * Gives project this spec's canvas, frame rate, name and background. The canvas has the
     * aspect's shape ("match" takes the shape of sourceWidth × sourceHeight, the first clip's
     * size) with its longest side at longestSide, both sides even: 9:16 at 1920 gives 1080 × 1920.
     */
    public void applyTo(Project project, int sourceWidth, int sourceHeight) {
        float ratio;
        PhotoAspectRatio named = null;
        if ("match".equals(this.aspect)) {
            ratio = sourceWidth > 0 && sourceHeight > 0 ? (float) sourceWidth / sourceHeight : 9f / 16f;
        } else {
            String[] parts = this.aspect.split(":");
            ratio = Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]);
            for (PhotoAspectRatio r : PhotoAspectRatio.values()) {
                if (this.aspect.equals(r.label)) {
                    named = r;
                }
            }
        }
        int width;
        int height;
        if (ratio >= 1.0f) {
            width = this.longestSide;
            height = Math.round(this.longestSide / ratio);
        } else {
            height = this.longestSide;
            width = Math.round(this.longestSide * ratio);
        }
        project.canvas.width = width - width % 2;
        project.canvas.height = height - height % 2;
        project.canvas.aspect = named;
        project.canvas.backgroundHex = this.background;
        project.frameRate = this.fps;
        if (this.name != null && !this.name.trim().isEmpty()) {
            project.name = this.name.trim();
        }
    }
}
