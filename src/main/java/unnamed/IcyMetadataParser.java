/*
 * Decodes one ICY stream-metadata payload into a single IcyMetadata entry that carries the raw
 * bytes plus any StreamTitle and StreamUrl values. The text is decoded strictly as UTF-8, or as
 * ISO-8859-1 if that fails. Its key='value'; pairs are then scanned with a regular expression.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataParser extends Decoder {
    /**
     * Lazy quantifiers end each pair at the first quote-semicolon, and DOTALL lets values span
     * line breaks. For StreamTitle='A';StreamUrl=''; the matches are (StreamTitle, A) and
     * (StreamUrl, empty).
     */
    public static final Pattern METADATA_PATTERN = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);
    /**
     * Decoders keep state and are held per instance, so each use ends with reset.
     */
    public final CharsetDecoder utf8Decoder = StandardCharsets.UTF_8.newDecoder();
    public final CharsetDecoder latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();

    @Override
    public final DecodeResult decodeBuffer(TimestampedSlot timestampedSlot, ByteBuffer byteBuffer) {
        String streamUrl;
        String streamTitle;
        String decoded;

        Matcher matcher;
        CharsetDecoder latin1Decoder = this.latin1Decoder;
        CharsetDecoder utf8Decoder = this.utf8Decoder;
        try {
            decoded = utf8Decoder.decode(byteBuffer).toString();
        } catch (CharacterCodingException e) {
            decoded = null;
        } finally {
            // Resetting the decoder and rewinding the buffer let the fallback decode and the raw
            // copy below start again from the first byte.
            utf8Decoder.reset();
            ((Buffer) byteBuffer).rewind();
        }
        if (decoded == null) {
            // Not valid UTF-8: fall back to ISO-8859-1
            try {
                decoded = latin1Decoder.decode(byteBuffer).toString();
            } catch (CharacterCodingException e) {
                decoded = null;
            } finally {
                latin1Decoder.reset();
                ((Buffer) byteBuffer).rewind();
            }
        }
        byte[] raw = new byte[byteBuffer.limit()];
        byteBuffer.get(raw);
        // If neither charset decodes the bytes, only the raw bytes are reported.
        if (decoded == null) {
            DataHandler[] messages = {new IcyMetadata(raw, null, null)};
            return new DecodeResult(messages);
        }
        Matcher matcher2 = METADATA_PATTERN.matcher(decoded);
        streamUrl = null;
        streamTitle = null;
        int end = 0;
        while (true) {
            matcher = matcher2;

            if (!matcher.find(end)) {
                break;
            }
            String key = matcher.group(1);
            String value = matcher.group(2);
            // Keys are compared in lower case, so a later duplicate replaces an earlier value; all
            // other keys are ignored.
            if (key != null) {
                String key2 = Strings.toLowerCase(key);
                if (key2.equals("streamurl")) {
                    streamUrl = value;
                } else if (key2.equals("streamtitle")) {
                    streamTitle = value;
                }
            }
            end = matcher.end();
            matcher2 = matcher;
        }
        DataHandler[] messages2 = {new IcyMetadata(raw, streamTitle, streamUrl)};
        return new DecodeResult(messages2);
    }
}
