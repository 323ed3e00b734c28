/*
 * Turns a project into a media composition and starts exporting it to an mp4 in the cache
 * directory, reporting through the given listener. export sizes the output from the project canvas
 * and settings. It picks the first sorted visual track that holds a video clip as the picture
 * sequence, or uses a generated black still when there is none. It then adds one audio-only
 * sequence per eligible clip on audio and video tracks. addVoiceEffect depends on the order of the
 * audio chains, and speedEffects supplies the gain effect. A shared flag links the file callback
 * and a poll task on the main looper.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.media3.common.MediaItem;
import androidx.media3.common.audio.SonicAudioProcessor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Builds a composition from a project's tracks (one video sequence plus one sequence per audible
 * clip) and exports it to an mp4 in the cache directory.
 */
public abstract class StatusVideoExporter {
    /**
     * Builds one sequence for the picture and one sequence per audible clip, starts the export
     * into a fresh file and returns the running ClipAdapter (export handle). Checked exceptions are rethrown
     * unchecked rather than wrapped.
     */
    public static ClipAdapter export(Context ctx, Project project, MediaProvider assets, ExportListener listener, ExportSettings settings, ReverseClipCache audioStore) {
        try {
            // Sets a static flag before rendering; nothing here resets it afterwards.
            PhotoAdjuster.superResEnabled = true;
            File cacheDir = ctx.getCacheDir();

            // A random UUID gives each export a fresh file. mkdirs creates the status_video
            // folder, and its result is ignored.
            File outFile = new File(new File(cacheDir, "status_video"), "nle_" + UUID.randomUUID() + ".mp4");
            outFile.getParentFile().mkdirs();

            final Handler mainHandler = new Handler(Looper.getMainLooper());
            ProjectCanvas canvasSize = project.canvas;
            int ow = canvasSize.width;
            // Canvas sizes are floored at 2, so the aspect-ratio division below never divides by
            // zero.
            int width = ow < 2 ? 2 : ow;
            int oh = canvasSize.height;
            int height = oh < 2 ? 2 : oh;
            int resClamp = MathUtils2.clampInt(settings.resolution, 240, 2160);
            int min = Math.min(height, resClamp);
            // Output height is the lower of the canvas height and the clamped resolution, rounded
            // down to even. Example: canvas 1080x1920 with resolution 720 gives 720.
            int outH = min - (min % 2);
            if (outH < 2) {
                outH = 2;
            }
            // Width follows the canvas aspect ratio and is then made even. Example: 1080 / 1920 *
            // 720 = 405, which becomes 404.
            int rawW = (int) (((float) width / (float) height) * outH);
            int outW = rawW - (rawW % 2);
            int outW2 = outW < 2 ? 2 : outW;
            int fps = MathUtils2.clampInt(settings.frameRate, 1, 60);

            long durationUs = project.getDurationUs();
            // Floors the duration at 100 ms; only the black-still path uses this value.
            long actualDurationUs = durationUs < 100000 ? 100000L : durationUs;
            Track videoSeg = null;
            Collection<Track> visualTracks = new ArrayList<>();
            for (Track row : project.tracks) {
                TrackType type = row.type;
                if (TrackType.VISUAL_TYPES.contains(type)) {
                    visualTracks.add(row);
                }
            }
            // The sort order decides which visual track becomes the picture track.
            List sortedTracks = ListUtils.sorted(visualTracks, new EffectComparator(0));
            // The first visual track (in sorted order) that holds a video clip drives the picture.
            for (Object element : sortedTracks) {
                Track row = (Track) element;
                Iterable rowClips = (Iterable) row.clips;
                // Skips empty collections early; an Iterable that isn't a Collection is still
                // scanned clip by clip.
                if (rowClips instanceof Collection && ((Collection) rowClips).isEmpty()) {
                    continue;
                }
                boolean hasVideo = false;
                for (Object clipElement : rowClips) {
                    if (((Clip) clipElement).kind == ElementType.VIDEO) {
                        hasVideo = true;
                        break;
                    }
                }
                if (hasVideo) {
                    videoSeg = row;
                    break;
                }
            }

            ArrayList videoSessions = new ArrayList();
            if (videoSeg != null) {
                // speedScale holds the project's master volume and is multiplied into each clip's
                // gain below.
                float speedScale = project.settings.masterVolume;
                List clips = ListUtils.sorted((Iterable) videoSeg.clips, new Mapper(29));
                SessionState2 composition = new SessionState2(new MediaItemHolder[0]);
                // consumed is the timeline end of the previous clip. A later start inserts a gap,
                // and gap mode is switched on once, before the first gap. Example: the previous
                // clip ends at 2,000,000 µs and the next starts at 2,500,000, giving a 500,000 µs
                // gap.
                long consumed = 0;
                boolean gapEnabled = false;
                for (Object clipElement : clips) {
                    Clip clip = (Clip) clipElement;
                    if (clip.startUs > consumed) {
                        if (!gapEnabled) {
                            composition.setGapEnabled(true);
                            gapEnabled = true;
                        }
                        composition.addGap(clip.startUs - consumed);
                    }
                    // Each clip gets its own overlay at output size, offset by the clip's timeline
                    // start.
                    BitmapRenderEffect overlay = new BitmapRenderEffect(outW2, outH, clip.startUs, false, project, ctx, assets, videoSeg);

                    OverlayEffect overlayEffect = new OverlayEffect(ImmutableList2.of(overlay));
                    SourceRef source = clip.source;
                    ArrayList list2 = new ArrayList();
                    Effect fx = null;
                    for (Effect candidate : (Iterable<Effect>) clip.effects) {
                        // Only the first enabled "adjust.color" effect counts; any later ones are
                        // ignored.
                        if (candidate.enabled && Intrinsics.areEqual(candidate.type, "adjust.color")) {
                            fx = candidate;
                            break;
                        }
                    }
                    if (fx != null) {
                        Map map = fx.params;
                        Float brightness = (Float) map.get("brightness");
                        if (brightness != null) {
                            float brightness2 = brightness.floatValue();
                            // A zero value adds nothing. Non-zero values are clamped to [-1, 1].
                            if (brightness2 != 0.0f) {
                                float safe = MathUtils2.clampFloat(brightness2, -1.0f, 1.0f);
                                list2.add(new BrightnessMatrixEffect(safe));
                            }
                        }
                        Float contrast = (Float) map.get("contrast");
                        if (contrast != null) {
                            float contrast2 = contrast.floatValue();
                            if (contrast2 != 0.0f) {
                                float safe2 = MathUtils2.clampFloat(contrast2, -1.0f, 1.0f);
                                list2.add(new ContrastEffect(safe2));
                            }
                        }
                        Float saturation = (Float) map.get("saturation");
                        if (saturation != null) {
                            float saturation2 = saturation.floatValue();
                            if (saturation2 != 0.0f) {
                                // Saturation is scaled to a percentage after clamping, so the
                                // check below holds. Example: 0.3 gives 30.
                                float safe3 = MathUtils2.clampFloat(saturation2, -1.0f, 1.0f) * 100.0f;
                                Assertions.checkArgumentWithMessage(-100.0f <= safe3 && safe3 <= 100.0f,
                                        "Can adjust the saturation by only 100 in either direction, but provided %s",
                                        safe3);
                                list2.add(new SaturationEffect(safe3));
                            }
                        }
                    }
                    Effect fxLook = null;
                    for (Effect candidate : (Iterable<Effect>) clip.effects) {
                        if (candidate.enabled && Intrinsics.areEqual(candidate.type, "filter.look")) {
                            fxLook = candidate;
                            break;
                        }
                    }
                    if (fxLook != null) {
                        Map map2 = fxLook.stringParams;
                        String lookId = (String) map2.get("lookId");
                        // A missing lookId falls back to "none" and a missing intensity to 1. If
                        // LookFilters.create returns null, no look is added.
                        if (lookId == null) {
                            lookId = "none";
                        }
                        Map map3 = fxLook.params;
                        Float intensity = (Float) map3.get("intensity");
                        float intensity2 = intensity != null ? intensity.floatValue() : 1.0f;
                        LookEffect lookEffect = LookFilters.create(lookId, intensity2);
                        if (lookEffect != null) {
                            list2.add(lookEffect);
                        }
                    }
                    float clipSpeed = clip.speed;
                    if (clipSpeed != 1.0f) {
                        // Clip speed is clamped to [0.1, 8]. Example: 10 gives 8.
                        float safeSpeed = MathUtils2.clampFloat(clipSpeed, 0.1f, 8.0f);
                        list2.add(new AspectRatioStrategy(safeSpeed));
                    }
                    // Resolution and overlay are appended after the colour, look and speed
                    // entries.
                    list2.add(Resolution.forHeight(outH));
                    list2.add(overlayEffect);

                    ArrayList audioList = new ArrayList();
                    // The speed processor has to stay first in audioList, because addVoiceEffect
                    // inserts after a leading SonicAudioProcessor.
                    if (clip.speed != 1.0f) {
                        SonicAudioProcessor sonic = new SonicAudioProcessor();
                        float clamped = MathUtils2.clampFloat(clip.speed, 0.1f, 8.0f);
                        sonic.setSpeed(clamped);
                        audioList.add(sonic);
                    }
                    // Audio chain order: speed, limiter, spatial position, effect chain, rotation,
                    // gain, voice, then envelope.
                    if (clip.audio.limiter) {
                        audioList.add(new DynamicRangeLimiter(true));
                    }
                    if (clip.audio.hasPosition()) {
                        audioList.add(new SpatialAudioProcessor(clip.audio.x, clip.audio.y, clip.audio.z));
                    }
                    if (clip.audio.effectChain.length() > 0) {
                        audioList.add(new AudioEffectFilter(clip.audio.effectChain));
                    }
                    if (clip.audio.hasRotation()) {
                        audioList.add(new Rotation(clip.audio.rotationAngle, clip.audio.rotationFlipped));
                    }
                    // Clip volume is multiplied by the project's master volume. An exact 1.0 adds
                    // no effect. Example: volume 0.5 with master volume 1 gives 0.5.
                    float gain = clip.audio.volume * speedScale;
                    if (gain != 1.0f) {
                        audioList.add(speedEffects(gain));
                    }
                    addVoiceEffect(clip, audioList);
                    // Channel 0 of the envelope is always built; channel 1 is built only when pan
                    // keyframes exist.
                    if (SubtitleBubbleRenderer.hasVolumeOrPanKeyframes(clip)) {
                        TimelineSetter masterEnvelope = new TimelineSetter(clip, 0);
                        TimelineSetter secondaryEnvelope = SubtitleBubbleRenderer.hasPanKeyframes(clip) ? new TimelineSetter(clip, 1) : null;
                        audioList.add(new DuckingProcessor(masterEnvelope, secondaryEnvelope));
                    }
                    MediaItemHolderBuilder clipItem;
                    // A photo clip becomes a JPEG image item lasting the clip's duration. The fps
                    // value is clamped again before it is stored.
                    if (clip.kind == ElementType.PHOTO && source != null) {
                        MediaItem.Builder photoBuilder = new MediaItem.Builder();
                        String photoUri = source.uri;
                        photoBuilder.setUri(photoUri == null ? null : Uri.parse(photoUri));
                        photoBuilder.setMimeType("image/jpeg");
                        photoBuilder.setImageDurationMs(clip.durationUs() / 1000L);
                        MediaItem photoItem = photoBuilder.build();
                        clipItem = new MediaItemHolderBuilder(photoItem);
                        clipItem.setDuration(clip.durationUs());
                        int clampedFps = MathUtils2.clampInt(fps, 1, 60);
                        Assertions.checkArgument(clampedFps > 0);
                        clipItem.frameRate = clampedFps;
                    } else {
                        MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
                        // The in-point is converted from µs to ms, negatives become 0, and the end
                        // is kept at least 50 ms past the in-point. Example: in 1,000,000 µs and
                        // out 1,020,000 µs give 1000 ms to 1050 ms.
                        long startMs = clip.sourceInUs / 1000L;
                        if (startMs < 0L) {
                            startMs = 0L;
                        }
                        clippingBuilder.setStartPositionMs(startMs);
                        long endMs = clip.sourceOutUs / 1000L;
                        long minEndMs = clip.sourceInUs / 1000L + 50L;
                        if (endMs < minEndMs) {
                            endMs = minEndMs;
                        }
                        clippingBuilder.setEndPositionMs(endMs);
                        String videoUri;
                        // A missing source or URI is parsed as an empty string.
                        if (source == null || (videoUri = source.uri) == null) {
                            videoUri = "";
                        }
                        Uri uri = Uri.parse(videoUri);
                        MediaItem videoItem = new MediaItem.Builder().setMediaId("").setUri(uri)
                                .setClippingConfiguration(clippingBuilder.build()).build();
                        clipItem = new MediaItemHolderBuilder(videoItem);
                    }
                    // Muted or reversed clips lose their audio in the picture sequence. Reversed
                    // audio can only come back through the audio pass, and only when a cached
                    // entry exists.
                    clipItem.removeAudio = clip.audio.muted || clip.reversed;
                    clipItem.effects = new EffectSet(audioList, list2);
                    MediaItemHolder holder = new MediaItemHolder(clipItem);
                    composition.items.add(holder);
                    // The next gap is measured from this clip's timeline end.
                    consumed = clip.endUs;
                }
                // The whole picture track becomes one sequence, placed first in the list.
                videoSessions.add(new ItemSequence(composition));
            } else {
                // No video track: a black still of the output size carries the overlays.
                MediaItem.Builder baseBuilder = new MediaItem.Builder();
                // The black still is cached under a name built from the output size, and an
                // existing file is reused.
                File baseFile = new File(ctx.getCacheDir(), HashUtils.buildName(outW2, outH, "nle_base_", "x", ".jpg"));
                if (!baseFile.exists()) {
                    Bitmap bmp = Bitmap.createBitmap(outW2, outH, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(bmp);
                    c.drawColor(-16777216);
                    FileOutputStream os = new FileOutputStream(baseFile);
                    // If compression fails, the stream is closed with the error suppressed and the
                    // error is rethrown. On success the stream is closed normally and the bitmap
                    // is recycled.
                    try {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseUtils.closeSuppressed(os, th);
                        }
                    }
                    os.close();
                    bmp.recycle();
                }
                Uri file = Uri.fromFile(baseFile);
                baseBuilder.setUri(file);
                baseBuilder.setMimeType("image/jpeg");
                // The still lasts the whole project duration, which is at least 100 ms.
                baseBuilder.setImageDurationMs(actualDurationUs / 1000L);
                MediaItem item = baseBuilder.build();
                MediaItemHolderBuilder clip2 = new MediaItemHolderBuilder(item);
                clip2.setDuration(actualDurationUs);
                Assertions.checkArgument(fps > 0);
                clip2.frameRate = fps;
                Resolution bgRect = Resolution.forHeight(outH);
                BitmapRenderEffect overlay2 = new BitmapRenderEffect(outW2, outH, 0L, true, project, ctx, assets, videoSeg);
                OverlayEffect overlayEffect2 = new OverlayEffect(ImmutableList2.of(overlay2));
                // No audio effects; the video effects are resolution, then overlay.
                clip2.effects = new EffectSet(EmptyList.INSTANCE, ListUtils.asList(new TimeSource[]{bgRect, overlayEffect2}));
                MediaItemHolder mediaItemHolder = new MediaItemHolder(clip2);
                SessionState2 composition2 = new SessionState2(new MediaItemHolder[]{mediaItemHolder});
                videoSessions.add(new ItemSequence(composition2));
            }
            // The picture track's id is used in the audio pass to skip its clips.
            String videoSegmentId = videoSeg != null ? videoSeg.id : null;

            ArrayList audioSessions = new ArrayList();
            for (Track row : project.tracks) {
                TrackType trackType = row.type;
                boolean trackKindIsAudio = TrackType.AUDIO_TYPES.contains(trackType);
                boolean trackKindIsVideo = row.type == TrackType.VIDEO;
                // Only audio-type tracks and VIDEO tracks that aren't hidden contribute audio.
                if ((!trackKindIsAudio && !trackKindIsVideo) || row.hidden) {
                    continue;
                }
                for (Clip clip3 : row.clips) {
                    SourceRef source2 = clip3.source;
                    if (source2 == null) {
                        continue;
                    }
                    String uriResult = source2.uri;
                    String resolvedUri = uriResult;
                    // The clip must be unmuted, and on VIDEO tracks only video sources count.
                    if (!clip3.audio.muted && (!trackKindIsVideo || source2.type == MediaKind2.VIDEO)) {
                        MediaEntry entry = null;
                        // Reversed clips look up pre-reversed audio in audioStore by URI; on a
                        // match, the entry's URI is used instead.
                        if (clip3.reversed && audioStore != null) {
                            entry = audioStore.findEntry(uriResult);
                            if (entry != null) {
                                resolvedUri = entry.uri;
                            }
                        }
                        // Clips on the picture track are skipped here unless a reversed entry was
                        // found, since the picture sequence already carries their audio.
                        if (!Intrinsics.areEqual(row.id, videoSegmentId) || entry != null) {
                            // Reversed clips without a cached entry get no audio at all.
                            if (!clip3.reversed || entry != null) {
                                float totalSpeed = project.settings.masterVolume;
                                // Only forward clips get a crossfade envelope from the project;
                                // reversed ones use a new CrossfadeEnvelope.
                                CrossfadeEnvelope fadeInfo = entry == null ? CrossfadeUtils.buildFadeEnvelope(project, clip3) : new CrossfadeEnvelope();
                                long fadeInUs = fadeInfo.headOverlapUs;
                                long trimStart;
                                if (entry != null) {
                                    // For reversed audio the trim is mirrored. Example: a 10 s
                                    // entry with a 2 s to 5 s source range gives 5 s to 8 s.
                                    trimStart = entry.durationUs - clip3.sourceOutUs;
                                    if (trimStart < 0L) {
                                        trimStart = 0L;
                                    }
                                } else {
                                    // Forward clips start earlier by the head overlap scaled by
                                    // speed. Example: a 200,000 µs overlap at speed 2 reads
                                    // 400,000 µs more source.
                                    trimStart = clip3.sourceInUs - ((long) (fadeInUs * clip3.speed));
                                }
                                long trimEnd;
                                if (entry != null) {
                                    trimEnd = MathUtils2.clampLong(entry.durationUs - clip3.sourceInUs, 0L, entry.durationUs);
                                } else {
                                    trimEnd = clip3.sourceOutUs + ((long) (fadeInfo.tailOverlapUs * clip3.speed));
                                }
                                // The timeline start moves back by the same head overlap, so the
                                // extra source lines up with the crossfade.
                                long timelineIn = clip3.startUs - fadeInUs;
                                MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
                                long startMs = trimStart / 1000L;
                                long clampedStartMs;
                                if (startMs < 0L) {
                                    clampedStartMs = 0L;
                                } else {
                                    clampedStartMs = startMs;
                                }
                                clippingBuilder.setStartPositionMs(clampedStartMs);
                                long endMs = trimEnd / 1000L;
                                // The 50 ms minimum uses startMs before it is floored. Example:
                                // startMs -100 gives a floor of -50, so the end from trimEnd
                                // stands.
                                long minEndMs = startMs + 50L;
                                if (endMs >= minEndMs) {
                                    minEndMs = endMs;
                                }
                                clippingBuilder.setEndPositionMs(minEndMs);
                                ArrayList effects = new ArrayList();
                                if (clip3.speed != 1.0f) {
                                    SonicAudioProcessor sonic2 = new SonicAudioProcessor();
                                    float clamped3 = MathUtils2.clampFloat(clip3.speed, 0.1f, 8.0f);
                                    sonic2.setSpeed(clamped3);
                                    effects.add(sonic2);
                                }
                                if (clip3.audio.limiter) {
                                    effects.add(new DynamicRangeLimiter(true));
                                }
                                if (clip3.audio.hasPosition()) {
                                    effects.add(new SpatialAudioProcessor(clip3.audio.x, clip3.audio.y, clip3.audio.z));
                                }
                                if (clip3.audio.effectChain.length() > 0) {
                                    effects.add(new AudioEffectFilter(clip3.audio.effectChain));
                                }
                                if (clip3.audio.hasRotation()) {
                                    effects.add(new Rotation(clip3.audio.rotationAngle, clip3.audio.rotationFlipped));
                                }
                                // Unlike the picture path, gain is added here even when it equals
                                // 1.
                                effects.add(speedEffects(clip3.audio.volume * totalSpeed));
                                addVoiceEffect(clip3, effects);
                                if (clip3.audio.fadeInUs > 0 || clip3.audio.fadeOutUs > 0) {
                                    // The fade processor receives the clip's duration along with
                                    // the fade-in and fade-out lengths.
                                    effects.add(new FadeAudioProcessor(clip3.audio.fadeInUs, clip3.audio.fadeOutUs, clip3.durationUs()));
                                }
                                // Voice is never ducked, music always; other clips only when no video or paired audio carries them.
                                boolean shouldDuck;
                                // Ducking applies only when the project's ducking level is above
                                // zero. The role comes from the clip's "role" meta.
                                if (project.settings.ducking > 0.0f) {
                                    String role = (String) clip3.meta.get("role");
                                    if (!Intrinsics.areEqual(role, "voice")) {
                                        if (!Intrinsics.areEqual(role, "music")) {
                                            ElementType kind = clip3.kind;
                                            if (kind == ElementType.VIDEO || kind == ElementType.AUDIO && SettingsKey.findCounterpart(project, clip3) != null) {
                                                shouldDuck = false;
                                            } else {
                                                shouldDuck = true;
                                            }
                                        } else {
                                            shouldDuck = true;
                                        }
                                    } else {
                                        shouldDuck = false;
                                    }
                                } else {
                                    shouldDuck = false;
                                }
                                boolean clampedFade;
                                if (!fadeInfo.fadeIn && !fadeInfo.fadeOut) {
                                    clampedFade = false;
                                } else {
                                    clampedFade = true;
                                }
                                // An envelope processor is added for ducking, keyframes or
                                // crossfades; the pan range is built only with pan keyframes.
                                if (shouldDuck || SubtitleBubbleRenderer.hasVolumeOrPanKeyframes(clip3) || clampedFade) {
                                    ScaledCurveFunction primaryEnvelope = new ScaledCurveFunction(timelineIn, shouldDuck, project, clip3, clampedFade, fadeInfo);
                                    RangeKeyFunction range = SubtitleBubbleRenderer.hasPanKeyframes(clip3) ? new RangeKeyFunction(clip3, timelineIn, 1) : null;
                                    effects.add(new DuckingProcessor(primaryEnvelope, range));
                                }
                                Uri uri = Uri.parse(resolvedUri);
                                MediaItem item2 = new MediaItem.Builder().setMediaId("").setUri(uri)
                                        .setClippingConfiguration(clippingBuilder.build()).build();
                                MediaItemHolderBuilder clipItem3 = new MediaItemHolderBuilder(item2);
                                // removeVideo makes the item audio-only, so it adds sound and no
                                // picture.
                                clipItem3.removeVideo = true;
                                clipItem3.effects = new EffectSet(effects, EmptyList.INSTANCE);
                                MediaItemHolder holder = new MediaItemHolder(clipItem3);
                                SessionState2 audioSequence = new SessionState2(new MediaItemHolder[0]);
                                // Each clip gets its own sequence, and a lead gap places it at
                                // timelineIn. A start at or before 0 begins the sequence
                                // immediately. Example: timelineIn 3,000,000 gives a 3 s gap.
                                if (timelineIn > 0) {
                                    audioSequence.setLeadGap(true);
                                    audioSequence.addGap(timelineIn);
                                }
                                audioSequence.items.add(holder);
                                audioSessions.add(new ItemSequence(audioSequence));
                            }
                        }
                    }
                }
            }
            // Audio sequences follow the picture sequence, which stays first.
            videoSessions.addAll(audioSessions);

            Composition sessionPlan = new Composition(videoSessions).build();
            EncoderFactory encoderFactory = new EncoderFactory(ctx);
            // Bitrate is clamped to 0.5 to 40 Mbit/s. Example: 100,000 becomes 500,000.
            int bitrate = MathUtils2.clampInt(settings.bitrate, 500_000, 40_000_000);
            VideoEncoderSettings encoderConfig = new VideoEncoderSettings(
                    bitrate,
                    1,
                    -1, -1, 1.0f, -1, -1, -1L, -1, -1, -1);
            encoderFactory.videoSettings = encoderConfig;
            EncoderFactory configuredFactory = new EncoderFactory(encoderFactory);
            // The same flag goes to both the file callback and the poll task.
            final CompletionFlag hasSucceeded = new CompletionFlag();
            TransformerBuilder builder = new TransformerBuilder(ctx);
            builder.configureVideoDefaults();
            builder.configureAudioDefaults();
            builder.encoderFactory = configuredFactory;
            FileCallback fileCallback = new FileCallback(hasSucceeded, mainHandler, listener, outFile, 1);
            builder.listeners.add(fileCallback);
            ClipAdapter transformer = builder.build();
            transformer.start(sessionPlan, outFile.getAbsolutePath());

            final KeyParameters checkProgress = new KeyParameters();
            // The first poll runs 250 ms later on the main thread, with the same flag, transformer
            // and handler.
            mainHandler.postDelayed(new PollRunnable(hasSucceeded, transformer, checkProgress, listener, mainHandler, 2), 250L);
            return transformer;
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException from the file stream, propagates
            // unchanged. The throw statement marks the method as ending here.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the "voiceFX" meta id. A missing id or an unknown preset leaves effects unchanged.
     * Example: [Sonic, limiter] becomes [Sonic, pitch Sonic, Text, limiter]. Without a
     * leading Sonic the inserts go at index 0.
     */
    public static void addVoiceEffect(Clip clip, ArrayList effects) {
        String voiceFxId = (String) clip.meta.get("voiceFX");
        if (voiceFxId == null) {
            return;
        }
        VoiceEffect preset = VoiceEffects.findEffect(voiceFxId);
        if (preset == null) {
            return;
        }
        float rate = preset.pitch;
        // Insert after a leading speed processor, if there is one.
        int index = ListUtils.firstOrNull(effects) instanceof SonicAudioProcessor ? 1 : 0;
        // The pitch processor is added only when the preset's pitch differs from 1. The Text entry
        // always follows it.
        if (rate != 1.0f) {
            SonicAudioProcessor sonic = new SonicAudioProcessor();
            sonic.setPitch(rate);
            effects.add(index, sonic);
            index++;
        }
        effects.add(index, new Text(voiceFxId));
    }

    /**
     * Builds a gain effect with entries for factors 1 and 2, each scaled by the value clamped to
     * [0, 4] and stored by its key. Example: 5 is stored as 4, and entries with the same key
     * overwrite each other.
     */
    public static SpeedEffects speedEffects(float speed) {
        SpeedEffects effects = new SpeedEffects();
        for (int factor = 1; factor < 3; factor++) {
            FactorEffect cat = FactorEffect.of(factor, factor);
            float clamped = MathUtils2.clampFloat(speed, 0.0f, 4.0f);
            FactorEffect effect = cat.withFactor(clamped);
            int key = effect.key;
            ((SparseArray) effects.entries).put(key, effect);
        }
        return effects;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
