/*
 * Converts chat data between JSON and plain lists. jsonArrayToStringList reads string entries out
 * of a JSONArray. The two cache methods turn follower records or handle search hits into
 * JSONObjects and pass the batch to ChatCache.saveBatchAsync, under either a fixed key or a key
 * built from the search prefix. Checked exceptions raised while building the JSON are rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class FollowerHandleCache {
   public static List jsonArrayToStringList(JSONArray array) {
      if (array == null) {
         // A null array gives EmptyList.INSTANCE instead of a new list.
         return EmptyList.INSTANCE;
      } else {
         // Walks indices 0 through length minus one, reading each entry as a string.
         IntRange range = MathUtils2.until(0, array.length());
         ArrayList list = new ArrayList<>();
         Iterator iterator = range.iterator();

         while(iterator.hasNext()) {
            int index = ((IntRangeIterator)iterator).nextInt();
            String value = array.optString(index);
            // Empty strings, including what optString gives for an index with no value, are
            // dropped, so the result holds only non-empty strings; for example ["a", "", 2]
            // becomes ["a", "2"].
            if (value.length() <= 0) {
               value = null;
            }
            if (value != null) {
               list.add(value);
            }
         }

         return list;
      }
   }

   public static void cacheFollowers(Context ctx, List people) {
      try {
         ExecutorService executor = ChatCache.executor;
         Iterable followers = (Iterable)people;
         ArrayList entries = new ArrayList<>(ListUtils.sizeHint(followers, 10));

         for (FollowerEntry it : (Iterable<FollowerEntry>)followers) {
            // Each follower becomes one JSON object with the same six fields, kept in the input
            // order.
            entries.add((new JSONObject()).put("userId", it.userId).put("handle", it.handle).put("name", it.name).put("bio", it.bio).put("photoThumbUrl", it.photoThumbUrl).put("photoPos", it.photoPos));
         }

         ChatCache.saveBatchAsync(ctx, "followers", entries, 300, new CacheCallback(22));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void cacheHandles(Context ctx, String prefix, List hits) {
      try {
         ExecutorService executor = ChatCache.executor;
         // Lowercasing with Locale.ROOT makes the key independent of the device locale and of the
         // prefix's case, so "Ab" and "ab" both use the key q:handles:ab.
         String lowered = prefix.toLowerCase(Locale.ROOT);
         String key = "q:handles:".concat(lowered);
         Iterable searchHits = (Iterable)hits;
         ArrayList entries = new ArrayList<>(ListUtils.sizeHint(searchHits, 10));

         for (ChatSearchHit it : (Iterable<ChatSearchHit>)searchHits) {
            // Only handle, photo and photoPos are kept from each search hit.
            entries.add((new JSONObject()).put("handle", it.handle).put("photo", it.photo).put("photoPos", it.photoPos));
         }

         ChatCache.saveBatchAsync(ctx, key, entries, 30, new CacheCallback(29));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
