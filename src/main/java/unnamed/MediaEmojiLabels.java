/*
 * Maps four media type keys, image, video, voice and document, to fixed display labels that start
 * with an emoji.
 */
package unnamed;

import java.util.Map;

public abstract class MediaEmojiLabels {
    public static final Map labelsByType = MapFactory.mapOf(new Pair2("image", "📷 Photo"), new Pair2("video", "🎥 Video"), new Pair2("voice", "🎤 Voice note"), new Pair2("document", "📎 Document"));
}
