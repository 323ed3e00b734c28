package unnamed;

import android.text.SpannableStringBuilder;

/** A text cue being put together; unset numbers are Integer.MIN_VALUE or -Float.MAX_VALUE. */
public final class SubtitleCueBuilder {
    public CharSequence text = new SpannableStringBuilder();
    public float line = -Float.MAX_VALUE;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -Float.MAX_VALUE;
    public float size = -Float.MAX_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
    public float textSize = -Float.MAX_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    public SubtitleCue build() {
        return new SubtitleCue(text, null, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE,
                textSizeType, textSize, size, -Float.MAX_VALUE, false, 0xFF000000, verticalType, 0.0f, 0);
    }
}
