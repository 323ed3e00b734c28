package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Arrays;
import java.util.List;

/**
 * The text tools' fonts. The bundled ids are drawn with the closest system family (no font files
 * ship with the app); downloaded "srv_" fonts come from FontRepository.
 */
public final class FontProvider {
    public static final List FONTS = Arrays.asList(
            new FontOption("poppins", "Poppins"),
            new FontOption("bebas", "Bebas"),
            new FontOption("playfair", "Playfair"),
            new FontOption("bodoni", "Bodoni"),
            new FontOption("caveat", "Caveat"),
            new FontOption("pacifico", "Pacifico"));

    private FontProvider() {
    }

    /** The typeface for a font id; an unknown id gets the default sans-serif. */
    public static Typeface loadTypeface(Context context, String id) {
        if (id != null && id.startsWith("srv_")) {
            Typeface downloaded = FontRepository.loadTypeface(context, id);
            if (downloaded != null) {
                return downloaded;
            }
        }
        if (id == null) {
            return Typeface.SANS_SERIF;
        }
        switch (id) {
            case "bebas":
                return Typeface.create("sans-serif-condensed", Typeface.BOLD);
            case "playfair":
                return Typeface.create(Typeface.SERIF, Typeface.NORMAL);
            case "bodoni":
                return Typeface.create(Typeface.SERIF, Typeface.BOLD);
            case "caveat":
            case "pacifico":
                return Typeface.create("cursive", Typeface.NORMAL);
            default:
                return Typeface.SANS_SERIF;
        }
    }
}
