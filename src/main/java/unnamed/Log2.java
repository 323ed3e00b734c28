/*
 * Gathers many small callbacks in one class; the kind field picks what each interface method does.
 * It covers insets padding for kinds 0, 1 and the rest, service factories for 15, 16 and the rest,
 * extractors for 18 and the rest, and Bundle conversions for 5, 6, 9, 10, 11, 12 and the rest. The
 * conversions read timeline windows, periods with their segment lists, and track formats out of
 * Bundles, and move Shape-based sets in and out of Bundles, using defaults for absent keys. Static
 * helpers log errors or throw specific exceptions, and the checked ones leave without a throws
 * clause through rethrow.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaItem.LiveConfiguration;
import android.content.ClipData;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.datatransport.TransportRegistrar;
import com.dranotix.dranotix.sella.SellaDetailActivity;
import com.dranotix.dranotix.status.StatusPrivacyActivity;

import java.io.IOException;
import java.util.ArrayList;
import com.google.android.material.slider.LabelFormatter;

import java.util.List;
import java.util.Objects;

/** Shared callback implementation; {@link #kind} selects which behaviour is used. */
public final class Log2 implements Converter2, Resettable, OnApplyWindowInsetsListener, ServiceFactory, ExtractorProvider, LabelFormatter {
    /**
     * Fixed at construction. Each interface method switches on it separately, and a kind that a
     * method does not list takes that method's default branch.
     */
    public final int kind;

    public Log2(int kind) { this.kind = kind; }

    /**
     * extra is accepted but not stored; only kind is kept.
     */
    public Log2(int kind, Object extra) { this.kind = kind; }

    /** Kind 7: the editor's speed slider label, a multiplier such as "1.25×". */
    @Override
    public String getFormattedValue(float value) {
        return com.dranotix.dranotix.editor.TimelineEditorActivity.formatMultiplier(value);
    }

    /**
     * Ignores kind and returns true whenever the clip item carries a URI, whatever text or intent
     * it also holds.
     */
    @Override
    public boolean hasUri(ClipData.Item item) {
        return item.getUri() != null;
    }

    /**
     * Builds new extractor instances on every call, so no two callers receive the same array or
     * extractor.
     */
    @Override
    public Extractor[] createExtractors() {
        int kind = this.kind;
        if (kind != 18) {
            return new Extractor[]{new FallbackExtractor()};
        } else {
            // Kind 18 builds a FrameExtractor with a timestamp adjuster starting at 0, a bucket
            // over the empty ColumnBatch and the default subtitle parser factory. The two leading
            // 1s are passed through as given.
            StreamTimestampAdjuster frameType = new StreamTimestampAdjuster(0L);
            IndexedListIterator cursor = ImmutableList2.EMPTY_ITERATOR;
            ColumnBatch empty = ColumnBatch.EMPTY;
            Bucket bucket = new Bucket(0, empty);
            androidx.media3.extractor.text.SubtitleParser.Factory loader = Defaults.DEFAULT_LOADER;
            return new Extractor[]{new FrameExtractor(1, 1, loader, frameType, bucket)};
        }
    }

