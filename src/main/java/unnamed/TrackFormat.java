/*
 * Holds one media track's format as fields copied once from a FormatBuilder and never changed
 * afterwards, except the request priority. buildUpon goes the other way: it loads a new builder
 * with this format's values, so a caller can change some of them and pass the builder back to the
 * constructor to get a changed copy. toBundle flattens many fields into a Bundle under the KEY_
 * strings. Some fields, such as frameRate, rotationDegrees, maxInputSize and projectionData, get
 * no key, so they do not survive a Bundle round trip. getPixelCount derives a size from width and
 * height and honours the -1 unset marker.
 */
package unnamed;

import java.util.List;

/**
 * The format of a media track: its MIME types, codec data and the video, audio and text properties.
 * Made from a {@link FormatBuilder}; -1 marks an unset number (Long.MAX_VALUE for subsampleOffsetUs).
 */
public final class TrackFormat {
    /** The format with every field unset. */
    public static final TrackFormat DEFAULT = new TrackFormat(new FormatBuilder());

    /**
     * Bundle keys used by toBundle. A reader must use the same strings, so renaming one stops
     * older bundles from being read for that field. Several keys differ from their field names:
     * KEY_NAMED_VALUES holds captionParamsList, KEY_CUE_FLAGS holds cueReplacementBehavior,
     * KEY_ACCESSIBILITY holds accessibilityChannel, KEY_TILE_H and KEY_TILE_V hold the tile
     * counts, KEY_SUB_LAYERS holds maxSubLayers and KEY_PIXEL_ASPECT holds pixelAspectRatio.
     * KEY_INIT_DATA is only a prefix that gets an index appended.
     */
    public static final String KEY_ACCESSIBILITY = "accessibility";
    public static final String KEY_BITRATE = "bitrate";
    public static final String KEY_CHANNEL_COUNT = "channelCount";
    public static final String KEY_CHANNEL_MASK = "channelMask";
    public static final String KEY_CODECS = "codecs";
    public static final String KEY_COLOR_INFO = "colorInfo";
    public static final String KEY_COLOR_SPACE = "colorSpace";
    public static final String KEY_COLOR_TRANSFER = "colorTransfer";
    public static final String KEY_CONTAINER_MIME = "containerMime";
    public static final String KEY_CRYPTO_TYPE = "cryptoType";
    public static final String KEY_CUE_FLAGS = "cueFlags";
    public static final String KEY_DRM_INIT_DATA = "drmInitData";
    public static final String KEY_ENCODER_DELAY = "encoderDelay";
    public static final String KEY_ENCODER_PADDING = "encoderPadding";
    public static final String KEY_EXTRA_DATA = "extraData";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_ID = "id";
    public static final String KEY_INIT_DATA = "initData";
    public static final String KEY_LABEL = "label";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_NAMED_VALUES = "namedValues";
    public static final String KEY_PCM_ENCODING = "pcmEncoding";
    public static final String KEY_PCM_FRAME_SIZE = "pcmFrameSize";
    public static final String KEY_PIXEL_ASPECT = "pixelAspect";
    public static final String KEY_PLAYBACK_SPEED = "playbackSpeed";
    public static final String KEY_ROLE_FLAGS = "roleFlags";
    public static final String KEY_SAMPLE_FLAGS = "sampleFlags";
    public static final String KEY_SAMPLE_MIME = "sampleMime";
    public static final String KEY_SAMPLE_RATE = "sampleRate";
    public static final String KEY_SELECTION_FLAGS = "selectionFlags";
    public static final String KEY_STEREO_MODE = "stereoMode";
    public static final String KEY_SUBSAMPLE_OFFSET = "subsampleOffset";
    public static final String KEY_SUB_LAYERS = "subLayers";
    public static final String KEY_TILE_H = "tileH";
    public static final String KEY_TILE_V = "tileV";
    public static final String KEY_WIDTH = "width";

