/*
 * Manages downloadable editor fonts kept under the app's "editor_fonts" directory. fetchCatalog
 * reads the font list from the backend, parses it with parseCatalog into FontEntry objects and
 * saves the raw JSON as catalog.json. loadCachedCatalog reads that saved file back when the
 * network fails. downloadFont writes a font into a per-category subdirectory through a temporary
 * ".part" file. loadTypeface then finds the file by id anywhere under the directory and keeps the
 * Typeface in a static map. A download removes the id from that map before reloading, so a
 * replaced file is read again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FontRepository {
   /**
    * Maps a font id to its loaded Typeface. Only loadTypeface adds entries, and downloadFont
    * removes one.
    */
   public static final HashMap typefaceCache = new HashMap();

   /**
    * Walks the whole fonts directory top-down, category subdirectories included, and returns the
    * first non-empty file whose name without extension equals id. For example, "srv_7.ttf" matches
    * id "srv_7", but "srv_7.ttf.part" does not. Returns null when nothing matches.
    */
   public static File findFontFile(Context context, String id) {
      File fontsDir = getFontsDir(context);
      FileTreeOptions walk = new FileTreeOptions(0, fontsDir, WalkMode.TOP_DOWN);
      FileTreeIterator iterator = new FileTreeIterator(walk);

      while (iterator.hasNext()) {
         File next = (File) iterator.next();
         if (next.isFile() && FileUtils.nameWithoutExtension(next).equals(id) && next.length() > 0L) {
            return next;
         }
      }

      return null;
   }

   /**
    * A missing file or malformed JSON both end as an empty list rather than an exception.
    */
   public static List loadCachedCatalog(Context context) {
      Object result;
      try {
         result = parseCatalog(FileUtils.readText(new File(getFontsDir(context), "catalog.json")));
      } catch (Throwable e) {
         result = new Failure(e);
      }
      return (List) (result instanceof Failure ? EmptyList.INSTANCE : result);
   }

   public static File getFontsDir(Context context) {
      File fontsDir = new File(context.getFilesDir(), "editor_fonts");
      // Called on every access so callers can rely on the directory existing. The mkdirs result is
      // ignored because it is false when the directory already exists.
      fontsDir.mkdirs();
      return fontsDir;
   }

   /**
    * Returns true only when the file was saved and a Typeface could be created from it. Any
    * exception, including network or I/O errors, yields false.
    */
   public static boolean downloadFont(Context context, FontEntry font) {
      String id = font.id;
      Object result;
      try {
         File target = getFontFile(context, font);
         // Writing to "<name>.part" first keeps a half-written download from being found by
         // findFontFile, because its name without extension is still "<id>.<format>".
         File partFile = new File(target.getPath() + ".part");
         File fontsDir = getFontsDir(context);
         // The id comes straight from the catalog, so a value with path segments such as "../x"
         // could resolve outside the fonts directory. Both paths are checked after
         // canonicalisation.
         if (!isInsideDir(fontsDir, target) || !isInsideDir(fontsDir, partFile)) {
            return false;
         }
         URLConnection connection = new URL(font.url).openConnection();
         HttpURLConnection httpConnection = (HttpURLConnection) connection;
         httpConnection.setConnectTimeout(15000);
         httpConnection.setReadTimeout(60000);
         InputStream input = httpConnection.getInputStream();
         try {
            FileOutputStream output = new FileOutputStream(partFile);
            try {
               StreamUtils2.copy(input, output);
            } catch (Throwable e) {
               CloseUtils.closeFinally(output, e);
               throw e;
            }
            output.close();
         } catch (Throwable e) {
            CloseUtils.closeFinally(input, e);
            throw e;
         }
         input.close();
         // Downloads under 1 KB are treated as failed
         if (partFile.length() < 1024L) {
            partFile.delete();
            return false;
         }
         partFile.renameTo(target);
         // Dropped before loading so loadTypeface reads the new file instead of returning an older
         // cached Typeface.
         typefaceCache.remove(id);
         result = loadTypeface(context, id) != null;
      } catch (Throwable e) {
         result = new Failure(e);
      }
      Boolean fallback = Boolean.FALSE;
      return (Boolean) (result instanceof Failure ? fallback : result);
   }

   private static boolean isInsideDir(File base, File file) throws IOException {
      // The trailing separator stops a sibling such as "editor_fonts2/a" from passing the prefix
      // test for "editor_fonts".
      String basePath = base.getCanonicalPath() + File.separator;
      return file.getCanonicalPath().startsWith(basePath);
   }

   /**
    * A blank category becomes "More", and every character outside letters, digits, space, '_' and
    * '-' becomes '_'. For example, " Sans/Serif! " trims and becomes "Sans_Serif_".
    */
   public static File getCategoryDir(Context context, String category) {
      File fontsDir = getFontsDir(context);
      String trimmed = Strings.trim(category).toString();
      String name = Strings.isBlank(trimmed) ? "More" : trimmed;
      Pattern pattern = Pattern.compile("[^A-Za-z0-9 _-]");
      String safeName = pattern.matcher(name).replaceAll("_");
      File categoryDir = new File(fontsDir, safeName);
      categoryDir.mkdirs();
      return categoryDir;
   }

   public static File getFontFile(Context context, FontEntry font) {
      return new File(getCategoryDir(context, font.category), StringHelpers.concat(font.id, ".", font.format));
   }

   /**
    * Also accepts a file with this id stored anywhere under the fonts directory, so a font saved
    * under another category still counts.
    */
   public static boolean isFontDownloaded(Context context, FontEntry font) {
      return getFontFile(context, font).length() > 0L || findFontFile(context, font.id) != null;
   }

   /**
    * A JSON object with no "fonts" array gives an empty list. A missing "category" defaults to
    * "More" and a missing "bytes" defaults to 0.
    */
   public static List parseCatalog(String json) throws JSONException {
      JSONArray fonts = new JSONObject(json).optJSONArray("fonts");
      if (fonts == null) {
         return EmptyList.INSTANCE;
      }
      IntRange range = MathUtils2.until(0, fonts.length());
      ArrayList list = new ArrayList<>(ListUtils.sizeHint(range, 10));
      Iterator iterator = range.iterator();
      while (true) {
         IntRangeIterator indices = (IntRangeIterator) iterator;
         if (!indices.hasNext) {
            return list;
         }
         JSONObject item = fonts.getJSONObject(indices.nextInt());
         String id = item.optString("id");
         String name = StringHelpers.checkedOptString(id, item, "name", "Font");
         String category = item.optString("category", "More");
         // Lower-cased with Locale.ROOT so "OTF" becomes "otf" on any device locale. A value such
         // as "woff" ends up as "ttf".
         String format = StringHelpers.checkedOptString(category, item, "format", "ttf").toLowerCase(Locale.ROOT);
         // Only "otf" is kept; anything else falls back to "ttf"
         if (!format.equals("otf")) {
            format = null;
         }
         String extension = format == null ? "ttf" : format;
         long bytes = item.optLong("bytes", 0L);
         String url = item.optString("url");
         list.add(new FontEntry(id, name, category, extension, bytes, url));
      }
   }

   /**
    * Sends a GET with 12-second timeouts and attaches the WebView cookies held for the backend
    * URL.
    */
   public static List fetchCatalog(Context context) {
      Object result;
      try {
         URLConnection connection = new URL(AppBackend.url() + "/meetup/fonts").openConnection();
         HttpURLConnection httpConnection = (HttpURLConnection) connection;
         httpConnection.setRequestMethod("GET");
         httpConnection.setConnectTimeout(12000);
         httpConnection.setReadTimeout(12000);
         httpConnection.setRequestProperty("Accept", "application/json");
         String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
         if (cookie != null) {
            httpConnection.setRequestProperty("Cookie", cookie);
         }
         InputStream input = httpConnection.getInputStream();
         Charset charset = Charsets2.utf8;
         BufferedReader reader = new BufferedReader(new InputStreamReader(input, charset), 8192);
         String json;
         try {
            json = IoUtils.readText(reader);
         } catch (Throwable e) {
            CloseUtils.closeFinally(reader, e);
            throw e;
         }
         reader.close();
         // Parsing before writing means a response that is not valid catalog JSON never replaces
         // the saved catalog.json.
         result = parseCatalog(json);
         FileUtils.writeText(new File(getFontsDir(context), "catalog.json"), json);
      } catch (Throwable e) {
         result = new Failure(e);
      }
      // On any failure fall back to the catalog cached on disk
      return (List) (Result.exceptionOrNull(result) != null ? loadCachedCatalog(context) : result);
   }

   /**
    * Only ids starting with "srv_" are looked up. Any other id, a missing file or a failed
    * Typeface creation returns null. Failures are not cached, so the next call tries again.
    */
   public static Typeface loadTypeface(Context context, String id) {
      if (StringMatcher.startsWith(id, "srv_", false)) {
         HashMap cache = typefaceCache;
         Typeface cached = (Typeface) cache.get(id);
         if (cached != null) {
            return cached;
         }
         File fontFile = findFontFile(context, id);
         if (fontFile != null) {
            Object result;
            try {
               result = Typeface.createFromFile(fontFile);
            } catch (Throwable e) {
               result = new Failure(e);
            }
            Typeface typeface = (Typeface) (result instanceof Failure ? null : result);
            Typeface loaded = null;
            if (typeface != null) {
               cache.put(id, typeface);
               loaded = typeface;
            }
            return loaded;
         }
      }
      return null;
   }
}
