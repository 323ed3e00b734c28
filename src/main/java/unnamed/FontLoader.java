/*
 * Turns a list of downloadable-font requests into a Typeface on the calling thread. Results are
 * cached by a caller-supplied key in an LRU cache of 16 entries. Provider failures and per-font
 * failures become one integer code, returned through TypefaceOrResId in place of a Typeface. Trace
 * sections wrap the whole lookup and each typeface build, and every section is ended in a finally
 * block.
 */
package unnamed;

import android.util.LruCache;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
    public static final ThreadPoolExecutor fontExecutor;
    public static final LruCache fontCache = new LruCache(16);
    public static final Object lock = new Object();
    public static final ConstructorCache handler = new ConstructorCache(0);

    static {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory();
        LinkedBlockingDeque linkedBlockingDeque = new LinkedBlockingDeque();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Core size 0 and maximum size 1 with an unbounded deque: tasks queue and run one at a
        // time, and the single thread exits after 10 s idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, timeUnit, linkedBlockingDeque, namedThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        fontExecutor = threadPoolExecutor;
    }

    /**
     * Joins each font name with the style and separates entries with ";". For example, fonts "A"
     * and "B" with style 2 give "A-2;B-2", and an empty list gives "".
     */
    public static String buildCacheKey(int i, List<FontItem> list) {
        StringBuilder sb = new StringBuilder();
        for (int i2 = 0; i2 < list.size(); i2++) {
            sb.append(list.get(i2).name);
            sb.append("-");
            sb.append(i);
            if (i2 < list.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    public static TypefaceOrResId getFontSync(String key, Context context, List<FontItem> fonts, int style) {
        LruCache cache = fontCache;
        Trace.beginSection(TraceLabels.sectionName("getFontSync"));
        try {
            // A cache hit returns at once without querying the provider.
            Typeface cached = (Typeface) cache.get(key);
            if (cached != null) {
                return new TypefaceOrResId(cached);
            }
            FontQueryResult result;
            try {
                result = FontProviderHelper.query(context, fonts);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing provider package is reported as code -1.
                return new TypefaceOrResId(-1);
            }
            List fontLists = result.fonts;
            int statusCode = result.statusCode;
            // Reduce the provider status and the per-font result codes to one result code.
            int resultCode;
            // Status 0 takes the first font list: null or empty gives 1, otherwise the first
            // non-zero code wins, with negatives mapped to -3. For example, codes {0, 2, 0} give 2
            // and {0, -5} give -3. Status 1 gives -2, and any other status gives -3.
            if (statusCode == 0) {
                FontInfo[] infos = (FontInfo[]) fontLists.get(0);
                if (infos != null && infos.length != 0) {
                    resultCode = 0;
                    for (FontInfo info : infos) {
                        int code = info.resultCode;
                        if (code != 0) {
                            resultCode = code < 0 ? -3 : code;
                            break;
                        }
                    }
                } else {
                    resultCode = 1;
                }
            } else if (statusCode == 1) {
                resultCode = -2;
            } else {
                resultCode = -3;
            }
            if (resultCode != 0) {
                return new TypefaceOrResId(resultCode);
            }
            Typeface typeface;
            // Several font lists are combined with fallback only on API 29 and above. Otherwise
            // only the first list is used.
            if (fontLists.size() > 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                TypefaceFactory factory = TypefaceCompatHelper.impl;
                Trace.beginSection(TraceLabels.sectionName("TypefaceCompat.createFromFontInfoWithFallback"));
                try {
                    typeface = TypefaceCompatHelper.impl.createFromFontInfoWithFallback(style, context, fontLists);
                } finally {
                    Trace.endSection();
                }
            } else {
                FontInfo[] infos = (FontInfo[]) fontLists.get(0);
                TypefaceFactory factory = TypefaceCompatHelper.impl;
                Trace.beginSection(TraceLabels.sectionName("TypefaceCompat.createFromFontInfo"));
                try {
                    typeface = TypefaceCompatHelper.impl.createFromFontInfo(context, infos, style);
                } finally {
                    Trace.endSection();
                }
            }
            // Only successful typefaces are cached. A failed build returns -3 uncached, so a later
            // call tries again.
            if (typeface != null) {
                cache.put(key, typeface);
                return new TypefaceOrResId(typeface);
            }
            return new TypefaceOrResId(-3);
        } finally {
            Trace.endSection();
        }
    }
}
