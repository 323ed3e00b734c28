/*
 * Base for building Typeface objects. Subclasses supply creation from font info and from font
 * families. The shared code here loads a font resource by copying it to a temporary file, picks
 * the font closest to a requested style, and deletes a directory tree through a FileStore,
 * carrying on past failures.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class FontTypefaceLoader {

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fontInfoArr, int i);

    public abstract Typeface createFromFontFamily(Context context, ItemArrayHolder itemArrayHolder, Resources resources, int i);

    public FontTypefaceLoader() {
        // Allocated but not retained.
        new ConcurrentHashMap<>();
    }

    /**
     * A missing directory counts as already deleted. Children are removed depth first, so a
     * directory is emptied before its own delete is tried. The first IOException is kept and
     * rethrown unchecked once every child has been attempted.
     */
    public static final void deleteRecursively(FileStore fileStore, BufferSource bufferSource) {
        List children;
        try {
            children = fileStore.list(bufferSource);
        } catch (FileNotFoundException ignored) {
            return;
        }
        IOException firstError = null;
        Iterator it = children.iterator();
        while (it.hasNext()) {
            BufferSource child = (BufferSource) it.next();
            try {
                if (fileStore.metadata(child).isDirectory) {
                    deleteRecursively(fileStore, child);
                }
                fileStore.delete(child);
            } catch (IOException e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        if (firstError != null) {
            throw sneakyThrow(firstError);
        }
    }

    public Typeface createFromResource(Context context, Resources resources, int i, String str, int i2) {
        Typeface typeface;
        // Returns null when no temp file is available, when the copy fails or when Typeface
        // creation throws a RuntimeException. Once obtained, the temp file is deleted in every
        // case by the finally block.
        File file = FontFileUtils.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!FontFileUtils.copyToFile(file, resources, i)) {
                return null;
            }
            typeface = Typeface.createFromFile(file.getPath());
            return typeface;
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    public Typeface createFromFontInfoWithFallback(int i, Context context, List list) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public static FontInfo findClosestFont(FontInfo[] fontInfoArr, int i) {
        FontInfo fontInfo = null;
        // Style bit 1 asks for bold (weight 700, otherwise 400), and bit 2 asks for italic.
        int i2 = (i & 1) == 0 ? 400 : 700;
        boolean z = (i & 2) != 0;
        int i3 = Integer.MAX_VALUE;
        for (FontInfo fontInfo2 : fontInfoArr) {
            // Weight distance counts double and an italic mismatch adds 1, so weight dominates;
            // with the strict comparison, ties keep the earlier font. For style 3, weight 700
            // upright scores 1 and weight 600 italic scores 200. An empty array returns null.
            int i4 = (Math.abs(fontInfo2.weight - i2) * 2) + (fontInfo2.italic == z ? 0 : 1);
            if (fontInfo == null || i3 > i4) {
                fontInfo = fontInfo2;
                i3 = i4;
            }
        }
        return fontInfo;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