    @Override
    public Object convert(Object value) {
        // Kinds 5, 6 and 9 read a Bundle into a TimelineWindow, a Period and a TrackFormat. Kind 10 reads a
        // Shape's tag. Kinds 11 and 12 write a LayerState or a ShapeSet into a Bundle. Any other
        // kind reads a Bundle back into a ShapeSet.
        switch (kind) {
            // Kind 5: a missing media-item bundle becomes MediaItem.EMPTY, and a missing
            // live-configuration bundle leaves the configuration null.
            case 5: {
                Bundle bundle = (Bundle) value;
                Bundle itemBundle = bundle.getBundle(TimelineWindow.FIELD_MEDIA_ITEM);
                MediaItem mediaItem;
                if (itemBundle != null) {
                    mediaItem = MediaItem.fromBundle(itemBundle);
                } else {
                    mediaItem = MediaItem.EMPTY;
                }

                // Absent times default to Long.MIN_VALUE + 1 rather than 0, so an absent time
                // cannot be mistaken for a real zero.
                long startTimeMs = bundle.getLong(TimelineWindow.FIELD_START_TIME_MS, -9223372036854775807L);
                long endTimeMs = bundle.getLong(TimelineWindow.FIELD_END_TIME_MS, -9223372036854775807L);
                long defaultPositionMs = bundle.getLong(TimelineWindow.FIELD_DEFAULT_POSITION_MS, -9223372036854775807L);
                boolean seekable = bundle.getBoolean(TimelineWindow.FIELD_IS_SEEKABLE, false);
                boolean dynamic = bundle.getBoolean(TimelineWindow.FIELD_IS_DYNAMIC, false);
                Bundle liveBundle = bundle.getBundle(TimelineWindow.FIELD_LIVE_CONFIGURATION);
                LiveConfiguration liveConfiguration;
                if (liveBundle != null) {
                    liveConfiguration = LiveConfiguration.fromBundle(liveBundle);
                } else {
                    liveConfiguration = null;
                }

                boolean placeholder = bundle.getBoolean(TimelineWindow.FIELD_IS_PLACEHOLDER, false);
                // Unlike the times, the first-period position, the manifest offset and both int
                // period indices default to 0. Only periodIndex falls back to Long.MIN_VALUE + 1.
                long positionInFirstPeriodUs = bundle.getLong(TimelineWindow.FIELD_POSITION_IN_FIRST_PERIOD_US, 0L);
                long periodIndex = bundle.getLong(TimelineWindow.FIELD_PERIOD_INDEX, -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(TimelineWindow.FIELD_FIRST_PERIOD_INDEX, 0);
                int lastPeriodIndex = bundle.getInt(TimelineWindow.FIELD_LAST_PERIOD_INDEX, 0);
                long manifestOffsetUs = bundle.getLong(TimelineWindow.FIELD_MANIFEST_OFFSET_US, 0L);
                TimelineWindow result = new TimelineWindow();
                // Arguments follow the parameter order of set(). Several neighbours are longs,
                // ints or booleans, so swapping two of them would still compile but fill the wrong
                // fields.
                result.set(TimelineWindow.KEY_WINDOW, mediaItem, null, startTimeMs, endTimeMs, defaultPositionMs, seekable, dynamic,
                        liveConfiguration, positionInFirstPeriodUs, periodIndex, firstPeriodIndex, lastPeriodIndex, manifestOffsetUs);
                // set() is given no placeholder flag, so the value read earlier is copied onto the
                // field afterwards.
                result.isPlaceholder = placeholder;
                return result;
            }
            // Kind 6 rebuilds a Period. An absent ad-groups bundle yields the shared
            // SegmentList.EMPTY rather than a new empty list.
            case 6: {
                Bundle bundle = (Bundle) value;
                int id = bundle.getInt(Period.FIELD_ID, 0);
                long durationUs = bundle.getLong(Period.FIELD_DURATION_US, -9223372036854775807L);
                long positionUs = bundle.getLong(Period.FIELD_POSITION_US, 0L);
                boolean placeholder = bundle.getBoolean(Period.FIELD_IS_PLACEHOLDER, false);
                Bundle groupsBundle = bundle.getBundle(Period.FIELD_AD_GROUPS);
                SegmentList segments;
                if (groupsBundle != null) {
                    // Entries are stored as a list of Bundles, and a missing list gives zero
                    // entries.
                    ArrayList entryBundles = groupsBundle.getParcelableArrayList(SegmentList.FIELD_ENTRIES);
                    SegmentEntry[] entries;
                    if (entryBundles == null) {
                        entries = new SegmentEntry[0];
                    } else {
                        entries = new SegmentEntry[entryBundles.size()];
                        for (int i = 0; i < entryBundles.size(); i++) {
                            Bundle entryBundle = (Bundle) entryBundles.get(i);
                            // These getters take no default argument, so absent keys read as 0 or
                            // false, and absent arrays or lists read as null, which the code below
                            // handles.
                            long timeUs = entryBundle.getLong(SegmentEntry.FIELD_TIME_US);
                            int state = entryBundle.getInt(SegmentEntry.FIELD_STATE);
                            int count = entryBundle.getInt(SegmentEntry.FIELD_COUNT);
                            ArrayList uris = entryBundle.getParcelableArrayList(SegmentEntry.FIELD_URIS);
                            ArrayList itemBundles = entryBundle.getParcelableArrayList(SegmentEntry.FIELD_MEDIA_ITEMS);
                            int[] flags = entryBundle.getIntArray(SegmentEntry.FIELD_FLAGS);
                            long[] durations = entryBundle.getLongArray(SegmentEntry.FIELD_DURATIONS);
                            long offsetUs = entryBundle.getLong(SegmentEntry.FIELD_OFFSET_US);
                            boolean flag = entryBundle.getBoolean(SegmentEntry.FIELD_FLAG);
                            ArrayList strings = entryBundle.getStringArrayList(SegmentEntry.FIELD_STRINGS);
                            List cueBundles = entryBundle.getParcelableArrayList(SegmentEntry.FIELD_CUES);
                            boolean cueFlag = entryBundle.getBoolean(SegmentEntry.FIELD_CUE_FLAG);
                            if (flags == null) {
                                flags = new int[0];
                            }

                            MediaItem[] items;
                            // Items come from the stored item bundles when present, otherwise from
                            // the URI list, otherwise there are none. A null element stays null in
                            // either case. For example, two URIs and no item bundles give two
                            // items from MediaItem.fromUri.
                            if (itemBundles != null) {
                                items = new MediaItem[itemBundles.size()];
                                for (int j = 0; j < itemBundles.size(); j++) {
                                    Bundle itemBundle = (Bundle) itemBundles.get(j);
                                    items[j] = itemBundle == null ? null : MediaItem.fromBundle(itemBundle);
                                }
                            } else if (uris != null) {
                                items = new MediaItem[uris.size()];
                                for (int j = 0; j < uris.size(); j++) {
                                    Uri uri = (Uri) uris.get(j);
                                    items[j] = uri == null ? null : MediaItem.fromUri(uri);
                                }
                            } else {
                                items = new MediaItem[0];
                            }

                            // Missing durations, strings and cues all become empty arrays rather
                            // than null.
                            long[] durationValues = durations == null ? new long[0] : durations;
                            String[] stringValues = new String[0];
                            if (strings != null) {
                                // toArray given a zero-length array returns a new array sized to
                                // the list, so three strings give a String[3].
                                stringValues = (String[]) strings.toArray(stringValues);
                            }

                            CueEntry[] cues;
                            if (cueBundles == null) {
                                cues = new CueEntry[0];
                            } else {
                                cues = new CueEntry[cueBundles.size()];
                                for (int j = 0; j < cueBundles.size(); j++) {
                                    BaseBundle cueBundle = (Bundle) cueBundles.get(j);
                                    // Each cue keeps its start, end and text; absent times read as
                                    // 0 and absent text as null.
                                    cues[j] = cueBundle == null ? null
                                            : new CueEntry(cueBundle.getLong(CueEntry.FIELD_START), cueBundle.getLong(CueEntry.FIELD_END),
                                            cueBundle.getString(CueEntry.FIELD_TEXT));
                                }
                            }

                            entries[i] = new SegmentEntry(timeUs, state, count, flags, items, durationValues, offsetUs, flag, stringValues, cues, cueFlag);
                        }
                    }

                    // List-level defaults are start 0, duration Long.MIN_VALUE + 1 and count 0.
                    long startUs = groupsBundle.getLong(SegmentList.FIELD_START_US, 0L);
                    long listDurationUs = groupsBundle.getLong(SegmentList.FIELD_DURATION_US, -9223372036854775807L);
                    int listCount = groupsBundle.getInt(SegmentList.FIELD_COUNT, 0);
                    segments = new SegmentList(entries, startUs, listDurationUs, listCount);
                } else {
                    segments = SegmentList.EMPTY;
                }

                Period period = new Period();
                // The first two arguments are null; id, duration, position, segments and
                // placeholder fill the rest in that order.
                period.set(null, null, id, durationUs, positionUs, segments, placeholder);
                return period;
            }
            // Kind 9 fills a FormatBuilder field by field. Each value comes from the bundle, or
            // from TrackFormat.DEFAULT when its key is absent.
            case 9: {
                Bundle bundle = (Bundle) value;
                TrackFormat defaults = TrackFormat.DEFAULT;
                FormatBuilder builder = new FormatBuilder();
                if (bundle != null) {
                    ClassLoader classLoader = BundleClassAnchor.class.getClassLoader();
                    String description = PlatformInfo.DESCRIPTION;
                    // The class loader is set before any Parcelable is read, so the named-value
                    // list and the DRM data are unparcelled with it.
                    bundle.setClassLoader(classLoader);
                }

                String text = bundle.getString(TrackFormat.KEY_ID);
                String chosen;
                // Every string field falls back to the value in TrackFormat.DEFAULT when its key is
                // absent.
                if (text == null) {
                    chosen = defaults.id;
                } else {
                    chosen = text;
                }

                builder.id = chosen;
                text = bundle.getString(TrackFormat.KEY_LABEL);
                if (text == null) {
                    chosen = defaults.label;
                } else {
                    chosen = text;
                }

                builder.label = chosen;
                List namedBundles = bundle.getParcelableArrayList(TrackFormat.KEY_NAMED_VALUES);
                ImmutableList2 namedValues;
                if (namedBundles == null) {
                    namedValues = ColumnBatch.EMPTY;
                } else {
                    // Each named entry must have KEY_INDEX_1, because requireNonNull throws
                    // NullPointerException when it is absent. KEY_INDEX_0 may be null.
                    ArgBuilder listBuilder = ImmutableList2.builder();
                    for (int i = 0; i < namedBundles.size(); i++) {
                        BaseBundle namedBundle = (Bundle) namedBundles.get(i);
                        namedBundle.getClass();
                        listBuilder.add(new LocalizedLabel(namedBundle.getString(LocalizedLabel.KEY_INDEX_0),
                                Objects.requireNonNull(namedBundle.getString(LocalizedLabel.KEY_INDEX_1))));
                    }

                    namedValues = listBuilder.build();
                }

                // Both the built list and the empty ColumnBatch pass through ImmutableList2.copyOf
                // before they are stored.
                builder.captionParamsList = ImmutableList2.copyOf(namedValues);
                text = bundle.getString(TrackFormat.KEY_CODECS);
                if (text == null) {
                    chosen = defaults.codecs;
                } else {
                    chosen = text;
                }

                builder.codecs = chosen;
                // Numeric fields use Bundle's default argument, so an absent key gives the DEFAULT
                // value, not 0.
                builder.selectionFlags = bundle.getInt(TrackFormat.KEY_SELECTION_FLAGS, defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(TrackFormat.KEY_ROLE_FLAGS, defaults.roleFlags);
                builder.cueReplacementBehavior = bundle.getInt(TrackFormat.KEY_CUE_FLAGS, defaults.cueReplacementBehavior);
                builder.width = bundle.getInt(TrackFormat.KEY_WIDTH, defaults.width);
                builder.height = bundle.getInt(TrackFormat.KEY_HEIGHT, defaults.height);
                text = bundle.getString(TrackFormat.KEY_LANGUAGE);
                if (text == null) {
                    chosen = defaults.language;
                } else {
                    chosen = text;
                }

                builder.language = chosen;
                text = bundle.getString(TrackFormat.KEY_SAMPLE_MIME);
                if (text == null) {
                    chosen = defaults.sampleMime;
                } else {
                    chosen = text;
                }

                // The chosen MIME text, from the bundle or the default, goes through
                // Strings.normalize before it is stored; the container MIME below does the same.
                builder.sampleMimeType = Strings.normalize(chosen);
                text = bundle.getString(TrackFormat.KEY_CONTAINER_MIME);
                if (text == null) {
                    chosen = defaults.containerMime;
                } else {
                    chosen = text;
                }

                builder.containerMimeType = Strings.normalize(chosen);
                builder.sampleRate = bundle.getInt(TrackFormat.KEY_SAMPLE_RATE, defaults.sampleRate);

                // Initialization data is stored as numbered entries until the first missing one.
                List initData = new ArrayList();
                int index = 0;
                byte[] data;
                // Each key is KEY_INIT_DATA, an underscore and the index in base 36: index 0 gives
                // _0, 10 gives _a and 36 gives _10. The first missing index ends the loop, so any
                // entry after a gap is never read.
                while ((data = bundle.getByteArray(TrackFormat.KEY_INIT_DATA + "_" + Integer.toString(index, 36))) != null) {
                    initData.add(data);
                    index++;
                }

                builder.initializationData = initData;
                // No fallback to DEFAULT here: absent DRM data leaves null in the builder.
                builder.drmInitData = (SchemeDataSet) bundle.getParcelable(TrackFormat.KEY_DRM_INIT_DATA);
                builder.subsampleOffsetUs = bundle.getLong(TrackFormat.KEY_SUBSAMPLE_OFFSET, defaults.subsampleOffsetUs);
                builder.pcmEncoding = bundle.getInt(TrackFormat.KEY_PCM_ENCODING, defaults.pcmEncoding);
                builder.stereoMode = bundle.getInt(TrackFormat.KEY_STEREO_MODE, defaults.stereoMode);
                builder.colorSpace = bundle.getInt(TrackFormat.KEY_COLOR_SPACE, defaults.colorSpace);
                builder.colorTransfer = bundle.getInt(TrackFormat.KEY_COLOR_TRANSFER, defaults.colorTransfer);
                builder.pixelAspectRatio = bundle.getFloat(TrackFormat.KEY_PIXEL_ASPECT, defaults.pixelAspectRatio);
                builder.channelCount = bundle.getInt(TrackFormat.KEY_CHANNEL_COUNT, defaults.channelCount);
                builder.playbackSpeed = bundle.getFloat(TrackFormat.KEY_PLAYBACK_SPEED, defaults.playbackSpeed);
                // Extra data also has no fallback and is null when absent.
                builder.extraData = bundle.getByteArray(TrackFormat.KEY_EXTRA_DATA);
                builder.accessibilityChannel = bundle.getInt(TrackFormat.KEY_ACCESSIBILITY, defaults.accessibilityChannel);
                builder.cryptoType = bundle.getInt(TrackFormat.KEY_CRYPTO_TYPE, defaults.cryptoType);
                Bundle colorBundle = bundle.getBundle(TrackFormat.KEY_COLOR_INFO);
                // Colour info is built only when its bundle exists. Each of its ints defaults to
                // -1, and the static-info bytes default to null.
                if (colorBundle != null) {
                    builder.colorInfo = new Cache(colorBundle.getInt(Cache.FIELD_COLOR_SPACE, -1),
                            colorBundle.getInt(Cache.FIELD_COLOR_RANGE, -1),
                            colorBundle.getInt(Cache.FIELD_COLOR_TRANSFER, -1),
                            colorBundle.getByteArray(Cache.FIELD_HDR_STATIC_INFO),
                            colorBundle.getInt(Cache.FIELD_LUMA_BITDEPTH, -1),
                            colorBundle.getInt(Cache.FIELD_CHROMA_BITDEPTH, -1));
                }

                builder.tileCountHorizontal = bundle.getInt(TrackFormat.KEY_TILE_H, defaults.tileCountHorizontal);
                builder.tileCountVertical = bundle.getInt(TrackFormat.KEY_TILE_V, defaults.tileCountVertical);
                builder.maxSubLayers = bundle.getInt(TrackFormat.KEY_SUB_LAYERS, defaults.maxSubLayers);
                builder.encoderDelay = bundle.getInt(TrackFormat.KEY_ENCODER_DELAY, defaults.encoderDelay);
                builder.encoderPadding = bundle.getInt(TrackFormat.KEY_ENCODER_PADDING, defaults.encoderPadding);
                builder.bitrate = bundle.getInt(TrackFormat.KEY_BITRATE, defaults.bitrate);
                builder.channelMask = bundle.getInt(TrackFormat.KEY_CHANNEL_MASK, defaults.channelMask);
                builder.pcmFrameSize = bundle.getInt(TrackFormat.KEY_PCM_FRAME_SIZE, defaults.pcmFrameSize);
                builder.sampleFlags = bundle.getInt(TrackFormat.KEY_SAMPLE_FLAGS, defaults.sampleFlags);
                return new TrackFormat(builder);
            }
            case 10:
                // Kind 10 only reads the tag; a value that is not a Shape throws
                // ClassCastException.
                return ((Shape) value).tag;
            case 11: {
                LayerState state = (LayerState) value;
                // Kind 11 throws NullPointerException for a null state. The shape is stored as a
                // nested bundle, and the indices as the int array returned by
                // IntArrays.toIntArray.
                state.getClass();
                Bundle out = new Bundle();
                out.putBundle(LayerState.FIELD_SHAPE, state.shape.toBundle());
                out.putIntArray(LayerState.FIELD_INDICES, IntArrays.toIntArray(state.indices));
                return out;
            }
            case 12: {
                // Kind 12 writes exactly the four keys that the default branch reads, so its
                // output turns back into a ShapeSet through a Log2 of any kind not listed here.
                ShapeSet shapeSet = (ShapeSet) value;
                shapeSet.getClass();
                Bundle out = new Bundle();
                out.putBundle(ShapeSet.KEY_SHAPE, shapeSet.shape.toBundle());
                out.putIntArray(ShapeSet.KEY_ARRAY, shapeSet.values);
                out.putBooleanArray(ShapeSet.KEY_FLAGS, shapeSet.flags);
                out.putBoolean(ShapeSet.KEY_FLAG, shapeSet.flag);
                return out;
            }
            default: {
                Bundle bundle = (Bundle) value;
                // The shape bundle is required, and its absence throws NullPointerException.
                // Missing values and flags become arrays of shape.length zeros and falses: a shape
                // of length 4 gives int[4] and boolean[4].
                Bundle shapeBundle = bundle.getBundle(ShapeSet.KEY_SHAPE);
                shapeBundle.getClass();
                Shape shape = Shape.fromBundle(shapeBundle);
                int[] storedValues = bundle.getIntArray(ShapeSet.KEY_ARRAY);
                int size = shape.length;
                int[] emptyValues = new int[size];
                int[] values = storedValues == null ? emptyValues : storedValues;
                boolean[] storedFlags = bundle.getBooleanArray(ShapeSet.KEY_FLAGS);
                boolean[] emptyFlags = new boolean[size];
                boolean[] flags = storedFlags == null ? emptyFlags : storedFlags;
                boolean flag = bundle.getBoolean(ShapeSet.KEY_FLAG, false);
                // The constructor takes shape, flag, values, flags, an order that differs from the
                // order the keys are read above.
                return new ShapeSet(shape, flag, values, flags);
            }
        }
    }

    /** Logs message as an error. */
    public static void error(String message) {
        android.util.Log.e("Dranotix", message);
    }

    public static void throwDataIo(String message) throws DataIoException {
        throw new DataIoException(message);
    }

    public static void throwMalformedData(String message) throws MalformedDataException {
        throw new MalformedDataException(message);
    }

    /**
     * The message is message followed by the string form of value, so "bad size " and 12 give "bad
     * size 12". The IOException is caught at once and passed to rethrow, so it leaves without a
     * throws clause.
     */
    public static void throwIoWithMessage(String message, Object value) {
        try {
            throw new IOException(new StringBuilder(message).append(value).toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Throws an InvalidProtocolBufferException with message (undeclared, as rethrow allows). */
    public static void throwParseError(String message) {
        throw rethrow(new InvalidProtocolBufferException(message));
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * Pieces are joined as prefix, detail, expected, the fixed text, then found. For example "f",
     * "(x) takes ", 2 and 3 give "f(x) takes 2 parameters found 3".
     */
    public static void throwParameterMismatch(Object prefix, int expected, Object detail, int found) {
        String message = "" + prefix + detail + expected + " parameters found " + found;
        throw new IllegalArgumentException(message);
    }

    public static void throwWrapped(int code, Exception cause, String message) {
        try {
            // code is narrowed to a short, so values outside its range wrap: 70000 becomes 4464
            // and 40000 becomes -25536.
            throw new ErrorCodeException3((short) code, message, cause);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // A type mask for getInsets. The default branch later reuses this variable to hold the
        // bottom padding.
        int bars = 519;
        switch (kind) {
            // Kinds 0 and 1 replace all padding: left and right become 0, and top and bottom take
            // the insets for the bars mask.
            case 0: {
                int marker = SellaDetailActivity.stability;
                view.getClass();
                Insets barInsets = insets.getInsets(bars);
                barInsets.getClass();

                // Apply the insets paddings to the view.
                view.setPadding(0, barInsets.top, 0, barInsets.bottom);
                return insets;
            }
            case 1: {
                view.getClass();
                Insets barInsets = insets.getInsets(bars);
                barInsets.getClass();
                view.setPadding(0, barInsets.top, 0, barInsets.bottom);
                return insets;
            }
            default: {
                int marker = StatusPrivacyActivity.stability;
                view.getClass();
                WindowInsetsCompat holder = insets;
                Insets barInsets = holder.getInsets(bars);
                barInsets.getClass();
                // Mask 8 is read separately, and the bottom padding is the larger of the two
                // bottom insets. For example, bar bottom 48 and mask-8 bottom 600 give 600.
                Insets imeInsets = holder.getInsets(8);
                imeInsets.getClass();

                bars = Math.max(barInsets.bottom, imeInsets.bottom);
                int top = barInsets.top;
                // Left and right padding keep their current values; only top and bottom change.
                view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bars);
                // Every branch returns the insets as received, without consuming them.
                return insets;
            }
        }
    }

    @Override
    public Object createServices(DependencyContainer c) {
        // Only kinds 15 and 16 choose other TransportRegistrar methods; every other kind,
        // including those the other interfaces use, falls to TransportRegistrar.a.
        switch (this.kind) {
            case 15:
                return TransportRegistrar.c(c);
            case 16:
                return TransportRegistrar.b(c);
            default:
                return TransportRegistrar.a(c);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. At
        // the call sites T is inferred as RuntimeException, so no throws clause is needed. The
        // RuntimeException return type lets callers write throw rethrow(...), so Java treats that
        // path as ending.
        throw (T) thrown;
    }
}
