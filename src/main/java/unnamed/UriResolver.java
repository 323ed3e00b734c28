/*
 * Resolves a reference URI against a base URI as strings: parseUriOffsets splits each into scheme,
 * path, query and fragment boundaries, resolveReference picks how much of the base to keep from
 * the reference's offsets, and removeDotSegments then collapses dot segments in the path part of
 * the combined StringBuilder. resolveUri wraps the result in an android Uri. The class also
 * declares abstract operations on AbstractFutureState and its ThreadNode links, left to
 * subclasses.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public abstract class UriResolver {
  /**
   * Returns the offsets of the scheme colon, the path start, the query start and the fragment start
   * (or the length). The first entry is -1 for an empty string or when there is no scheme.
   */
  public static int[] parseUriOffsets(String uri) {
    int[] offsets = new int[4];
    // With an empty string the other three offsets stay 0.
    if (TextUtils.isEmpty(uri)) {
      offsets[0] = -1;
      return offsets;
    }
    int length = uri.length();
    int fragmentIndex = uri.indexOf(35);
    if (fragmentIndex != -1) {
      length = fragmentIndex;
    }
    int queryIndex = uri.indexOf(63);
    if (queryIndex == -1 || queryIndex > length) {
      queryIndex = length;
    }
    int pathIndex = uri.indexOf(47);
    if (pathIndex == -1 || pathIndex > queryIndex) {
      pathIndex = queryIndex;
    }
    int schemeColon = uri.indexOf(58);
    // A colon after the path start belongs to the path, not a scheme.
    if (schemeColon > pathIndex) {
      schemeColon = -1;
    }
    // Without a following double slash the path begins right after the scheme colon, or at 0 when
    // there is no scheme.
    if (schemeColon + 2 >= queryIndex || uri.charAt(schemeColon + 1) != '/' || uri.charAt(schemeColon + 2) != '/') {
      pathIndex = schemeColon + 1;
    } else {
      // Skip the authority that follows "//".
      pathIndex = uri.indexOf(47, schemeColon + 3);
      if (pathIndex == -1 || pathIndex > queryIndex) {
        pathIndex = queryIndex;
      }
    }
    offsets[0] = schemeColon;
    offsets[1] = pathIndex;
    offsets[2] = queryIndex;
    offsets[3] = length;
    return offsets;
  }

  /**
   * Edits sb in place between offset and limit, shrinking limit by each deleted length, and
   * returns the result. Example: "/a/b/../c" with offset 0 and limit 9 skips the leading slash,
   * reaches ".." at 5, finds the slash at 2 and deletes 3 to 8, giving "/a/c".
   */
  public static String removeDotSegments(StringBuilder sb, int offset, int limit) {
    if (offset >= limit) {
      return sb.toString();
    }
    if (sb.charAt(offset) == '/') {
      offset++;
    }
    int index = offset;
    int segmentStart = index;
    while (index <= limit) {
      int nextSegmentStart;
      if (index == limit) {
        nextSegmentStart = index;
      } else if (sb.charAt(index) == '/') {
        nextSegmentStart = index + 1;
      } else {
        index++;
        continue;
      }
      if (index == segmentStart + 1 && sb.charAt(segmentStart) == '.') {
        // Drop a "." segment.
        sb.delete(segmentStart, nextSegmentStart);
        limit -= nextSegmentStart - segmentStart;
      } else {
        if (index == segmentStart + 2 && sb.charAt(segmentStart) == '.' && sb.charAt(segmentStart + 1) == '.') {
          // Drop a ".." segment together with the segment before it.
          index = sb.lastIndexOf("/", segmentStart - 2) + 1;
          int removeFrom = index;
          // Clamping at offset keeps a leading ".." from removing text before the path: "/../a"
          // becomes "/a".
          if (removeFrom <= offset) {
            removeFrom = offset;
          }
          sb.delete(removeFrom, nextSegmentStart);
          limit -= nextSegmentStart - removeFrom;
        } else {
          index++;
        }
        segmentStart = index;
      }
      index = segmentStart;
    }
    return sb.toString();
  }

  public static String resolveReference(String baseUri, String referenceUri) {
    StringBuilder stringBuilder = new StringBuilder();
    if (baseUri == null) {
      baseUri = "";
    }
    if (referenceUri == null) {
      referenceUri = "";
    }
    int[] refOffsets = parseUriOffsets(referenceUri);
    if (refOffsets[0] != -1) {
      // The reference has a scheme, so it is already absolute.
      stringBuilder.append(referenceUri);
      removeDotSegments(stringBuilder, refOffsets[1], refOffsets[2]);
      return stringBuilder.toString();
    }
    int[] baseOffsets = parseUriOffsets(baseUri);
    // A reference that is empty or only a fragment keeps the base up to its own fragment and
    // appends the reference.
    if (refOffsets[3] == 0) {
      return stringBuilder.append(baseUri, 0, baseOffsets[3]).append(referenceUri).toString();
    }
    // A query-only reference replaces the base's query and fragment.
    if (refOffsets[2] == 0) {
      return stringBuilder.append(baseUri, 0, baseOffsets[2]).append(referenceUri).toString();
    }
    if (refOffsets[1] != 0) {
      // Network-path reference: only the base scheme is kept.
      int schemeEnd = baseOffsets[0] + 1;
      stringBuilder.append(baseUri, 0, schemeEnd).append(referenceUri);
      return removeDotSegments(stringBuilder, refOffsets[1] + schemeEnd, schemeEnd + refOffsets[2]);
    }
    if (referenceUri.charAt(refOffsets[1]) == '/') {
      // Absolute-path reference.
      stringBuilder.append(baseUri, 0, baseOffsets[1]).append(referenceUri);
      int pathStart = baseOffsets[1];
      return removeDotSegments(stringBuilder, pathStart, pathStart + refOffsets[2]);
    }
    int authorityStart = baseOffsets[0] + 2;
    int basePathStart = baseOffsets[1];
    if (authorityStart < basePathStart && basePathStart == baseOffsets[2]) {
      // The base has an authority but an empty path.
      stringBuilder.append(baseUri, 0, basePathStart).append('/').append(referenceUri);
      int pathStart = baseOffsets[1];
      return removeDotSegments(stringBuilder, pathStart, pathStart + refOffsets[2] + 1);
    }
    int lastSlash = baseUri.lastIndexOf(47, baseOffsets[2] - 1);
    int prefixEnd;
    if (lastSlash == -1) {
      prefixEnd = baseOffsets[1];
    } else {
      prefixEnd = lastSlash + 1;
    }
    return removeDotSegments(stringBuilder.append(baseUri, 0, prefixEnd).append(referenceUri), baseOffsets[1], prefixEnd + refOffsets[2]);
  }

  public static Uri resolveUri(String baseUri, String referenceUri) {
    return Uri.parse(resolveReference(baseUri, referenceUri));
  }

  /**
   * Each remaining abstract method takes an AbstractFutureState or ThreadNode; their behaviour
   * comes entirely from subclasses.
   */
  public abstract boolean addIfAbsent(AbstractFutureState target, Node expected, Node update);

  public abstract boolean replaceValue(AbstractFutureState target, Object expected, Object update);

  public abstract boolean removeEntry(AbstractFutureState target, ThreadNode expected, ThreadNode update);

  public abstract Node findNode(AbstractFutureState target);

  public abstract ThreadNode findEdge(AbstractFutureState target);

  public abstract void linkEntries(ThreadNode edge, ThreadNode next);

  public abstract void assignOwner(ThreadNode edge, Thread thread);
}
