/*
 * Describes an immutable request for data at a Uri: HTTP method, optional body and headers, a byte
 * range given by position and length, a key and flags. The constructor validates the range,
 * buildUpon copies the fields into a DataSpecBuilder for edits, and subrange derives a narrower
 * spec.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class DataSpec
{
  public static final int NO_FLAGS;
  public final Uri uri;
  public final long uriPosition;
  public final int httpMethod;
  public final byte[] httpBody;
  public final Map<String, String> httpRequestHeaders;
  public final long position;
  public final long length;
  public final String key;
  public final int flags;

  static {
    NO_FLAGS = 0;
    // Class loading registers the module name once with ModuleRegistry.
    ModuleRegistry.register("media3.datasource");
  }

  public DataSpec(
          final Uri uri,
          final long uriPosition,
          final int httpMethod,
          byte[] httpBody,
          final Map<String, String> httpRequestHeaders,
          final long position,
          final long length,
          final String key,
          int flags
  ) {

    // uriPosition may be negative as long as the combined offset is not; a zero length is
    // rejected, and -1 is the only accepted non-positive length.
    Checks.checkArgument((uriPosition + position) >= 0L);
    Checks.checkArgument((position >= 0L));
    Checks.checkArgument(((length > 0) || (length == -1L)));
    Objects.requireNonNull(uri);
    this.uri = uri;
    this.uriPosition = uriPosition;
    this.httpMethod = httpMethod;
    // An empty body is stored as no body.
    if ((httpBody!=null) && (httpBody.length == 0)) {
      httpBody = null;
    }
    this.httpBody = httpBody;
    // Headers are copied into a new map and wrapped read-only, so later changes to the caller's
    // map are not seen; a null map fails in the HashMap constructor.
    this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<String,String>(httpRequestHeaders));
    this.position = position;
    this.length = length;
    this.key = key;
    this.flags = flags;
  }

  /**
   * Returns a new builder initialized with the values from this instance.
   */
  public final DataSpecBuilder buildUpon() {
    // The builder receives the same body array and the same read-only header map, not copies.
    DataSpecBuilder builder = new DataSpecBuilder();
    builder.uri = this.uri;
    builder.uriPosition = this.uriPosition;
    builder.httpMethod = this.httpMethod;
    builder.httpBody = this.httpBody;
    builder.httpRequestHeaders = this.httpRequestHeaders;
    builder.position = this.position;
    builder.length = this.length;
    builder.key = this.key;
    builder.flags = this.flags;
    return builder;
  }

  /**
   * Returns a DataSpec for the sub-range starting {@code offset} bytes after {@link #position}
   * with the given length, or this instance if the range is unchanged.
   */
  public final DataSpec subrange(final long offset, final long subrangeLength) {
    // The offset is added to position. Example: position 100 and length 50 with subrange(10, 20)
    // gives position 110 and length 20, while subrange(0, 50) returns this.
    return ((offset == 0) && (this.length == subrangeLength))
            ? this
            : new DataSpec(
            this.uri,
            this.uriPosition,
            this.httpMethod,
            this.httpBody,
            this.httpRequestHeaders,
            position + offset,
            subrangeLength,
            this.key,
            this.flags);
  }

  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder("DataSpec[");
    final String method;
    // Method codes 1, 2 and 3 print as GET, POST and HEAD; any other code goes to
    // SwitchDispatcher.throwIllegalState. uriPosition and the body are not printed.
    switch (httpMethod) {
      case 1:
        method = "GET";
        break;
      case 2:
        method = "POST";
        break;
      case 3:
        method = "HEAD";
        break;
      default:
        SwitchDispatcher.throwIllegalState();
        return null;
    }
    sb.append(method);
    sb.append(" "); sb.append(uri); sb.append(", "); sb.append(position); sb.append(", "); sb.append(length); sb.append(", "); sb.append(key); sb.append(", ");
    sb.append(flags);
    sb.append("]");
    return sb.toString();
  }

}