    /**
     * The constructor assigns builder values by reference, so lists and byte arrays are shared
     * with the builder and with any format built from buildUpon. Changing one of them in place
     * changes every format that holds it.
     */
    public final String id;
    public final String label;
    public final ImmutableList2 captionParamsList;
    public final String language;
    public final int selectionFlags;
    /** Request role: how urgent the request is, higher first (SortComparator kind 0); 0 for a format. */
    public int priority;
    public final int roleFlags;
    public final int auxiliaryTrackType;
    public final int bitrate;
    public final int peakBitrate;
    public final String codecs;
    public final DecodeResult metadata;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int maxInputSize;
    public final int maxNumReorderSamples;
    /**
     * toBundle casts each element to byte[], so any other element type makes toBundle throw
     * ClassCastException.
     */
    public final List initializationData;
    public final SchemeDataSet drmInitData;
    public final long subsampleOffsetUs;
    public final boolean hasPrerollSamples;
    public final int width;
    public final int height;
    public final int decodedWidth;
    public final int decodedHeight;
    public final float frameRate;
    public final int rotationDegrees;
    public final float pixelAspectRatio;
    public final byte[] projectionData;
    public final int stereoMode;
    /**
     * May be null; toBundle then writes no KEY_COLOR_INFO entry at all, rather than an empty one.
     */
    public final Cache colorInfo;
    public final int maxSubLayers;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int encoderDelay;
    public final int encoderPadding;
    public final int accessibilityChannel;
    public final int cueReplacementBehavior;
    public final int tileCountHorizontal;
    public final int tileCountVertical;
    public final int cryptoType;
    public final int colorSpace;
    public final int colorTransfer;
    public final float playbackSpeed;
    public final int channelMask;
    public final int pcmFrameSize;
    public final int sampleFlags;
    public final byte[] extraData;

    /** Same as {@link #sampleMimeType}. */
    public final String mimeType;
    /** Same as {@link #sampleMimeType}. */
    public final String sampleMime;
    /** Same as {@link #containerMimeType}. */
    public final String containerMime;
    /** Same as {@link #drmInitData}. */
    public final SchemeDataSet drmInit;
    /** Same as {@link #initializationData}. */
    public final List initData;

    /**
     * Copies every builder field one to one. priority is not among them, so each newly constructed
     * format starts with priority 0 until a caller sets it.
     */
    public TrackFormat(FormatBuilder builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.captionParamsList = builder.captionParamsList;
        this.language = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.roleFlags = builder.roleFlags;
        this.auxiliaryTrackType = builder.auxiliaryTrackType;
        this.bitrate = builder.bitrate;
        this.peakBitrate = builder.peakBitrate;
        this.codecs = builder.codecs;
        this.metadata = builder.metadata;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.maxInputSize = builder.maxInputSize;
        this.maxNumReorderSamples = builder.maxNumReorderSamples;
        this.initializationData = builder.initializationData;
        this.drmInitData = builder.drmInitData;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
        this.hasPrerollSamples = builder.hasPrerollSamples;
        this.width = builder.width;
        this.height = builder.height;
        this.decodedWidth = builder.decodedWidth;
        this.decodedHeight = builder.decodedHeight;
        this.frameRate = builder.frameRate;
        this.rotationDegrees = builder.rotationDegrees;
        this.pixelAspectRatio = builder.pixelAspectRatio;
        this.projectionData = builder.projectionData;
        this.stereoMode = builder.stereoMode;
        this.colorInfo = builder.colorInfo;
        this.maxSubLayers = builder.maxSubLayers;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.pcmEncoding = builder.pcmEncoding;
        this.encoderDelay = builder.encoderDelay;
        this.encoderPadding = builder.encoderPadding;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.cueReplacementBehavior = builder.cueReplacementBehavior;
        this.tileCountHorizontal = builder.tileCountHorizontal;
        this.tileCountVertical = builder.tileCountVertical;
        this.cryptoType = builder.cryptoType;
        this.colorSpace = builder.colorSpace;
        this.colorTransfer = builder.colorTransfer;
        this.playbackSpeed = builder.playbackSpeed;
        this.channelMask = builder.channelMask;
        this.pcmFrameSize = builder.pcmFrameSize;
        this.sampleFlags = builder.sampleFlags;
        this.extraData = builder.extraData;
        // The five alias fields are filled from the same builder values as their originals, so
        // within one instance each alias always holds the same reference as its original.
        this.mimeType = builder.sampleMimeType;
        this.sampleMime = builder.sampleMimeType;
        this.containerMime = builder.containerMimeType;
        this.drmInit = builder.drmInitData;
        this.initData = builder.initializationData;
    }

