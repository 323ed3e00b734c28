/*
 * Wraps another profile provider and serves per-quality encoder profile sets derived from it,
 * storing each answer, null included, in a HashMap keyed by quality. The constructor chosen fixes
 * a mode: mode 0 appends a 10-bit HDR backup video profile, mode 1 keeps only video profiles
 * matching a dynamic range, and mode 2 resizes profiles when a stretched-resolution quirk is
 * present. hasProfile and getAll both go through the mode's getter, so a hasProfile call fills the
 * cache that getAll then reads.
 */
package unnamed;

import android.util.Rational;
import android.util.Size;

import androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class EncoderProfilesCache implements ProfileProvider {
    /**
     * Set to 0, 1 or 2 by the constructor; picks the getter used by hasProfile and getAll.
     */
    public final int mode;
    /**
     * Maps an Integer quality to its ProfileSet; a stored null is a cached empty answer, which is
     * why lookups test containsKey instead of checking get for null.
     */
    public final HashMap cache;
    public final ProfileProvider source;
    /**
     * A ModelRegistry in mode 0, a DynamicRangeProfile in mode 1 and a QuirkList in mode 2;
     * getMatching and getWithStretchedSize cast it to their mode's type.
     */
    public final Object config;

    /**
     * Mode 0: the source must be built with a QuirkList, because getWithBackupHdr calls the
     * source's getWithStretchedSize directly.
     */
    public EncoderProfilesCache(EncoderProfilesCache source, ModelRegistry config) {
        super();
        this.mode = 0;
        this.cache = new HashMap();
        this.source = source;
        this.config = config;
    }

    public EncoderProfilesCache(ProfileProvider source, DynamicRangeProfile config) {
        super();
        this.mode = 1;
        this.cache = new HashMap();
        this.source = source;
        this.config = config;
    }

    public EncoderProfilesCache(ProfileProvider source, QuirkList config) {
        super();
        this.mode = 2;
        this.cache = new HashMap();
        this.source = source;
        this.config = config;
    }

    /**
     * True only when the source reports the quality and the mode's getter returns a non-null set;
     * calling the getter also caches its result.
     */
    @Override  // unnamed.ProfileProvider
    public final boolean hasProfile(int quality) {
        switch(this.mode) {
            case 0: {
                return ((EncoderProfilesCache) this.source).hasProfile(quality) && this.getWithBackupHdr(quality) != null;
            }
            case 1: {
                return this.source.hasProfile(quality) && this.getMatching(quality) != null;
            }
            default: {
                return this.source.hasProfile(quality) && this.getWithStretchedSize(quality) != null;
            }
        }
    }

    /**
     * Mode 2 is reached by falling out of the switch.
     */
    @Override  // unnamed.ProfileProvider
    public final ProfileSet getAll(int quality) {
        switch(this.mode) {
            case 0: {
                return this.getWithBackupHdr(quality);
            }
            case 1: {
                return this.getMatching(quality);
            }
        }

        return this.getWithStretchedSize(quality);
    }

    /**
     * Mode 0 getter: copies the source's stretched-size video profiles and appends one HDR profile
     * derived from the first profile with hdrFormat 0, if it passes the codec checks. A null
     * source set or an empty final list caches null. A quality the source lacks returns null
     * without caching, so the next call asks the source again.
     */
    public ProfileSet getWithBackupHdr(int quality) {
        EncoderProfilesCache source = (EncoderProfilesCache) this.source;
        Integer key = Integer.valueOf(quality);
        HashMap cache = this.cache;
        if(cache.containsKey(key)) {
            return (ProfileSet) cache.get(Integer.valueOf(quality));
        }
        if(source.hasProfile(quality)) {
            ProfileSet profiles = source.getWithStretchedSize(quality);
            MediaProfiles result;
            if(profiles != null) {
                ArrayList list = new ArrayList(profiles.getVideoProfiles());
                // Take the first profile whose HDR format is 0 as the base
                Iterator iterator = profiles.getVideoProfiles().iterator();
                VideoProfileInfo baseProfile = null;
                while(iterator.hasNext()) {
                    VideoProfileInfo candidate = (VideoProfileInfo) iterator.next();
                    if(candidate.hdrFormat == 0) {
                        baseProfile = candidate;
                        break;
                    }
                }

                VideoProfileInfo hdrProfile;
                // With no profile at hdrFormat 0 there is no backup, but the copied profiles are
                // still returned.
                if(baseProfile == null) {
                    hdrProfile = null;
                }
                else {
                    int codec = baseProfile.codec;
                    String mediaType = baseProfile.mediaType;
                    int profile = baseProfile.profile;
                    // The base was chosen for hdrFormat 0, so this test always passes and the
                    // backup always gets codec 5, "video/hevc" and profile 2.
                    if(1 != baseProfile.hdrFormat) {
                        codec = 5;
                        mediaType = "video/hevc";
                        profile = 2;
                    }
                    int bitrate = baseProfile.bitrate;
                    int bitDepth = baseProfile.bitDepth;
                    // Scale the bitrate to a 10-bit depth
                    if(10 != bitDepth) {
                        // Example: an 8-bit base at 10,000,000 bps gives a ratio of 10/8 = 1.25,
                        // so 12,500,000 bps, truncated to int.
                        int scaledBitrate = (int) (bitrate * new Rational(10, bitDepth).doubleValue());
                        if(DebugFlags.isDebugEnabled("BackupHdrProfileEncoderProfilesProvider")) {
                            DebugFlags.debug("BackupHdrProfileEncoderProfilesProvider", String.format("Base Bitrate(%dbps) * Bit Depth Ratio (%d / %d) = %d", Integer.valueOf(bitrate), Integer.valueOf(10), Integer.valueOf(bitDepth), Integer.valueOf(scaledBitrate)));
                        }
                        bitrate = scaledBitrate;
                    }
                    // Keeps the base's frame rate, size and chroma subsampling, with bit depth 10
                    // and hdrFormat 1.
                    hdrProfile = new VideoProfileInfo(codec, mediaType, bitrate, baseProfile.frameRate, baseProfile.width, baseProfile.height, profile, 10, baseProfile.chromaSubsampling, 1);
                }

                if(hdrProfile != null) {
                    // The profile is dropped when ModelRegistry has no info for its media type or
                    // that info rejects its size; otherwise the bitrate is clamped, e.g.
                    // 12,500,000 with an upper bound of 10,000,000 becomes 10,000,000.
                    ModelInfo info = ModelRegistry.forMediaType(hdrProfile.mediaType);
                    if(info != null && info.isSizeSupported(hdrProfile.width, hdrProfile.height)) {
                        int bitrate = hdrProfile.bitrate;
                        int clampedBitrate = (Integer) info.getBitrateRange().clamp(bitrate);
                        if(clampedBitrate != bitrate) {
                            hdrProfile = new VideoProfileInfo(hdrProfile.codec, hdrProfile.mediaType, clampedBitrate, hdrProfile.frameRate, hdrProfile.width, hdrProfile.height, hdrProfile.profile, hdrProfile.bitDepth, hdrProfile.chromaSubsampling, hdrProfile.hdrFormat);
                        }
                    }
                    else {
                        hdrProfile = null;
                    }
                }

                if(hdrProfile != null) {
                    list.add(hdrProfile);
                }

                if(list.isEmpty()) {
                    result = null;
                }
                else {
                    result = MediaProfiles.create(profiles.getDefaultDuration(), profiles.getOutputFormat(), profiles.getAudioProfiles(), ((List) list));
                }
            }
            else {
                result = null;
            }

            cache.put(Integer.valueOf(quality), result);
            return result;
        }

        return null;
    }

    /**
     * Mode 1 getter: keeps the video profiles VideoProfileMatcher accepts for the configured
     * dynamic range, along with the source's duration, output format and audio profiles. No match
     * or a null source set caches null; a quality the source lacks returns null without caching.
     */
    public ProfileSet getMatching(int quality) {
        Integer key = Integer.valueOf(quality);
        HashMap cache = this.cache;
        if(cache.containsKey(key)) {
            return (ProfileSet) cache.get(Integer.valueOf(quality));
        }
        ProfileProvider source = this.source;
        MediaProfiles result = null;
        if(source.hasProfile(quality)) {
            ProfileSet profiles = source.getAll(quality);
            DynamicRangeProfile dynamicRange = (DynamicRangeProfile) this.config;
            if(profiles != null) {
                ArrayList list = new ArrayList();
                for(VideoProfileInfo videoProfile : (List<VideoProfileInfo>) profiles.getVideoProfiles()) {
                    if(VideoProfileMatcher.matches(videoProfile, dynamicRange)) {
                        list.add(videoProfile);
                    }
                }

                if(!list.isEmpty()) {
                    result = MediaProfiles.create(profiles.getDefaultDuration(), profiles.getOutputFormat(), profiles.getAudioProfiles(), ((List) list));
                }
            }

            cache.put(Integer.valueOf(quality), result);
        }

        return result;
    }

    /**
     * Mode 2 getter: with a quirk present and quality 4, 5 or 6, every video profile is rebuilt at
     * 640x480, 960x720 or 1440x1080, all other fields kept. Otherwise the source's set is cached
     * and returned unchanged.
     */
    public ProfileSet getWithStretchedSize(int quality) {
        Integer key = Integer.valueOf(quality);
        HashMap cache = this.cache;
        if(cache.containsKey(key)) {
            return (ProfileSet) cache.get(Integer.valueOf(quality));
        }
        ProfileProvider source = this.source;
        ProfileSet profiles;
        if(source.hasProfile(quality)) {
            profiles = source.getAll(quality);
            // A source that reports a quality must return a set for it; null throws
            // NullPointerException here.
            Objects.requireNonNull(profiles);
            ArrayList quirks = ((QuirkList) this.config).getAll(StretchedVideoResolutionQuirk.class);
            int count = quirks.size();
            Size stretchedSize = null;
            // Only the first non-null quirk counts; the loop breaks after it, whether or not the
            // quality gave a size.
            for(int index = 0; index < count; index++) {
                if(((StretchedVideoResolutionQuirk) quirks.get(index)) == null) {
                    continue;
                }

                // Example: quality 5 with the quirk gives 960x720 for every video profile, while
                // quality 7 leaves stretchedSize null.
                if(quality == 4) {
                    stretchedSize = new Size(640, 480);
                }
                else if(quality == 5) {
                    stretchedSize = new Size(960, 720);
                }
                else if(quality == 6) {
                    stretchedSize = new Size(1440, 1080);
                }

                break;
            }

            if(stretchedSize == null) {
                cache.put(Integer.valueOf(quality), profiles);
                return profiles;
            }

            ArrayList list = new ArrayList();
            for(VideoProfileInfo videoProfile : (List<VideoProfileInfo>) profiles.getVideoProfiles()) {
                list.add(new VideoProfileInfo(videoProfile.codec, videoProfile.mediaType, videoProfile.bitrate, videoProfile.frameRate, stretchedSize.getWidth(), stretchedSize.getHeight(), videoProfile.profile, videoProfile.bitDepth, videoProfile.chromaSubsampling, videoProfile.hdrFormat));
            }

            // An empty video list falls through and caches null.
            if(!list.isEmpty()) {
                profiles = MediaProfiles.create(profiles.getDefaultDuration(), profiles.getOutputFormat(), profiles.getAudioProfiles(), ((List) list));
                cache.put(Integer.valueOf(quality), profiles);
                return profiles;
            }
        }

        profiles = null;
        cache.put(Integer.valueOf(quality), profiles);
        return profiles;
    }
}
