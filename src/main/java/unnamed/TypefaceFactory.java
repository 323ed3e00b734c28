package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Makes typefaces from the font files a font provider handed out (content uris). Null when it can't. */
public final class TypefaceFactory extends FontTypefaceLoader {

    /** The file nearest to style (bit 1 bold, bit 2 italic), copied to a temp file and loaded from there. */
    @Override
    public Typeface createFromFontInfo(Context context, FontInfo[] fontInfoArr, int i) {
        FontInfo font = findClosestFont(fontInfoArr, i);
        File file = FontFileUtils.getTempFile(context);
        if (font == null || font.uri == null || file == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(font.uri);
             FileOutputStream out = new FileOutputStream(file, false)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            return Typeface.createFromFile(file.getPath());
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /** The entries name no font files, so no typeface can be made from them. */
    @Override
    public Typeface createFromFontFamily(Context context, ItemArrayHolder itemArrayHolder, Resources resources, int i) {
        return null;
    }

    /** API 29+: one typeface over the font lists, the first list first, the others as its fallbacks. */
    @Override
    public Typeface createFromFontInfoWithFallback(int i, Context context, List list) {
        Typeface.CustomFallbackBuilder builder = null;
        for (Object infos : list) {
            FontFamily family = family(context, (FontInfo[]) infos);
            if (family == null) {
                continue;
            }
            if (builder == null) {
                builder = new Typeface.CustomFallbackBuilder(family);
            } else {
                builder.addCustomFallback(family);
            }
        }
        if (builder == null) {
            return null;
        }
        return builder.setStyle(new FontStyle((i & 1) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (i & 2) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)).build();
    }

    private static FontFamily family(Context context, FontInfo[] infos) {
        FontFamily.Builder builder = null;
        for (FontInfo info : infos) {
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(info.uri, "r", null)) {
                if (pfd == null) {
                    continue;
                }
                Font font = new Font.Builder(pfd).setWeight(info.weight).setSlant(info.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                        .setTtcIndex(info.ttcIndex).build();
                if (builder == null) {
                    builder = new FontFamily.Builder(font);
                } else {
                    builder.addFont(font);
                }
            } catch (IOException | IllegalArgumentException e) {
                // A file that can't be read, or a second one of the same style, is left out.
            }
        }
        return builder == null ? null : builder.build();
    }
}
