/*
 * Static helpers edit a timeline project in place: they locate clips, cut them into independent
 * pieces, clear a time range on a track, change playback speed, and trim either end while keeping
 * the source window in step. Edits go through findCounterpart, so a clip and its linked audio move
 * together. Other static methods decide whether a camera error may be retried. The instance side
 * registers encoders, shares one lazily built AppInstanceHolder, answers get() from a flag picked
 * by the tag, and stubs the remaining interface methods.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.common.util.concurrent.Futures;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

/**
 * Each instance carries an integer tag that only get() reads. The static methods are timeline
 * editing helpers and use no instance state.
 */
public final class SettingsKey implements ConfigBuilderSource, MenuPresenterCallback, ExtractorOutput, RequestSource, ActiveCheck, ValueSink, ValueSupplier {
    /**
     * Tags 23 to 28 have their own branch in get(). Every other tag, including 29 and the small
     * ones, falls to the default branch.
     */
    public static final SettingsKey ONE = new SettingsKey(1);
    public static final SettingsKey TWO = new SettingsKey(2);
    public static final SettingsKey THREE = new SettingsKey(3);
    public static final SettingsKey FOUR = new SettingsKey(4);
    public static final SettingsKey SIX = new SettingsKey(6);
    public static final SettingsKey TWENTY_TWO = new SettingsKey(22);
    public static final SettingsKey TWENTY_THREE = new SettingsKey(23);
    public static final SettingsKey TWENTY_FOUR = new SettingsKey(24);
    public static final SettingsKey TWENTY_FIVE = new SettingsKey(25);
    public static final SettingsKey TWENTY_SIX = new SettingsKey(26);
    public static final SettingsKey TWENTY_SEVEN = new SettingsKey(27);
    public static final SettingsKey TWENTY_EIGHT = new SettingsKey(28);
    public static final SettingsKey TWENTY_NINE = new SettingsKey(29);

    public final int $id;

    public SettingsKey(int n) {
        this.$id = n;
    }

