/*
 * Groups static helpers for two kinds of input: WAV probing over a PositionedInput, and parsing of
 * a comments JSON response. isWaveFile reads the first chunk header into an 8-byte scratch buffer
 * and then checks a 4-byte form type. findChunk keeps reading chunk headers and skipping their
 * bodies until the wanted id appears. parseComments maps each entry of the "comments" array to a
 * TvComment with an optional reply and reactions, and rethrows any failure unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WavAndCommentParser {

  /** Peeks data from an {@link PositionedInput} to determine if it's a WAV file. */
  public static boolean isWaveFile(PositionedInput input) {
    ByteReader scratch = new ByteReader(8);
    // Verify the "RIFF" or "RF64" header.
    int type = WavChunk.read(input, scratch).id;
    // Either of the two accepted container ids passes; any other id rejects the input without
    // logging.
    if (type != 1380533830 && type != 1380333108) {
      return false;
    }
    input.peekFully(scratch.data, 0, 4);
    // Resetting the position makes readInt decode exactly the 4 bytes just filled at the start of
    // scratch.
    scratch.setPosition(0);
    int wavFormat = scratch.readInt();
    // Form type must be "WAVE".
    if (wavFormat != 1463899717) {
      LogUtil.error("WavHeaderReader", "Unsupported form type: " + wavFormat);
      return false;
    }
    return true;
  }

  public static final byte[] wavHeader = {
    0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113
  };
  public static final byte[] wavFormat = {
    0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0
  };

  public static CommentsResponse parseComments(JSONObject root) {
    try {
      // A missing comments array yields an empty list, and optLong gives 0 for a missing id.
      JSONArray arr = root.optJSONArray("comments");
      List<TvComment> items = new ArrayList<>();
      if (arr != null) {
        for (int i = 0; i < arr.length(); i++) {
          JSONObject o = arr.getJSONObject(i);
          long id = o.optLong("id");
          // Optional strings become null when absent or JSON null, except name, which falls back
          // to "Viewer".
          String body = o.has("body") && !o.isNull("body") ? o.optString("body") : null;
          String ts = o.has("ts") && !o.isNull("ts") ? o.optString("ts") : null;
          String name = o.has("name") && !o.isNull("name") ? o.optString("name") : "Viewer";
          String photo = o.has("photo") && !o.isNull("photo") ? o.optString("photo") : null;
          String avatar = o.has("avatar") && !o.isNull("avatar") ? o.optString("avatar") : null;
          String avatarPos = o.has("avatarPos") && !o.isNull("avatarPos") ? o.optString("avatarPos") : null;

          ReplyInfo replyTo = null;
          JSONObject r = o.optJSONObject("replyTo");
          if (r != null) {
            long replyId = r.optLong("id");
            String replyName = r.optString("name", "Viewer");
            replyTo = new ReplyInfo(
                    replyId,
                    replyName,
                    DrawableFactory.checkedOptString(replyName, "body", r)
            );
          }

          ArrayList<ChatReaction> reactions = new ArrayList<>();
          JSONArray rArr = o.optJSONArray("reactions");
          if (rArr != null) {
            for (int j = 0; j < rArr.length(); j++) {
              // Non-object reaction entries are skipped; count defaults to 1 and mine to false.
              JSONObject rb = rArr.optJSONObject(j);
              if (rb != null) {
                String emoji = rb.optString("emoji");
                int count = rb.optInt("count", 1);
                boolean mine = rb.optBoolean("mine", false);
                reactions.add(new ChatReaction(count, emoji, mine));
              }
            }
          }

          String kind = null;
          if (o.has("kind") && !o.isNull("kind")) {
            String k = o.optString("kind");
            // A blank kind is treated like a missing one.
            if (!Strings.isBlank(k)) kind = k;
          }

          boolean isDj = o.optBoolean("isDj", false);
          boolean isMod = o.optBoolean("isMod", false);

          items.add(
                  new TvComment(
                          id,
                          body,
                          ts,
                          name,
                          photo,
                          avatar,
                          avatarPos,
                          replyTo,
                          reactions,
                          kind,
                          null,
                          isDj,
                          isMod,
                          1024 // default-argument mask
                  )
          );
        }
      }

      // hasMore stays null when the field is absent or null, which keeps unknown apart from false.
      Boolean hasMore = root.has("hasMore") && !root.isNull("hasMore") ? root.optBoolean("hasMore") : null;

      return new CommentsResponse(items, hasMore);
    } catch (Throwable t) {
      // Any throwable, such as a JSONException from getJSONObject on a non-object entry,
      // propagates as the original object.
      throw rethrow(t);
    }
  }

  /**
   * The unchecked cast to T is erased, so the original throwable is thrown as it is, checked or
   * not. The RuntimeException return type only lets callers write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
  throw (T)thrown;
}

  public static WavChunk findChunk(int chunkType, PositionedInput input, ByteReader scratch)
          throws NamedBase {
    WavChunk chunk = WavChunk.read(input, scratch);
    while (chunk.id != chunkType) {

      DrawableFactory.logWithValue(chunk.id, "Ignoring unknown WAV chunk: ", "WavHeaderReader");
      // Skip the 8-byte chunk header plus its payload.
      long bytesToSkip = 8 + chunk.size;
      // For example, a chunk of size 5 is skipped as 8 + 5 + 1 = 14 bytes.
      if (chunk.size % 2 != 0) {
        // Chunks are padded to an even number of bytes.
        bytesToSkip++;
      }
      // skipFully takes an int, so larger skips are rejected.
      if (bytesToSkip > Integer.MAX_VALUE) {
        throw NamedBase.create("Chunk is too large (~2GB+) to skip; id: " + chunk.id);
      }
      input.skipFully((int) bytesToSkip);
      chunk = WavChunk.read(input, scratch);
    }
    return chunk;
  }
}