    /** A builder holding this format's values, to make a changed copy. */
    public FormatBuilder buildUpon() {
        // The builder has no alias fields and no priority, so only the originals are copied. A
        // format rebuilt from this builder regains its aliases from the constructor, and its
        // priority starts at 0.
        FormatBuilder builder = new FormatBuilder();
        builder.id = id;
        builder.label = label;
        builder.captionParamsList = captionParamsList;
        builder.language = language;
        builder.selectionFlags = selectionFlags;
        builder.roleFlags = roleFlags;
        builder.auxiliaryTrackType = auxiliaryTrackType;
        builder.bitrate = bitrate;
        builder.peakBitrate = peakBitrate;
        builder.codecs = codecs;
        builder.metadata = metadata;
        builder.containerMimeType = containerMimeType;
        builder.sampleMimeType = sampleMimeType;
        builder.maxInputSize = maxInputSize;
        builder.maxNumReorderSamples = maxNumReorderSamples;
        builder.initializationData = initializationData;
        builder.drmInitData = drmInitData;
        builder.subsampleOffsetUs = subsampleOffsetUs;
        builder.hasPrerollSamples = hasPrerollSamples;
        builder.width = width;
        builder.height = height;
        builder.decodedWidth = decodedWidth;
        builder.decodedHeight = decodedHeight;
        builder.frameRate = frameRate;
        builder.rotationDegrees = rotationDegrees;
        builder.pixelAspectRatio = pixelAspectRatio;
        builder.projectionData = projectionData;
        builder.stereoMode = stereoMode;
        builder.colorInfo = colorInfo;
        builder.maxSubLayers = maxSubLayers;
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRate;
        builder.pcmEncoding = pcmEncoding;
        builder.encoderDelay = encoderDelay;
        builder.encoderPadding = encoderPadding;
        builder.accessibilityChannel = accessibilityChannel;
        builder.cueReplacementBehavior = cueReplacementBehavior;
        builder.tileCountHorizontal = tileCountHorizontal;
        builder.tileCountVertical = tileCountVertical;
        builder.cryptoType = cryptoType;
        builder.colorSpace = colorSpace;
        builder.colorTransfer = colorTransfer;
        builder.playbackSpeed = playbackSpeed;
        builder.channelMask = channelMask;
        builder.pcmFrameSize = pcmFrameSize;
        builder.sampleFlags = sampleFlags;
        builder.extraData = extraData;
        return builder;
    }

