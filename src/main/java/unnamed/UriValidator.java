/*
 * Static checks for index ranges, and for URLs before they are used.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

public abstract class UriValidator {
   /**
    * Throws an index error when the range leaves [0, size] and fails when start is after end;
    * bounds are tested first, so (-1, -2, 4) reports out of bounds even though start > end too.
    */
   public static void checkStartEnd(int startIndex, int endIndex, int size) {
      if (startIndex < 0 || endIndex > size) {
         ContextLoader.throwIndexOutOfBounds(size, StringHelpers.intPairBuilder(startIndex, endIndex, "startIndex: ", ", endIndex: ", ", size: "));
      } else if (startIndex > endIndex) {
         Logger2.fail(DrawableFactory.formatMessage(startIndex, endIndex, "startIndex: ", " > endIndex: "));
      }
   }

   /**
    * Same rule as checkStartEnd with from/to wording in the messages; e.g. (3, 6, 4) is out of
    * bounds and (3, 1, 4) is reversed.
    */
   public static void checkFromTo(int fromIndex, int toIndex, int size) {
      if (fromIndex >= 0 && toIndex <= size) {
         if (fromIndex > toIndex) {
            Logger2.fail(DrawableFactory.formatMessage(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
         }
      } else {
         ContextLoader.throwIndexOutOfBounds(size, StringHelpers.intPairBuilder(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: "));
      }
   }

   public static ParsedUrl parseUrl(String url, String[] allowedSchemes) throws URISyntaxException {
      // The query is cut off before parsing, so the stored URI has no query while the raw url is
      // kept beside it.
      URI uri = new URI(Strings.substringBefore(url, '?'));
      // A URL without a scheme skips the protocol check; a scheme that is present is trimmed and
      // must match one of allowedSchemes exactly.
      if (uri.getScheme() != null) {
         String scheme = uri.getScheme();
         if (!ArrayUtils.contains(allowedSchemes, StringUtils.trim(scheme).toString())) {
            throw new URISyntaxException(url, StringHelpers.concat("Invalid protocol: ", uri.getScheme()));
         }
      }

      // User info, when present, must contain a colon; host and raw path must be non-null, so a
      // relative string such as "a/b" fails on the host.
      if (uri.getUserInfo() != null && !Strings.contains(uri.getUserInfo(), ":", false)) {
         throw new URISyntaxException(url, "Invalid auth. Auth must contain ':'");
      } else if (uri.getHost() == null) {
         throw new URISyntaxException(url, StringHelpers.concat("Invalid host: ", uri.getHost()));
      } else if (uri.getRawPath() == null) {
         throw new URISyntaxException(url, StringHelpers.concat("Invalid path: ", uri.getRawPath()));
      } else {
         return new ParsedUrl(uri, url);
      }
   }
}
