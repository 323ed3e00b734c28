package unnamed;

/** How the captions look: on or off, position (top/bottom), size (s/m/l), preset, colour (RRGGBB or null for the preset's) and a background box. */
public final class CaptionStyle {
    public boolean enabled = true;
    public String position = "bottom";
    public String size = "m";
    public String preset = "classic";
    public String colour;
    public boolean background = true;
}
