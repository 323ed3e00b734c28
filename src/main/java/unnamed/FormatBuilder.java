/*
 * Gathers the fields of a media track format, which are handed as a whole to TrackFormat by build.
 * The no-argument constructor starts most numeric fields at -1 rather than 0. It also sets pixel
 * aspect ratio and playback speed to 1, the subsample offset to Long.MAX_VALUE and the caption
 * list to an empty list. The int constructor skips all of that and leaves Java's zeros and nulls.
 * Callers set the fields they know, then call build.
 */
package unnamed;

import java.util.List;

public final class FormatBuilder {

  public String id;
  public String label;
  public ImmutableList2 captionParamsList;
  public String language;

  public int selectionFlags;
  public int roleFlags;
  public int auxiliaryTrackType;

  public int bitrate;
  public int peakBitrate;

  public String codecs;

  public DecodeResult metadata;

  public String containerMimeType;
  public String sampleMimeType;

  public int maxInputSize;
  public int maxNumReorderSamples;

  public List initializationData;

  public SchemeDataSet drmInitData;

  public long subsampleOffsetUs;

  public boolean hasPrerollSamples;

  public int width;
  public int height;
  public int decodedWidth;
  public int decodedHeight;

  public float frameRate;

  public int rotationDegrees;

  public float pixelAspectRatio;

  public byte[] projectionData;

  public int stereoMode;

  public Cache colorInfo;

  public int maxSubLayers;

  public int channelCount;

  public int sampleRate;

  public int pcmEncoding;

  public int encoderDelay;

  public int encoderPadding;

  public int accessibilityChannel;

  public int cueReplacementBehavior;

  public int tileCountHorizontal;
  public int tileCountVertical;

  public int cryptoType;

  public int colorSpace;
  public int colorTransfer;
  public float playbackSpeed;
  public int channelMask;
  public int pcmFrameSize;
  public int sampleFlags;
  public byte[] extraData;

  public FormatBuilder() {
    IndexedListIterator sentinel = ImmutableList2.EMPTY_ITERATOR;
    // The caption list starts as an empty list, so it is not null after this constructor.
    captionParamsList = ColumnBatch.EMPTY;
    bitrate = -1;
    peakBitrate = -1;
    maxInputSize = -1;
    maxNumReorderSamples = -1;
    // The subsample offset uses Long.MAX_VALUE as its starting value instead of -1.
    subsampleOffsetUs = Long.MAX_VALUE;
    width = -1;
    height = -1;
    decodedWidth = -1;
    decodedHeight = -1;
    frameRate = -1.0f;
    // Square pixels by default, unlike the size fields, which start at -1.
    pixelAspectRatio = 1.0f;
    stereoMode = -1;
    maxSubLayers = -1;
    channelCount = -1;
    sampleRate = -1;
    pcmEncoding = -1;
    accessibilityChannel = -1;
    // Cue replacement behavior starts at 1; crypto type and auxiliary track type below start at 0,
    // not -1.
    cueReplacementBehavior = 1;
    tileCountHorizontal = -1;
    tileCountVertical = -1;
    cryptoType = 0;
    colorSpace = -1;
    colorTransfer = -1;
    // 1.0 is normal speed.
    playbackSpeed = 1.0f;
    channelMask = -1;
    pcmFrameSize = -1;
    auxiliaryTrackType = 0;
  }

  // Leaves every field at its default value.
  public FormatBuilder(int ignored) {}

  public TrackFormat build() {
    // TrackFormat (the format) reads its values from this builder.
    return new TrackFormat(/* builder= */ this);
  }

}