    /**
     * For an audio clip returns the clip it is linked to; for any other clip returns
     * the audio clip linked to it. Returns null when there is none.
     */
    public static Clip findCounterpart(Project project, Clip clip) {
        // Clips are first gathered across all tracks, so both searches below scan one flat list in
        // track order. Each call therefore costs a pass over every clip, and the methods below
        // call it inside their own loops.
        Iterable tracks = (Iterable) project.tracks;
        // Every clip of every track, in track order.
        List allClips = new ArrayList();
        for (Object track : tracks) {
            allClips.addAll(((Track) track).clips);
        }
        ElementType kind = clip.kind;
        Clip result = null;
        Object found = null;
        ElementType audio = ElementType.AUDIO;
        // An audio clip names its partner through audio.linkedId. A null link returns null without
        // scanning, and an id that matches no clip also gives null. If ids repeat, the first clip
        // in track order wins.
        if (kind == audio) {
            String linkedId = clip.audio.linkedId;
            if (linkedId != null) {
                Iterator iterator = allClips.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((Clip) next).id, linkedId)) {
                        found = next;
                        break;
                    }
                }
                result = (Clip) found;
                return result;
            }
            return result;
        }
        // A non-audio clip has no link of its own. The scan therefore looks for the first audio
        // clip whose linkedId points back at this clip's id. Only clips of kind AUDIO can be
        // returned here.
        Iterator iterator = allClips.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Clip other = (Clip) next;
            if (other.kind == audio && Intrinsics.areEqual(other.audio.linkedId, clip.id)) {
                found = next;
                break;
            }
        }
        return (Clip) found;
    }

    /**
     * Returns the first clip with clipId, together with its track and its index in that track's
     * clip list, or null when no track holds it. Tracks are searched in order.
     */
    public static LocatedClip findLocation(Project project, String clipId) {
        for (Track timelineRow : project.tracks) {
            Iterator iterator = timelineRow.clips.iterator();
            int n = 0;
            // n counts the clips passed in this track. When the iterator runs out, n becomes -1,
            // so the loop breaks to the next track. Example: clips [a, b, c] and clipId b leave n
            // at 1, so index 1 is returned.
            while (true) {
                if (iterator.hasNext()) {
                    if (!Intrinsics.areEqual(((Clip) iterator.next()).id, clipId)) {
                        n++;
                        continue;
                    }
                } else {
                    n = -1;
                }
                if (n >= 0) {
                    return new LocatedClip(timelineRow, timelineRow.clips.get(n), n);
                }
                break;
            }
        }
        return null;
    }

    /**
     * The part of clip between the timeline times startUs and endUs as a clip of its own: a new
     * id, the matching source window, and its own effect and keyframe lists and sound, so changing
     * the part leaves clip as it was.
     */
    public static Clip slice(Clip clip, long startUs, long endUs) {
        // Both ends are mapped through sourceTimeAt, and min and max put the results in ascending
        // order whichever way that mapping runs. The new source window is therefore never
        // inverted.
        long sourceA = clip.sourceTimeAt(startUs);
        long sourceB = clip.sourceTimeAt(endUs);
        return Clip.copy(clip, HashUtils.randomId(8, "c_"), Math.min(sourceA, sourceB), Math.max(sourceA, sourceB),
                startUs, endUs, new ArrayList(clip.effects), new ArrayList(clip.keyframes),
                AudioSettings.copyOf(clip.audio), 0);
    }

    /**
     * Clears the span from counterpart.startUs to counterpart.endUs on track by removing,
     * splitting or trimming every other clip there that overlaps it, and edits each one's linked
     * partner the same way. Returns how many overlapping clips were handled. counterpart and its
     * own linked clip are left unchanged.
     */
    public static int resolveOverlaps(Project project, Track track, Clip counterpart) {
        List tracks = project.tracks;
        List clips = track.clips;
        long l = counterpart.startUs;
        long l2 = counterpart.endUs;
        int n = 0;
        // An empty or inverted range touches nothing and also skips normalize().
        if (l2 <= l) {
            return 0;
        }
        String id = counterpart.id;
        Clip linked = findCounterpart(project, counterpart);
        String[] ids = {id, linked != null ? linked.id : null};
        // Holds counterpart's id and, when present, its linked clip's id, skipping nulls. These
        // clips are neither edited nor used as partners.
        LinkedHashSet protectedIds = new LinkedHashSet<>();
        for (int k = 0; k < 2; k++) {
            String candidate = ids[k];
            if (candidate != null) {
                protectedIds.add(candidate);
            }
        }
        // seen stops a clip from being handled twice, including pieces the split branch below has
        // already trimmed.
        HashSet seen = new HashSet<>();
        Iterable iterable = (Iterable) clips;
        for (Clip other : (List<Clip>) ListUtils.toList(iterable)) {
            String otherId = other.id;
            // Ranges are half-open: a clip overlaps only if it ends after l and starts before l2.
            // With the new range [2000, 5000], a clip on [0, 2000] is left alone, while one on
            // [1000, 3000] is handled.
            if (!protectedIds.contains(otherId) && seen.add(otherId) && other.endUs > l && other.startUs < l2) {
                Clip partner = findCounterpart(project, other);
                // A partner that is itself protected is dropped, so trimming other never edits the
                // counterpart pair.
                if (partner == null || protectedIds.contains(partner.id)) {
                    partner = null;
                }
                long otherStart = other.startUs;
                if (otherStart >= l && other.endUs <= l2) {
                    // the clip lies entirely inside the new clip's range
                    for (Track row : (List<Track>) tracks) {
                        // The removal pass runs over every track, not only this one, so the clip
                        // and then its partner are taken out wherever they sit.
                        CollectionAdder.removeIf(row.clips, new TimelineSetter(other, 21));
                    }
                    if (partner != null) {
                        for (Track row : (List<Track>) tracks) {
                            CollectionAdder.removeIf(row.clips, new TimelineSetter(partner, 21));
                        }
                    }
                } else if (otherStart < l && other.endUs > l2) {
                    // the clip spans over the whole range of the new clip
                    if (partner != null) {
                        // For a linked pair, the non-audio clip supplies mainId and the audio clip
                        // supplies audioId. From here on, other refers to the audio clip while
                        // otherId still holds the original clip's id. Example: video V linked from
                        // audio A gives mainId V.id and audioId A.id, whichever of the two was
                        // found first.
                        ElementType kind = other.kind;
                        ElementType audio = ElementType.AUDIO;
                        String mainId;
                        if (kind == audio) {
                            mainId = partner.id;
                        } else {
                            mainId = otherId;
                        }
                        if (kind != audio) {
                            other = partner;
                        }
                        String audioId = other.id;
                        // Both clips of the pair are cut at l, and each trimmer leaves an id in
                        // resultId after apply.
                        ClipTrimmer mainTrimmer = new ClipTrimmer(l, mainId);
                        ClipTrimmer audioTrimmer = new ClipTrimmer(l, audioId);
                        mainTrimmer.apply(project);
                        audioTrimmer.apply(project);
                        String mainResult = mainTrimmer.resultId;
                        String audioResult = audioTrimmer.resultId;
                        // Only when both cuts yield ids is the audio piece's linkedId pointed at
                        // the main piece. If either id is null, or the audio piece cannot be
                        // located, no link is written.
                        if (mainResult != null && audioResult != null) {
                            LocatedClip location = findLocation(project, audioResult);
                            if (location != null) {
                                Clip split = location.clip;
                                if (split != null) {
                                    AudioSettings settings = split.audio;
                                    String previous = settings.linkedId;
                                    settings.linkedId = mainResult;
                                }
                            }
                        }
                    } else {
                        // An unlinked clip is cut at l on its own.
                        new ClipTrimmer(l, otherId).apply(project);
                    }
                    // After the cut, any other unprotected clip that now starts exactly at l and
                    // runs past l2 is moved to start at l2, together with its partner. Example: a
                    // clip on [2000, 10000] with the new range [2000, 5000] becomes [5000, 10000].
                    // seen.add marks it as handled.
                    for (Clip next : (List<Clip>) ListUtils.toList(iterable)) {
                        String nextId = next.id;
                        if (!Intrinsics.areEqual(nextId, otherId) && !protectedIds.contains(nextId) && (next.startUs == l && next.endUs > l2 && seen.add(nextId))) {
                            trimStart(l2, next);
                            Clip nextPartner = findCounterpart(project, next);
                            if (nextPartner != null) {
                                trimStart(l2, nextPartner);
                            }
                        }
                    }
                } else if (otherStart < l) {
                    // The clip starts before the range and ends inside it, so its tail, and its
                    // partner's tail, are cut back to l.
                    trimEnd(l, other);
                    if (partner != null) {
                        trimEnd(l, partner);
                    }
                } else {
                    // The clip starts inside the range and ends after it, so its head, and its
                    // partner's head, move forward to l2.
                    trimStart(l2, other);
                    if (partner != null) {
                        trimStart(l2, partner);
                    }
                }
                // Counts each overlapping clip once, whichever branch handled it. This is not the
                // number of clips removed or created.
                n++;
            }
        }
        // normalize() runs once, after all edits, rather than once per clip.
        project.normalize();
        return n;
    }

    public static void applySpeed(Project project, Clip clip, float f, boolean bl) {
        // Speed is held between 0.1 and 8 whatever f is; for example, 20 becomes 8.
        float speed = MathUtils2.clamp(f, 0.1F, 8.0F);
        // The clip and its linked counterpart, if any, change together. Clips without a source and
        // photos are skipped, so targets may be empty, and then only normalize() runs.
        Iterable candidates = ArrayUtils.filterNotNull(new Clip[]{clip, findCounterpart(project, clip)});
        ArrayList targets = new ArrayList<>();
        for (Object object : candidates) {
            Clip candidate = (Clip) object;
            if (candidate.source != null && candidate.kind != ElementType.PHOTO) {
                targets.add(object);
            }
        }
        HashSet shifted = new HashSet<>();
        int n = targets.size();
        int n2 = 0;
        while (n2 < n) {
            Object object = targets.get(n2);
            n2++;
            Clip target = (Clip) object;
            long oldEnd = target.endUs;
            String targetId = target.id;
            target.speed = speed;
            // Unless bl is set, the clip's ramp is replaced by an empty list.
            if (!bl) {
                target.ramp = new ArrayList<>();
            }
            long startUs = target.startUs;
            // The new timeline length is the source window divided by speed, truncated, and at
            // least 100000. Example: a window of 4000000 at speed 2 gives 2000000. A window of
            // 400000 at speed 8 gives 50000, which is raised to 100000.
            long duration = (long) ((target.sourceOutUs - target.sourceInUs) / speed);
            if (duration < 100000L) {
                duration = 100000L;
            }
            // The start stays fixed and only the end moves. delta is how far the end moved:
            // positive when slowing down, negative when speeding up.
            long delta = (target.endUs = startUs + duration) - oldEnd;
            if (delta != 0L) {
                LocatedClip location = findLocation(project, targetId);
                if (location != null) {
                    // Every other clip on the same track that started at or after the old end
                    // shifts by delta, which keeps its gap to the resized clip. shifted stops a
                    // clip from moving twice when both targets share a track.
                    for (Clip other : location.track.clips) {
                        if (!Intrinsics.areEqual(other.id, targetId) && other.startUs >= oldEnd && shifted.add(other.id)) {
                            other.startUs += delta;
                            other.endUs += delta;
                            Clip partner = findCounterpart(project, other);
                            if (partner != null) {
                                String partnerId = partner.id;
                                ArrayList targetIds = new ArrayList<>(ListUtils.sizeHint(targets, 10));
                                int size = targets.size();
                                int k = 0;
                                while (k < size) {
                                    Object item = targets.get(k);
                                    k++;
                                    targetIds.add(((Clip) item).id);
                                }
                                // A partner shifts too, unless it is one of the targets, whose end
                                // was already set, or has already been shifted.
                                if (!targetIds.contains(partnerId) && shifted.add(partnerId)) {
                                    partner.startUs += delta;
                                    partner.endUs += delta;
                                }
                            }
                        }
                    }
                }
            }
        }
        project.normalize();
    }

    /**
     * Returns true only when bl is set, the SDK level is 29 to 32 inclusive, and n is 1, 2 or 6.
     * Every other combination gives false.
     */
    public static boolean isActiveResumeMode(int n, boolean bl) {
        if (bl) {
            int sdk = Build.VERSION.SDK_INT;
            if (29 <= sdk && sdk < 33 && (n == 1 || n == 2 || n == 6)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides from code n, count n2 and elapsed time l whether to try again. When elapsed time is
     * over the limit, the answer is false before n is examined.
     */
    public static boolean shouldRetry(int n, int n2, long l, boolean bl, boolean bl2, TimeSpan maxDuration) {
        boolean bl3 = SettingsKey.isActiveResumeMode(n, bl2);
        if (bl3) {
            Log.d("CXCP", "shouldRetry: Active resume mode is activated");
        }
        long limit;
        long value;
        // The base limit is 10000000000, or 1800000000000 in active resume mode. maxDuration
        // replaces the base only when TimeSpan.compare(base, value) is not -1.
        if (!bl3) {
            limit = 10000000000L;
            if (maxDuration != null) {
                value = maxDuration.value;
                if (TimeSpan.compare(10000000000L, value) != -1) {
                    limit = value;
                }
            }
        } else {
            limit = 1800000000000L;
            if (maxDuration != null) {
                value = maxDuration.value;
                if (TimeSpan.compare(1800000000000L, value) != -1) {
                    limit = value;
                }
            }
        }
        if (TimeSpan.compare(l, limit) > 0) {
            return false;
        }
        // Outcome by code: 2 and 4 to 7 always retry. 1 retries on SDK 29 (Q) or later, otherwise
        // only while n2 is at most 1. 3 retries when bl is false, otherwise only while n2 is at
        // most 1. 0, 8 and 11 retry only while n2 is at most 1. 10 never retries. 9, negatives and
        // codes above 11 log an unexpected error and return false.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4 && n != 5 && n != 6 && n != 7) {
                            if (n != 8) {
                                if (n != 10) {
                                    if (n == 11) {
                                        if (n2 <= 1) return true;
                                        return false;
                                    }
                                    StringBuilder message = new StringBuilder();
                                    message.append("Unexpected CameraError: ");
                                    message.append(n);
                                    Log.e("CXCP", message.toString());
                                    return false;
                                }
                                return false;
                            } else {
                                if (n2 <= 1) return true;
                                return false;
                            }
                        }
                        return true;
                    } else {
                        if (!bl) return true;
                        if (n2 <= 1) return true;
                        return false;
                    }
                } else {
                    return true;
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
                if (n2 <= 1) return true;
                return false;
            }
        } else {
            if (n2 <= 1) return true;
            return false;
        }
    }

    /**
     * Builds a piece spanning timeline l to l2, with a new id, copied audio settings, a fresh
     * effects list and no keyframes. Its source window is the offset from clip.startUs times
     * speed, truncated. Example: start 1000000, speed 2, sourceInUs 500000, l 2000000 and l2
     * 3000000 give offsets 2000000 and 4000000, so the window runs from 2500000 to 4500000. A
     * reversed clip measures back from sourceOutUs instead.
     */
    public static final Clip cloneForSplit(Clip clip, long l, long l2) {
        String ids = HashUtils.randomId(8, "c_");
        AudioSettings audioSettings = AudioSettings.copyOf(clip.audio);
        ArrayList list = new ArrayList<>();
        Clip copy = Clip.copy(clip, ids, 0L, 0L, l, l2, ListUtils.toMutableList((Collection) clip.effects), list, audioSettings, 66895774);
        long startUs = clip.startUs;
        float speed = clip.speed;
        long l3 = (long) ((l - startUs) * speed);
        long l4 = (long) ((l2 - startUs) * speed);
        if (clip.reversed) {
            long sourceOutUs = clip.sourceOutUs;
            copy.sourceInUs = sourceOutUs - l4;
            copy.sourceOutUs = sourceOutUs - l3;
        } else {
            copy.sourceInUs = clip.sourceInUs + l3;
            copy.sourceOutUs = clip.sourceInUs + l4;
        }
        // The piece carries no audio link, so findCounterpart on it can only find audio clips that
        // point at its new id.
        copy.audio.linkedId = null;
        return copy;
    }

    /**
     * Moves the start to l only when l falls strictly between startUs and endUs; otherwise nothing
     * changes. The skipped time, multiplied by speed, comes off the front of the source window, or
     * off its back when the clip is reversed. Example: start 1000000, end 5000000, speed 1.5 and l
     * 2000000 remove 1500000 from sourceInUs.
     */
    public static void trimStart(long l, Clip clip) {
        long l2 = l - clip.startUs;
        if (l2 > 0L && l < clip.endUs) {
            long l3 = (long) (l2 * clip.speed);
            if (clip.reversed) {
                clip.sourceOutUs -= l3;
            } else {
                clip.sourceInUs += l3;
            }
            clip.startUs = l;
        }
    }

    /**
     * Mirrors trimStart at the other end. It acts only when l lies strictly between startUs and
     * endUs. It removes the cut time, multiplied by speed, from sourceOutUs, or from sourceInUs
     * when the clip is reversed. It also clears transitionOut along with setting the new end.
     */
    public static void trimEnd(long l, Clip clip) {
        long l2 = clip.endUs - l;
        if (l2 > 0L && l > clip.startUs) {
            long l3 = (long) (l2 * clip.speed);
            if (clip.reversed) {
                clip.sourceInUs += l3;
            } else {
                clip.sourceOutUs -= l3;
            }
            clip.endUs = l;
            clip.transitionOut = null;
        }
    }

    /**
     * seekMap, track and endTracks all throw UnsupportedOperationException, so any caller that
     * reaches them fails.
     */
    @Override
    public void seekMap(SeekMap2 seekMap) {
        throw new UnsupportedOperationException();
    }

    /**
     * Every item is rejected.
     */
    @Override
    public boolean accept(Item item) {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Pairs each listed class with a shared encoder instance through registry.register, one call
     * per class.
     */
    public void registerConverters(CurveProvider registry) {
        registry.register(SessionRecord.class, SessionRecordEncoder.INSTANCE);
        registry.register(EventRecord.class, EventRecordEncoder.INSTANCE);
        registry.register(InboxParser.class, InboxParserEncoder.INSTANCE);
        registry.register(ReplyInfoParser.class, ReplyInfoParserEncoder.INSTANCE);
        registry.register(DateLabels.class, TypeRegistry.INSTANCE);
        registry.register(JsonStrings.class, ObjectCastThrower.INSTANCE);
        registry.register(ModelInfoRecord.class, ModelInfoRecordEncoder.INSTANCE);
        registry.register(DeviceInfoRecord.class, ClassMapper.INSTANCE);
        registry.register(LatencyRecord.class, LatencyRecordEncoder.INSTANCE);
        registry.register(ErrorRecord.class, ErrorRecordEncoder.INSTANCE);
        registry.register(OptionsRecord.class, OptionsRecordEncoder.INSTANCE);
        registry.register(TextEscaper.class, TextEscaperEncoder.INSTANCE);
        registry.register(ImageInfoRecord.class, ImageInfoRecordEncoder.INSTANCE);
        registry.register(InputRecord.class, InputRecordEncoder.INSTANCE);
        registry.register(OutputRecord.class, OutputRecordEncoder.INSTANCE);
        registry.register(DownloadRecord.class, DownloadRecordEncoder.INSTANCE);
        registry.register(CoroutineContextKt.class, CoroutineContextKtEncoder.INSTANCE);
        registry.register(SignatureErrors.class, SignatureErrorsEncoder.INSTANCE);
        registry.register(CancellationUtils.class, CancellationUtilsEncoder.INSTANCE);
        registry.register(LoadRecord.class, LoadRecordEncoder.INSTANCE);
        registry.register(Preconditions4.class, Preconditions4Encoder.INSTANCE);
        registry.register(InferenceRecord.class, InferenceRecordEncoder.INSTANCE);
        registry.register(NullSafeCompare.class, NullSafeCompareEncoder.INSTANCE);
        registry.register(DeviceChecks.class, DeviceChecksEncoder.INSTANCE);
        registry.register(PipelineRecord.class, PipelineRecordEncoder.INSTANCE);
        registry.register(StageRecord.class, StageRecordEncoder.INSTANCE);
        registry.register(FrameRecord.class, FrameRecordEncoder.INSTANCE);
        registry.register(EcParameterGenerator.class, EcParameterGeneratorEncoder.INSTANCE);
        registry.register(EdgeEffectCompat.class, EdgeEffectCompatEncoder.INSTANCE);
        registry.register(CrossfadeUtils.class, CrossfadeUtilsEncoder.INSTANCE);
        registry.register(ChallengeRepository.class, ChallengeRepositoryEncoder.INSTANCE);
        registry.register(MediaCodecUtil.class, MediaCodecUtilEncoder.INSTANCE);
        registry.register(StyleJson.class, EffectJsonEncoder.INSTANCE);
        registry.register(AudioDucking.class, AudioDuckingEncoder.INSTANCE);
        registry.register(GiphyApi.class, GiphyApiEncoder.INSTANCE);
        registry.register(ResultRecord.class, ResultRecordEncoder.INSTANCE);
        registry.register(AllCapsHelper.class, AllCapsHelperEncoder.INSTANCE);
        registry.register(EmojiLoadCallback.class, EmojiLoadCallbackEncoder.INSTANCE);
        registry.register(FieldElement.class, FieldElementEncoder.INSTANCE);
        registry.register(SuspendUtils.class, SuspendUtilsEncoder.INSTANCE);
        registry.register(DetectorRecord.class, DetectorRecordEncoder.INSTANCE);
        registry.register(ClassifierRecord.class, ClassifierRecordEncoder.INSTANCE);
        registry.register(SegmenterRecord.class, SegmenterRecordEncoder.INSTANCE);
        registry.register(SuppressUtil.class, SuppressUtilEncoder.INSTANCE);
        registry.register(TranslatorRecord.class, TranslatorRecordEncoder.INSTANCE);
        registry.register(LanguageRecord.class, LanguageRecordEncoder.INSTANCE);
        registry.register(ScannerRecord.class, ScannerRecordEncoder.INSTANCE);
        registry.register(SuspendIntrinsics.class, SuspendIntrinsicsEncoder.INSTANCE);
        registry.register(ArgumentChecker.class, ArgumentCheckerEncoder.INSTANCE);
        registry.register(BarcodeRecord.class, BarcodeRecordEncoder.INSTANCE);
        registry.register(Streams.class, StreamsEncoder.INSTANCE);
        registry.register(FaceRecord.class, FaceRecordEncoder.INSTANCE);
        registry.register(LabelRecord.class, LabelRecordEncoder.INSTANCE);
        registry.register(TextRecord.class, TextRecordEncoder.INSTANCE);
        registry.register(CallParser.class, CallParserEncoder.INSTANCE);
        registry.register(ActiveCallId.class, ActiveCallIdEncoder.INSTANCE);
        registry.register(ContextHelper.class, ContextHelperEncoder.INSTANCE);
        registry.register(PoseRecord.class, PoseRecordEncoder.INSTANCE);
        registry.register(HkdfExpander.class, HkdfExpanderEncoder.INSTANCE);
        registry.register(ScopedRunner.class, ScopedRunnerEncoder.INSTANCE);
        registry.register(Preconditions2.class, PreconditionsEncoder.INSTANCE);
        registry.register(Results.class, ResultsEncoder.INSTANCE);
        registry.register(ObjectRecord.class, ObjectRecordEncoder.INSTANCE);
        registry.register(TrackerRecord.class, TrackerRecordEncoder.INSTANCE);
        registry.register(Sentinel.class, SentinelEncoder.INSTANCE);
        registry.register(SmartReplyRecord.class, SmartReplyRecordEncoder.INSTANCE);
        registry.register(FontCallback.class, FontCallbackEncoder.INSTANCE);
        registry.register(TaskUtils.class, TaskUtilsEncoder.INSTANCE);
        registry.register(LockHolder3.class, LockHolder3Encoder.INSTANCE);
        registry.register(LogUtil.class, LogUtilEncoder.INSTANCE);
        registry.register(CoroutineUtils.class, CoroutineUtilsEncoder.INSTANCE);
        registry.register(EntityRecord.class, EntityRecordEncoder.INSTANCE);
        registry.register(RecordUtils.class, RecordUtilsEncoder.INSTANCE);
        registry.register(SignatureAlgorithms.class, SignatureAlgorithmsEncoder.INSTANCE);
        registry.register(FileMetadataUtils.class, FileMetadataUtilsEncoder.INSTANCE);
        registry.register(DigitalInkRecord.class, DigitalInkRecordEncoder.INSTANCE);
        registry.register(MediaHelpers.class, MediaHelpersEncoder.INSTANCE);
        registry.register(SubjectRecord.class, SubjectRecordEncoder.INSTANCE);
        registry.register(VisibleFrameCounter.class, VisibleFrameCounterEncoder.INSTANCE);
        registry.register(DocumentRecord.class, DocumentRecordEncoder.INSTANCE);
        registry.register(AccelerationRecord.class, AccelerationRecordEncoder.INSTANCE);
        registry.register(DelegateRecord.class, DelegateRecordEncoder.INSTANCE);
        registry.register(HardwareRecord.class, HardwareRecordEncoder.INSTANCE);
        registry.register(ValueWrapper.class, ValueWrapperEncoder.INSTANCE);
        registry.register(AvatarResolver.class, AvatarResolverEncoder.INSTANCE);
        registry.register(FutureUtils.class, FutureUtilsEncoder.INSTANCE);
        registry.register(MemoryRecord.class, MemoryRecordEncoder.INSTANCE);
        registry.register(ShaderUtils.class, ShaderUtilsEncoder.INSTANCE);
        registry.register(BatteryRecord.class, BatteryRecordEncoder.INSTANCE);
        registry.register(NetworkRecord.class, NetworkRecordEncoder.INSTANCE);
        registry.register(StorageRecord.class, StorageRecordEncoder.INSTANCE);
        registry.register(CacheRecord.class, CacheRecordEncoder.INSTANCE);
        registry.register(ValidationRecord.class, ValidationRecordEncoder.INSTANCE);
        registry.register(ConfigRecord.class, ConfigRecordEncoder.INSTANCE);
        registry.register(Checks2.class, Checks2Encoder.INSTANCE);
        registry.register(StreamUtil.class, StreamUtilEncoder.INSTANCE);
        registry.register(FeatureRecord.class, FeatureRecordEncoder.INSTANCE);
        registry.register(UsageRecord.class, UsageRecordEncoder.INSTANCE);
        registry.register(TimingRecord.class, TimingRecordEncoder.INSTANCE);
        registry.register(CountRecord.class, CountRecordEncoder.INSTANCE);
        registry.register(SizeRecord.class, SizeRecordEncoder.INSTANCE);
        registry.register(FormatRecord.class, FormatRecordEncoder.INSTANCE);
        registry.register(RotationRecord.class, RotationRecordEncoder.INSTANCE);
        registry.register(BoundsRecord.class, BoundsRecordEncoder.INSTANCE);
        registry.register(PointRecord.class, PointRecordEncoder.INSTANCE);
        registry.register(OutcomeRecord.class, OutcomeRecordEncoder.INSTANCE);
        registry.register(RequestRecord.class, RequestRecordEncoder.INSTANCE);
        registry.register(ResponseRecord.class, ResponseRecordEncoder.INSTANCE);
        registry.register(StatusRecord.class, StatusRecordEncoder.INSTANCE);
        registry.register(VersionRecord.class, VersionRecordEncoder.INSTANCE);
        registry.register(AppUtils.class, AppUtilsEncoder.INSTANCE);
        registry.register(CaptureRequestUtils.class, CaptureRequestUtilsEncoder.INSTANCE);
        registry.register(Futures.class, FuturesEncoder.INSTANCE);
        registry.register(SourceRecord.class, SourceRecordEncoder.INSTANCE);
        registry.register(TargetRecord.class, TargetRecordEncoder.INSTANCE);
        registry.register(MappingRecord.class, MappingRecordEncoder.INSTANCE);
        registry.register(ThresholdRecord.class, ThresholdRecordEncoder.INSTANCE);
        registry.register(ScoreRecord.class, ScoreRecordEncoder.INSTANCE);
        registry.register(BatchRecord.class, BatchRecordEncoder.INSTANCE);
        registry.register(QueueRecord.class, QueueRecordEncoder.INSTANCE);
        registry.register(TaskRecord.class, TaskRecordEncoder.INSTANCE);
        registry.register(JobRecord.class, JobRecordEncoder.INSTANCE);
        registry.register(SampleRecord.class, SampleRecordEncoder.INSTANCE);
        registry.register(IoUtils.class, IoUtilsEncoder.INSTANCE);
        registry.register(ByteCodec.class, ByteCodecEncoder.INSTANCE);
        registry.register(MetricRecord.class, MetricRecordEncoder.INSTANCE);
        registry.register(JsonOptionalReader.class, JsonOptionalReaderEncoder.INSTANCE);
        registry.register(FeedParser.class, FeedParserEncoder.INSTANCE);
        registry.register(SummaryRecord.class, SummaryRecordEncoder.INSTANCE);
        registry.register(AggregateRecord.class, AggregateRecordEncoder.INSTANCE);
        registry.register(DoubleBits.class, DoubleBitsEncoder.INSTANCE);
        registry.register(HistogramRecord.class, HistogramRecordEncoder.INSTANCE);
        registry.register(TlsEcExchangeFactory.class, TlsEcExchangeFactoryEncoder.INSTANCE);
        registry.register(TlsEcCurves.class, TlsEcCurvesEncoder.INSTANCE);
        registry.register(CounterRecord.class, CounterRecordEncoder.INSTANCE);
        registry.register(ErrorReporter.class, ErrorReporterEncoder.INSTANCE);
        registry.register(GaugeRecord.class, GaugeRecordEncoder.INSTANCE);
        registry.register(NullChecks.class, NullChecksEncoder.INSTANCE);
        registry.register(SequenceRunner.class, SequenceRunnerEncoder.INSTANCE);
        registry.register(KeyframeTrack.class, AudioCurveEncoder.INSTANCE);
        registry.register(ThreadGuard.class, ThreadGuardEncoder.INSTANCE);
    }

    /**
     * Lazily creates one shared AppInstanceHolder. A fast unlocked read comes first, then a second
     * read under the class lock, so two racing callers don't both construct it. A null from
     * ContextUtil.resolve throws NullPointerException and leaves the field unset. Only the first
     * successful caller's context is used; later contexts are ignored.
     */
    public AppInstanceHolder getInstance(Context context) {
        AppInstanceHolder instance = AppInstanceHolder.instance;
        if (instance == null) {
            AppInstanceHolder created;
            synchronized (AppInstanceHolder.class) {
                created = AppInstanceHolder.instance;
                if (created == null) {
                    created = new AppInstanceHolder(Objects.requireNonNull(ContextUtil.resolve(context)));
                    AppInstanceHolder.instance = created;
                }
            }
            return created;
        }
        return instance;
    }

    /**
     * Selection changes are ignored.
     */
    @Override
    public void setSelected(Item item, boolean bl) {
    }

    @Override
    public CaptureConfigBuilder createConfigBuilder() {
        return CaptureConfigBuilder.create();
    }

    /**
     * Each call hands out a new BasicRequest.
     */
    @Override
    public Request createConfigHolder() {
        return new BasicRequest();
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    /**
     * Delegates to AnalyticsConnectorRegistrar.zza with the given export session.
     */
    @Override
    public Object create(ExportSession exportSession) {
        return AnalyticsConnectorRegistrar.zza(exportSession);
    }

    @Override
    public TrackOutput track(int n, int n2) {
        throw new UnsupportedOperationException();
    }

    /**
     * Tags 23 to 27 return the flag's value as read, either a String or a Long. Tag 28 and every
     * other tag read a Long and narrow it with an int cast, which keeps only the low 32 bits, so
     * 4294967297 becomes 1. A null read in those two branches throws NullPointerException on
     * unboxing.
     */
    @Override
    public Object get() {
        switch (this.$id) {
            case 23: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                return (String) Flags.nameFlag.read();
            }
            case 24: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                return (Long) Flags.delayFlag.read();
            }
            case 25: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                return (Long) Flags.intervalFlag.read();
            }
            case 26: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                return (Long) Flags.timeoutFlag.read();
            }
            case 27: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                return (String) Flags.labelFlag.read();
            }
            case 28: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                return (int) ((Long) Flags.countFlag.read()).longValue();
            }
            default: {
                List registered = FlagsHolder.all;
                FlagsProvider.INSTANCE.get();
                return (int) ((Long) Flags.limitFlag.read()).longValue();
            }
        }
    }
}
