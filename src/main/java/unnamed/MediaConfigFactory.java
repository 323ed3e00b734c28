/*
 * Returns one of 29 unrelated values or actions from invoke(), chosen by the index fixed at
 * construction. Some branches act on shared PhoneCall statics: they toggle the speaker or mute, or
 * hang up. Others build data: codec MIME tables per dynamic-range profile, searchable emoji names,
 * colour filter presets, camera stream combinations and small byte buffers. Several return a new
 * fragment or helper object, and a few only return the Kotlin unit. Any index outside 0–28 yields
 * an empty list, so a caller must pass the index of the branch it needs.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.call.CallActivity;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.live.GoLiveActivity;
import com.dranotix.dranotix.live.LiveViewerActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

public final class MediaConfigFactory implements Action2 {
    /**
     * Selects the branch invoke() runs; it is final, so one instance always produces the same kind
     * of result.
     */
    public final int index;

    public MediaConfigFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Visibility privFormat = Visibility.PRIV;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (index) {
            case 0:
                // nextInt(2147418112) yields 0..2147418111, so adding 65536 gives
                // 65536..2147483647 (Integer.MAX_VALUE); the result never overflows and never
                // falls below 65536.
                return RandomSource.random.nextInt(2147418112) + 65536;
            case 1:
                CacheStore quirk = BackportedFixQuirk.a;
                return new ObjectPool2();
            case 2:
                int defaultState = CallActivity.DEFAULT_STATE;
                CallState callState = PhoneCall.state;
                // The speaker flag is flipped first, then the audio route is updated, and
                // listeners are notified only after the route change.
                PhoneCall.speakerOn = !PhoneCall.speakerOn;
                PhoneCall.updateAudioRoute();
                PhoneCall.notifyListeners();
                return kotlinUnit;
            case 3:
                int defaultState2 = CallActivity.DEFAULT_STATE;
                CallState callState2 = PhoneCall.state;
                boolean wasMuted = PhoneCall.muted;
                // The mute flag is flipped even when no player exists; the renderer is only
                // touched when PhoneCall.player is non-null.
                PhoneCall.muted = !wasMuted;
                FileCacheStore holder = PhoneCall.player;
                if (holder != null) {
                    Renderer renderer = (Renderer) holder.target;
                    // The renderer takes the new mute state: an unmuted call (wasMuted false)
                    // becomes muted, and vice versa.
                    if (!wasMuted) {
                        renderer.muted = true;
                    } else {
                        renderer.muted = false;
                    }
                }
                PhoneCall.notifyListeners();
                return kotlinUnit;
            case 4:
                int defaultState3 = CallActivity.DEFAULT_STATE;
                CallState callState3 = PhoneCall.state;
                // Indices 4 and 5 both end the call through the same hangUp() path.
                PhoneCall.hangUp();
                return kotlinUnit;
            case 5:
                int defaultState4 = CallActivity.DEFAULT_STATE;
                CallState callState4 = PhoneCall.state;
                PhoneCall.hangUp();
                return kotlinUnit;
            case 6:
                return new ProbeFactory();
            case 7:
                SimpleDateFormat simpleDateFormat = ChatThreadActivity.DATE_FORMAT;
                return kotlinUnit;
            case 8:
                String mainMime = LocaleRegistry.VIDEO_MIME_MAIN;

                // Each profile gets its own outer map keyed by container: key 0 holds MP4 entries
                // and key 1 holds WebM entries. Every SimplePool writes into the inner map stored
                // under its key.
                LinkedHashMap defaultMap = new LinkedHashMap<>();
                Integer zeroKey = 0;
                // On a freshly created map this lookup is always null, so the branch always
                // creates and stores the inner map before the pool wraps it.
                Object defaultMp4 = defaultMap.get(zeroKey);
                if (defaultMp4 == null) {
                    LinkedHashMap inner = new LinkedHashMap<>();
                    defaultMap.put(zeroKey, inner);
                    defaultMp4 = inner;
                }
                SimplePool defaultMp4Pool = new SimplePool(0, (Map) defaultMp4);

                // The default profile accepts seven MP4-side video MIME types, all paired with the
                // shared mp4Entries list.
                List defaultMp4Mimes = ArrayUtils.asList(new String[]{"video/avc", "video/mp4v-es", "video/3gpp", LocaleRegistry.VIDEO_MIME_MAIN, LocaleRegistry.VIDEO_MIME_MP4_EXTRA, LocaleRegistry.VIDEO_MIME_SHARED, LocaleRegistry.VIDEO_MIME_EXTENDED});
                Object defaultMp4Entries = LocaleRegistry.mp4Entries.getValue();

                defaultMp4Pool.add(defaultMp4Mimes, (List) defaultMp4Entries);
                Integer oneKey = 1;
                Object defaultWebm = defaultMap.get(oneKey);
                if (defaultWebm == null) {
                    LinkedHashMap inner = new LinkedHashMap<>();
                    defaultMap.put(oneKey, inner);
                    defaultWebm = inner;
                }
                SimplePool defaultWebmPool = new SimplePool(1, (Map) defaultWebm);

                // The default profile also gets a WebM inner map with two MIME types.
                List defaultWebmMimes = ArrayUtils.asList(new String[]{"video/x-vnd.on2.vp8", LocaleRegistry.VIDEO_MIME_WEBM});
                Object defaultWebmEntries = LocaleRegistry.webmEntries.getValue();

                defaultWebmPool.add(defaultWebmMimes, (List) defaultWebmEntries);
                ValueMap defaultValues = new ValueMap(defaultMap);

                // The default profile is the only one that lists MP4 and WebM MIME types beyond
                // the three shared LocaleRegistry constants.
                Pair2 defaultPair = new Pair2(DynamicRangeProfile.DEFAULT, defaultValues);
                LinkedHashMap mp4OnlyMap = new LinkedHashMap<>();
                Object mp4OnlyEntry = mp4OnlyMap.get(zeroKey);
                if (mp4OnlyEntry == null) {
                    LinkedHashMap inner = new LinkedHashMap<>();
                    mp4OnlyMap.put(zeroKey, inner);
                    mp4OnlyEntry = inner;
                }
                SimplePool mp4OnlyPool = new SimplePool(0, (Map) mp4OnlyEntry);

                // MP4_ONLY gets only key 0, with the three LocaleRegistry MP4 constants; it has no
                // WebM entry.
                List mp4OnlyMimes = ArrayUtils.asList(new String[]{LocaleRegistry.VIDEO_MIME_MAIN, LocaleRegistry.VIDEO_MIME_SHARED, LocaleRegistry.VIDEO_MIME_EXTENDED});
                Object mp4OnlyEntries = LocaleRegistry.mp4Entries.getValue();

                mp4OnlyPool.add(mp4OnlyMimes, (List) mp4OnlyEntries);
                ValueMap mp4OnlyValues = new ValueMap(mp4OnlyMap);

                Pair2 mp4OnlyPair = new Pair2(DynamicRangeProfile.MP4_ONLY, mp4OnlyValues);
                LinkedHashMap bothMap = new LinkedHashMap<>();
                Object bothMp4 = bothMap.get(zeroKey);
                if (bothMp4 == null) {
                    LinkedHashMap inner = new LinkedHashMap<>();
                    bothMap.put(zeroKey, inner);
                    bothMp4 = inner;
                }
                SimplePool bothMp4Pool = new SimplePool(0, (Map) bothMp4);

                List bothMp4Mimes = ArrayUtils.asList(new String[]{LocaleRegistry.VIDEO_MIME_MAIN, LocaleRegistry.VIDEO_MIME_SHARED, LocaleRegistry.VIDEO_MIME_EXTENDED});
                Object bothMp4Entries = LocaleRegistry.mp4Entries.getValue();

                bothMp4Pool.add(bothMp4Mimes, (List) bothMp4Entries);
                Integer oneKey2 = 1;
                Object bothWebm = bothMap.get(oneKey2);
                if (bothWebm == null) {
                    LinkedHashMap inner = new LinkedHashMap<>();
                    bothMap.put(oneKey2, inner);
                    bothWebm = inner;
                }
                SimplePool bothWebmPool = new SimplePool(1, (Map) bothWebm);

                // MP4_AND_WEBM keeps the same three MP4 types but only one WebM type,
                // VIDEO_MIME_WEBM.
                List singletonList = ListUtils.singletonList(LocaleRegistry.VIDEO_MIME_WEBM);
                Object bothWebmEntries = LocaleRegistry.webmEntries.getValue();

                bothWebmPool.add(singletonList, (List) bothWebmEntries);
                ValueMap bothValues = new ValueMap(bothMap);

                Pair2 bothPair = new Pair2(DynamicRangeProfile.MP4_AND_WEBM, bothValues);
                LinkedHashMap reducedMap = new LinkedHashMap<>();
                Object reducedMp4 = reducedMap.get(zeroKey);
                if (reducedMp4 == null) {
                    LinkedHashMap inner = new LinkedHashMap<>();
                    reducedMap.put(zeroKey, inner);
                    reducedMp4 = inner;
                }
                SimplePool reducedPool = new SimplePool(0, (Map) reducedMp4);

                // MP4_REDUCED drops VIDEO_MIME_EXTENDED, leaving two MP4 types and no WebM entry.
                List reducedMimes = ArrayUtils.asList(new String[]{LocaleRegistry.VIDEO_MIME_MAIN, LocaleRegistry.VIDEO_MIME_SHARED});
                Object reducedEntries = LocaleRegistry.mp4Entries.getValue();

                reducedPool.add(reducedMimes, (List) reducedEntries);
                // FALLBACK and FALLBACK_ALT each get the result of a separate fallbackProfiles()
                // call. The six pairs are handed over in the order default, MP4_ONLY,
                // MP4_AND_WEBM, MP4_REDUCED, FALLBACK, FALLBACK_ALT.
                Pair2[] pairs = {defaultPair, mp4OnlyPair, bothPair, new Pair2(DynamicRangeProfile.MP4_REDUCED, new ValueMap(reducedMap)), new Pair2(DynamicRangeProfile.FALLBACK, LocaleRegistry.fallbackProfiles()), new Pair2(DynamicRangeProfile.FALLBACK_ALT, LocaleRegistry.fallbackProfiles())};

                return MapFactory.linkedMapOf(pairs);
            case 9:
                // The MP4-side audio MIME list, returned as a fixed three-element list.
                return ArrayUtils.asList(new String[]{"audio/mp4a-latm", "audio/3gpp", "audio/amr-wb"});
            case 10:
                // The WebM-side audio MIME list: Vorbis plus the registry's WebM audio type.
                return ArrayUtils.asList(new String[]{"audio/vorbis", LocaleRegistry.AUDIO_MIME_WEBM});
            case 11:
                return kotlinUnit;
            case 12:
                SegmentHolder segmentHolder = new SegmentHolder();

                // getClass() dereferences the injected holder, so a missing instance fails here
                // with a NullPointerException before any session is built.
                ProbeHolder probeHolder = (ProbeHolder) Injector.getInstance().get(ProbeHolder.class);
                probeHolder.getClass();
                return new ProbeSession((ProbeSource) probeHolder.sources.obtain((Object) segmentHolder), probeHolder.executorSource, segmentHolder);
            case 13:
                KeyParameters params = new KeyParameters();

                // The second assignment overwrites the first, so the request carries kind 2.
                params.kind = 1;
                params.kind = 2;
                KeyRequest request = new KeyRequest(params);
                Injector injector = Injector.getInstance();

                DataSource dataSource = (DataSource) injector.get(DataSource.class);

                SessionSource sessionSource = (SessionSource) dataSource.obtain((Object) request);
                Executor executor = (Executor) ((ConfigHolder3) injector.get(ConfigHolder3.class)).executorProvider.invoke();

                Session session = new SegmenterSession(sessionSource, executor);
                SegmentationController controller = SegmentationControllers.getDefault();
                UnknownEventType event = UnknownEventType.ON_DEVICE_SEGMENTATION_CREATE;

                controller.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Creation events are throttled by shouldLog using the monotonic
                // SystemClock.elapsedRealtime(). The time is stored in lastLogged before the task
                // is queued, so a second call in quick succession sees the new timestamp.
                if (controller.shouldLog(event, elapsedRealtime)) {
                    controller.lastLogged.put(event, elapsedRealtime);
                    ContentFrame frame = new ContentFrame();

                    frame.kind = TrackType2.TYPE_THICK;
                    BirthdayStripBinding binding = new BirthdayStripBinding(21, false);

                    binding.options = Hashes.of(request);
                    frame.request = new LogRequest(binding);
                    HmacState hmacState = new HmacState(frame, 1);

                    String label = controller.key();
                    SegmentTask task = new SegmentTask(15, controller, hmacState, event, label, false);
                    TaskExecutor.INSTANCE.execute(task);
                }
                // The session is returned whether or not the log task was queued.
                return session;
            case 14:
                // The seen set keeps an emoji that appears in several categories to its first
                // occurrence, so the output follows category order without duplicates.
                HashSet seen = new HashSet();
                ArrayList emojiNames = new ArrayList();
                Iterator iterator = EmojiPalette.CATEGORIES.iterator();
                while (iterator.hasNext()) {
                    for (String emoji : ((EmojiCategory) iterator.next()).emojis) {
                        if (seen.add(emoji)) {
                            StringBuilder sb = new StringBuilder();
                            int i = 0;
                            while (i < emoji.length()) {
                                int codePointAt = emoji.codePointAt(i);
                                String charName = null;
                                Object nameOrNull = null;
                                // Zero-width joiners and variation selectors are left out of the name
                                if (codePointAt != 8205 && codePointAt != 65039) {
                                    Object result;
                                    try {
                                        // Character.getName returns null for unassigned code
                                        // points, and a thrown exception is wrapped in Failure;
                                        // both cases leave nameOrNull null, so that code point
                                        // adds nothing.
                                        result = Character.getName(codePointAt);
                                    } catch (Throwable th) {
                                        result = new Failure(th);
                                    }
                                    if (!(result instanceof Failure)) {
                                        nameOrNull = result;
                                    }
                                    charName = (String) nameOrNull;
                                    nameOrNull = charName;
                                }
                                if (nameOrNull != null) {
                                    sb.append(charName);
                                    sb.append(' ');
                                }
                                // Advancing by charCount moves 2 chars for a supplementary code
                                // point, so surrogate pairs are named once rather than as two
                                // halves.
                                i += Character.charCount(codePointAt);
                            }
                            // Each name is followed by a space, so the text keeps a trailing
                            // space. For example, U+1F44D gives "THUMBS UP SIGN ", which ends up
                            // as "thumbs up sign ".
                            String spaced = sb.toString().replace('-', ' ');

                            spaced.getClass();

                            // Locale.ROOT keeps lowercasing independent of the device locale, for
                            // example avoiding Turkish dotless-i mappings.
                            String lowerCase = spaced.toLowerCase(Locale.ROOT);
                            lowerCase.getClass();

                            // Extra keywords from EmojiCatalog are appended after a space when the
                            // emoji has an entry; otherwise only the Unicode-derived name is used.
                            String keywords = (String) ((Map) EmojiCatalog.extraKeywords).get(emoji);
                            if (keywords != null) {
                                lowerCase = BooleanHashUtils.concat(lowerCase, " ", keywords);
                            }
                            emojiNames.add(new Pair2(emoji, lowerCase));
                        }
                    }
                }
                return emojiNames;
            case 15:
                // Twelve fixed presets, each with an id, a display label, seven float parameters
                // and an int, in this order. The parameter meanings are defined by FilterPreset.
                return ListUtils.listOf(new FilterPreset[]{new FilterPreset("vivid", "Vivid", 1.35f, 0.12f, 0.0f, 0.0f, 0.0f, 0.0f, 240), new FilterPreset("fresh", "Fresh", 1.12f, 0.0f, 0.0f, 0.0f, 1.05f, 8.0f, 56), new FilterPreset("warm", "Warm", 1.08f, 0.0f, 1.1f, 0.0f, 0.92f, 0.0f, 168), new FilterPreset("cool", "Cool", 1.05f, 0.0f, 0.93f, 0.0f, 1.1f, 0.0f, 168), new FilterPreset("sunset", "Sunset", 1.15f, 0.08f, 1.12f, 1.02f, 0.9f, 0.0f, 128), new FilterPreset("film", "Film", 0.9f, -0.08f, 1.05f, 0.0f, 0.98f, 6.0f, 32), new FilterPreset("retro", "Retro", 0.78f, 0.0f, 1.12f, 1.02f, 0.85f, 4.0f, 8), new FilterPreset("cinema", "Cinema", 0.95f, 0.16f, 1.04f, 1.0f, 1.06f, 0.0f, 128), new FilterPreset("chrome", "Chrome", 1.28f, 0.14f, 0.0f, 0.0f, 0.0f, 0.0f, 240), new FilterPreset("fade", "Fade", 0.82f, -0.18f, 0.0f, 0.0f, 0.0f, 14.0f, 112), new FilterPreset("mono", "Mono", 0.0f, 0.05f, 0.0f, 0.0f, 0.0f, 0.0f, 240), new FilterPreset("noir", "Noir", 0.0f, 0.3f, 0.0f, 0.0f, 0.0f, 0.0f, 240)});
            case 16:
                int defaultState5 = GoLiveActivity.FLAG_NONE;
                return kotlinUnit;
            case 17:
                CacheStore store = LazyColor.store;

                // The list starts with two single-stream PRIV combinations, 1080p 16:9 and then
                // 720p 16:9, followed by the pair lists added below.
                ArrayList combinations = new ArrayList();
                SessionBuilder fullHdBuilder = new SessionBuilder();

                ResolutionSelector selector = Quality.defaultSelector;
                Resolution resolution = Resolution.S1080P_16_9;
                ResolutionSelector selector2 = Quality.defaultSelector;
                SessionIntent intent = SessionIntents.of(privFormat, resolution, selector2);

                fullHdBuilder.add(intent);
                combinations.add(fullHdBuilder);

                SessionBuilder hdBuilder = new SessionBuilder();
                hdBuilder.add(SessionIntents.of(privFormat, Resolution.S720P_16_9, selector2));
                combinations.add(hdBuilder);

                // Each pairsOf call adds the combinations LazyColor builds for two resolutions.
                // 1080p 16:9 is paired with maximum, UHD, 1440p and itself, then 720p and the 4:3
                // sizes follow.
                combinations.addAll(LazyColor.pairsOf(resolution, Resolution.MAXIMUM_16_9));
                combinations.addAll(LazyColor.pairsOf(resolution, Resolution.UHD));
                combinations.addAll(LazyColor.pairsOf(resolution, Resolution.S1440P_16_9));
                combinations.addAll(LazyColor.pairsOf(resolution, resolution));
                combinations.addAll(LazyColor.pairsOf(Resolution.S720P_16_9, Resolution.MAXIMUM_16_9));
                combinations.addAll(LazyColor.pairsOf(Resolution.S720P_16_9, Resolution.UHD));
                combinations.addAll(LazyColor.pairsOf(Resolution.S720P_16_9, resolution));
                combinations.addAll(LazyColor.pairsOf(Resolution.X_VGA, Resolution.MAXIMUM_4_3));
                combinations.addAll(LazyColor.pairsOf(Resolution.S1080P_4_3, Resolution.MAXIMUM_4_3));
                return combinations;
            case 18:
                ArrayList combinations2 = new ArrayList();
                SessionBuilder builder2 = new SessionBuilder();

                ResolutionSelector selector3 = Quality.defaultSelector;
                Resolution resolution2 = Resolution.S1080P_16_9;
                ResolutionSelector selector4 = Quality.defaultSelector;
                // builder2 gets a 1080p PRIV intent through addWith; addAndCreate then receives
                // the list and builder2 and returns builder3, the next builder to fill.
                BooleanHashUtils.addWith(builder2, SessionIntents.of(privFormat, resolution2, selector4), privFormat, resolution2, selector4);
                SessionBuilder builder3 = BooleanHashUtils.addAndCreate(combinations2, builder2);

                SessionIntent intent2 = SessionIntents.of(privFormat, resolution2, selector4);

                // builder3 pairs two PRIV streams: 1080p and 1440p 16:9.
                builder3.add(intent2);
                builder3.add(SessionIntents.of(privFormat, Resolution.S1440P_16_9, selector4));
                combinations2.add(builder3);

                SessionBuilder builder4 = new SessionBuilder();

                SessionIntent intent3 = SessionIntents.of(privFormat, resolution2, selector4);

                builder4.add(intent3);
                // builder4 pairs PRIV 1080p with PRIV UHD.
                builder4.add(SessionIntents.of(privFormat, Resolution.UHD, selector4));
                combinations2.add(builder4);

                SessionBuilder builder5 = new SessionBuilder();

                SessionIntent intent4 = SessionIntents.of(privFormat, resolution2, selector4);

                builder5.add(intent4);
                // builder5 combines a PRIV 1080p stream with a YUV 1080p stream.
                BooleanHashUtils.addWith(builder5, SessionIntents.of(Visibility.YUV, resolution2, selector4), privFormat, resolution2, selector4);
                combinations2.add(builder5);
                return combinations2;
            case 19:
                // 4 bytes for the int 1 (big-endian by ByteBuffer default) plus 2 single bytes
                // fill all 6. flip() sets the limit to 6 and the position to 0, so the reader sees
                // the whole payload.
                ByteBuffer buffer = ByteBuffer.allocate(6);

                buffer.putInt(1);
                buffer.put((byte) 9);
                buffer.put((byte) -16);
                ((Buffer) buffer).flip();
                return buffer;
            case 20:
                // The same layout as index 19, with three trailing bytes: 7 bytes in all, and the
                // limit is 7 after flip().
                ByteBuffer buffer2 = ByteBuffer.allocate(7);

                buffer2.putInt(1);
                buffer2.put((byte) 70);
                buffer2.put((byte) 1);
                buffer2.put((byte) 80);
                ((Buffer) buffer2).flip();
                return buffer2;
            case 21:
                // Each call creates a new lock with its own LockState, so separate invocations
                // share no lock.
                ThreadLock threadLock = new ThreadLock(new LockState());

                return threadLock;
            case 22:
                // An exact, case-sensitive comparison against the device brand string.
                return Boolean.valueOf(Build.BRAND.equals("google"));
            case 23:
                int noValue = LiveViewerActivity.NO_VALUE;
                return kotlinUnit;
            case 24:
                boolean lockFullscreen = MainActivity.installChecked;
                // Indices 24–28 each return a new fragment or host instance on every call.
                return new ComposerHost();
            case 25:
                boolean lockFullscreen2 = MainActivity.installChecked;
                return new ChatInboxFragment();
            case 26:
                boolean lockFullscreen3 = MainActivity.installChecked;
                return new UpdatesFragment();
            case 27:
                boolean lockFullscreen4 = MainActivity.installChecked;
                return new SellaBrowseFragment();
            case 28:
                boolean lockFullscreen5 = MainActivity.installChecked;
                return new MeetupFeedFragment();
            // Any index not covered above, including negative values, yields the shared empty list
            // rather than throwing.
            default:
                return EmptyList.INSTANCE;
        }
    }
}