    /**
     * Writes this format into a Bundle under the KEY_ names; Log2 kind 9 reads it back. Unset
     * strings are left out, so reading falls back to DEFAULT for them.
     */
    public android.os.Bundle toBundle() {
        // Strings written as null, such as an unset id or label, are still put under their key
        // with a null value. Numbers are written even when they hold the -1 unset marker, so -1
        // round-trips as unset.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(KEY_ID, id);
        bundle.putString(KEY_LABEL, label);
        // Each caption parameter becomes a small Bundle holding its key and value under
        // LocalizedLabel's two keys. captionParamsList must not be null, and every item must be a
        // LocalizedLabel, or this loop throws.
        java.util.ArrayList<android.os.Bundle> named = new java.util.ArrayList<>();
        for (Object item : captionParamsList) {
            LocalizedLabel value = (LocalizedLabel) item;
            android.os.Bundle entry = new android.os.Bundle();
            entry.putString(LocalizedLabel.KEY_INDEX_0, value.key);
            entry.putString(LocalizedLabel.KEY_INDEX_1, value.value);
            named.add(entry);
        }
        bundle.putParcelableArrayList(KEY_NAMED_VALUES, named);
        bundle.putString(KEY_CODECS, codecs);
        bundle.putInt(KEY_SELECTION_FLAGS, selectionFlags);
        bundle.putInt(KEY_ROLE_FLAGS, roleFlags);
        bundle.putInt(KEY_CUE_FLAGS, cueReplacementBehavior);
        bundle.putInt(KEY_WIDTH, width);
        bundle.putInt(KEY_HEIGHT, height);
        bundle.putString(KEY_LANGUAGE, language);
        bundle.putString(KEY_SAMPLE_MIME, sampleMimeType);
        bundle.putString(KEY_CONTAINER_MIME, containerMimeType);
        bundle.putInt(KEY_SAMPLE_RATE, sampleRate);
        // A null list writes no initData entries, and so does an empty one. Both cases therefore
        // look the same to a reader.
        if (initializationData != null) {
            for (int i = 0; i < initializationData.size(); i++) {
                // Keys are numbered from 0 in base 36 with no gaps: index 0 gives initData_0,
                // index 10 gives initData_a, index 35 gives initData_z and index 36 gives
                // initData_10. A reader can therefore stop at the first index whose key is
                // missing. Each element is stored as is, without being copied.
                bundle.putByteArray(KEY_INIT_DATA + "_" + Integer.toString(i, 36), (byte[]) initializationData.get(i));
            }
        }
        bundle.putParcelable(KEY_DRM_INIT_DATA, drmInitData);
        // Written as a long, so the unset value Long.MAX_VALUE is kept exactly rather than being
        // narrowed.
        bundle.putLong(KEY_SUBSAMPLE_OFFSET, subsampleOffsetUs);
        bundle.putInt(KEY_PCM_ENCODING, pcmEncoding);
        bundle.putInt(KEY_STEREO_MODE, stereoMode);
        bundle.putInt(KEY_COLOR_SPACE, colorSpace);
        bundle.putInt(KEY_COLOR_TRANSFER, colorTransfer);
        bundle.putFloat(KEY_PIXEL_ASPECT, pixelAspectRatio);
        bundle.putInt(KEY_CHANNEL_COUNT, channelCount);
        bundle.putFloat(KEY_PLAYBACK_SPEED, playbackSpeed);
        bundle.putByteArray(KEY_EXTRA_DATA, extraData);
        bundle.putInt(KEY_ACCESSIBILITY, accessibilityChannel);
        bundle.putInt(KEY_CRYPTO_TYPE, cryptoType);
        // The color details go in a nested Bundle under Cache's own FIELD_ keys, not the KEY_
        // names. hdrInfo may be a byte array or null; putByteArray takes either.
        if (colorInfo != null) {
            android.os.Bundle color = new android.os.Bundle();
            color.putInt(Cache.FIELD_COLOR_SPACE, colorInfo.colorSpace);
            color.putInt(Cache.FIELD_COLOR_RANGE, colorInfo.colorRange);
            color.putInt(Cache.FIELD_COLOR_TRANSFER, colorInfo.colorTransfer);
            color.putByteArray(Cache.FIELD_HDR_STATIC_INFO, colorInfo.hdrInfo);
            color.putInt(Cache.FIELD_LUMA_BITDEPTH, colorInfo.lumaBitDepth);
            color.putInt(Cache.FIELD_CHROMA_BITDEPTH, colorInfo.chromaBitDepth);
            bundle.putBundle(KEY_COLOR_INFO, color);
        }
        bundle.putInt(KEY_TILE_H, tileCountHorizontal);
        bundle.putInt(KEY_TILE_V, tileCountVertical);
        bundle.putInt(KEY_SUB_LAYERS, maxSubLayers);
        bundle.putInt(KEY_ENCODER_DELAY, encoderDelay);
        bundle.putInt(KEY_ENCODER_PADDING, encoderPadding);
        bundle.putInt(KEY_BITRATE, bitrate);
        bundle.putInt(KEY_CHANNEL_MASK, channelMask);
        bundle.putInt(KEY_PCM_FRAME_SIZE, pcmFrameSize);
        bundle.putInt(KEY_SAMPLE_FLAGS, sampleFlags);
        return bundle;
    }

    /** width * height, or -1 when either is unset. */
    public int getPixelCount() {
        // Example: 1920 by 1080 gives 2073600, and a width of -1 with a height of 1080 gives -1. A
        // width or height of 0 gives 0, not -1. The product is an int, so sizes whose product
        // exceeds Integer.MAX_VALUE (for example 50000 by 50000) wrap around to a wrong value.
        return width == -1 || height == -1 ? -1 : width * height;
    }
}
