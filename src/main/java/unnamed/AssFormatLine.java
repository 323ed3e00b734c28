package unnamed;

import android.text.TextUtils;

/**
 * Column layout of the dialogue lines in a subtitle file, as declared by its {@code Format:}
 * line, and a parser for it.
 */
public final class AssFormatLine {
  /** Index of the layer field, or -1 if the Format line has none. */
  public final int layer;
  /** Index of the start time field. */
  public final int startTime;
  /** Index of the end time field. */
  public final int endTime;
  /** Index of the style field, or -1 if the Format line has none. */
  public final int style;
  /** Index of the text field. */
  public final int text;
  /** Number of fields declared by the Format line. */
  public final int formatCount;

  /**
   * @param layer See {@link #layer}.
   * @param startTime See {@link #startTime}.
   * @param endTime See {@link #endTime}.
   * @param style See {@link #style}
   * @param text See {@link #text}.
   * @param formatCount See {@link #formatCount}.
   */
  public AssFormatLine(int layer, int startTime, int endTime, int style, int text, int formatCount) {
    this.layer = layer;
    this.startTime = startTime;
    this.endTime = endTime;
    this.style = style;
    this.text = text;
    this.formatCount = formatCount;
  }

  /**
   * Attempts to parse the Format string in the line that starts with {@code Format:}.
   *
   * @param formatLine A format line that starts with {@code Format:}. Any other String fails the
   *     argument check.
   * @return A {@link AssFormatLine} built from the Format string, or null if the start, end or
   *     text field is missing.
   */
  public static AssFormatLine parse(String formatLine) {
    // Rejects any line not starting with "Format:"; the 7 in the next line is the length of that
    // prefix.
    Checks.checkArgument(formatLine.startsWith("Format:"));
    // Keys are split on commas, so "Format: Layer, Start, End, Style, Text" yields five keys, with
    // start at index 1 and text at 4.
    String[] keys = TextUtils.split(formatLine.substring(7), ",");
    int layerIndex = -1;
    int startTimeIndex = -1;
    int endTimeIndex = -1;
    int styleIndex = -1;
    int textIndex = -1;

    for (int i = 0; i < keys.length; i++) {
      // Keys are matched after trimming surrounding spaces; if a key appears twice, its last index
      // wins.
      switch (keys[i].trim().toLowerCase(java.util.Locale.ROOT)) {
        case "layer":
          layerIndex = i;
          break;
        case "start":
          startTimeIndex = i;
          break;
        case "end":
          endTimeIndex = i;
          break;
        case "style":
          styleIndex = i;
          break;
        case "text":
          textIndex = i;
          break;
        // Unknown keys are skipped but still count toward formatCount, so later indices stay
        // aligned with the dialogue columns.
        default:
          // Do nothing, unknown key.
      }
    }

    // Layer and style are optional and stay -1; start, end and text are required.
    if (startTimeIndex != -1 && endTimeIndex != -1 && textIndex != -1) {
      return new AssFormatLine(layerIndex, startTimeIndex, endTimeIndex, styleIndex, textIndex, keys.length);
    } else {
      return null;
    }
  }
}
