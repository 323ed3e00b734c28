/*
 * Rates one video track of a group against the selector parameters and the renderer support bits
 * in trackScore, computing every criterion once in the constructor into final fields.
 * compareCandidates orders two candidates by walking those fields through a CompareChain, where
 * the first difference decides. supportLevel rates from 0 to 2 how usable the track is.
 * isEquivalentTo treats candidates as interchangeable when they share a MIME type and the same
 * hardware and software flags.
 */
package unnamed;

import java.util.Objects;

public final class VideoTrackCandidate extends TrackCandidate {
    public final int bitrate;
    public final int codecRank;
    public final int decoderScore;
    public final boolean forceMatch;
    public final boolean isDefaultFlag;
    public final boolean isFormatSupported;
    public final boolean isHardwareAccelerated;
    public final boolean isHighFrameRate;
    public final boolean isSoftwareAccelerated;
    public final int languageScore;
    public final int mimeScore;
    public final SelectorParameters parameters;
    public final int pixelCount;
    public final int preferredIdIndex;
    public final int preferredMimeIndex;
    public final int roleScore;
    public final int supportLevel;
    public final boolean withinMaxLimits;
    public final boolean withinMinLimits;

    public VideoTrackCandidate(int groupIndex, Shape trackGroup, int trackIndex, SelectorParameters parameters2, int trackScore, String selectedAudioLanguage, int maxPixelsAllowedForAdaptation, boolean allowMixedMimeTypesAdaptation) {
        super(groupIndex, trackGroup, trackIndex);
        this.parameters = parameters2;
        ImmutableList2 preferredMimeTypes = parameters2.preferredVideoMimeTypes;
        ImmutableList2 preferredLanguages = parameters2.preferredVideoLanguages;
        // adaptive support flags that the top support level requires
        int requiredAdaptiveSupport = parameters2.allowNonSeamlessAdaptation ? 24 : 16;
        this.forceMatch = false;
        boolean isWithinConstraints;
        // This checks the upper bounds, where any field equal to -1 (unknown) passes; for example,
        // width 1920 against maxVideoWidth 1280 fails. The result is stored in withinMinLimits and
        // is false whenever allowMixedMimeTypesAdaptation is false.
        if (allowMixedMimeTypesAdaptation) {
            TrackFormat request2 = this.format;
            isWithinConstraints = (request2.width == -1 || request2.width <= parameters2.maxVideoWidth)
                    && (request2.height == -1 || request2.height <= parameters2.maxVideoHeight)
                    && (request2.frameRate == -1.0f || request2.frameRate <= parameters2.maxVideoFrameRate)
                    && (request2.bitrate == -1 || request2.bitrate <= parameters2.maxVideoBitrate);
        } else {
            isWithinConstraints = false;
        }
        this.withinMinLimits = isWithinConstraints;
        boolean isWithinRendererCapabilities;
        // This mirrors the check above for the lower bounds, and its result is stored in
        // withinMaxLimits.
        if (allowMixedMimeTypesAdaptation) {
            TrackFormat request24 = this.format;
            isWithinRendererCapabilities = (request24.width == -1 || request24.width >= parameters2.minVideoWidth)
                    && (request24.height == -1 || request24.height >= parameters2.minVideoHeight)
                    && (request24.frameRate == -1.0f || request24.frameRate >= parameters2.minVideoFrameRate)
                    && (request24.bitrate == -1 || request24.bitrate >= parameters2.minVideoBitrate);
        } else {
            isWithinRendererCapabilities = false;
        }
        this.withinMaxLimits = isWithinRendererCapabilities;
        this.isFormatSupported = FormatSupport.isAdaptiveSupported(trackScore, false);
        TrackFormat request27 = this.format;
        float frameRate = request27.frameRate;
        // A frame rate counts as high only when it is known and at least 10, so 24 fps gives true
        // while 5 fps or -1 gives false.
        this.isHighFrameRate = frameRate != -1.0f && frameRate >= 10.0f;
        this.bitrate = request27.bitrate;
        this.pixelCount = request27.getPixelCount();
        // MAX_VALUE is kept when no preferred MIME type matches, so the track sorts behind every
        // listed type under the reversed comparison.
        int index = Integer.MAX_VALUE;
        int organizedMimeType = 0;
        int score;
        // This walks preferredVideoLanguages and stops at the first one with a positive
        // languageScore, storing its index in preferredMimeIndex and the score in mimeScore; if
        // none match, the index stays MAX_VALUE and the score is 0.
        while (true) {
            if (organizedMimeType >= preferredLanguages.size()) {
                score = 0;
                organizedMimeType = Integer.MAX_VALUE;
                break;
            }
            score = MediaSupport.languageScore(this.format, (String) preferredLanguages.get(organizedMimeType), false);
            if (score > 0) {
                break;
            }
            organizedMimeType++;
        }
        this.preferredMimeIndex = organizedMimeType;
        this.mimeScore = score;
        int roleFlags = this.format.roleFlags;
        int itemSelectionFlags = parameters2.preferredVideoRoleFlags;
        ValueOrdering formatOrdering = MediaSupport.VALUE_ORDERING;
        // An exact non-zero role match scores MAX_VALUE, above any partial overlap; otherwise the
        // score counts the shared bits, so flags 0b0110 against preferred 0b0011 give 1.
        this.roleScore = roleFlags != 0 && roleFlags == itemSelectionFlags ? Integer.MAX_VALUE : Integer.bitCount(roleFlags & itemSelectionFlags);
        int flags = this.format.roleFlags;
        // A track counts as default when it has no role flags at all or has bit 1 set.
        this.isDefaultFlag = flags == 0 || (flags & 1) != 0;
        // The third argument to languageScore is true exactly when the selected audio language
        // normalizes to null.
        boolean normalizedLanguage = MediaSupport.normalizeLanguage(selectedAudioLanguage) == null;
        this.languageScore = MediaSupport.languageScore(this.format, selectedAudioLanguage, normalizedLanguage);
        for (int c = 0; c < preferredMimeTypes.size(); c++) {
            // A null sample MIME type never matches, which leaves preferredIdIndex at MAX_VALUE.
            String id = this.format.sampleMimeType;
            if (id != null && id.equals(preferredMimeTypes.get(c))) {
                index = c;
                break;
            }
        }
        this.preferredIdIndex = index;
        this.decoderScore = MediaSupport.labelIndex(this.format, parameters2.preferredVideoLabels);
        // Bits 128 and 256 are examined and only 128 may be set, so trackScore 128 gives true
        // while 384 gives false; the software flag needs bit 64.
        this.isHardwareAccelerated = (trackScore & 384) == 128;
        this.isSoftwareAccelerated = (trackScore & 64) == 64;
        TrackFormat request211 = this.format;
        String sampleMimeType = request211.sampleMimeType;
        int rank;
        // Codec ranks are dolby-vision 5, av01 4, hevc 3, vp9 2 and avc 1, with any other or null
        // type at 0; the rank only breaks the final tie in compareCandidates.
        if (sampleMimeType != null) {
            switch (sampleMimeType) {
                case "video/dolby-vision":
                    rank = 5;
                    break;
                case "video/av01":
                    rank = 4;
                    break;
                case "video/hevc":
                    rank = 3;
                    break;
                case "video/avc":
                    rank = 1;
                    break;
                case "video/x-vnd.on2.vp9":
                    rank = 2;
                    break;
                default:
                    rank = 0;
                    break;
            }
        } else {
            rank = 0;
        }
        this.codecRank = rank;
        // Level 0 applies when roleFlags has bit 16384 set, when trackScore fails the adaptive
        // check even with exceedRendererCapabilitiesIfNecessary, or when the track is outside the
        // upper bounds without exceedVideoConstraintsIfNecessary. Level 2 additionally needs
        // support without exceeding, both bound checks, a known bitrate, neither force flag and a
        // required adaptive bit; anything else is level 1, so a bitrate of -1 caps the track at 1.
        boolean isWithinConstraints3 = this.withinMinLimits;
        SelectorParameters parameters3 = this.parameters;
        // 0: unusable, 1: usable, 2: usable and fully adaptive within all limits
        this.supportLevel = (request211.roleFlags & 16384) == 0
                && FormatSupport.isAdaptiveSupported(trackScore, parameters3.exceedRendererCapabilitiesIfNecessary)
                && (isWithinConstraints3 || parameters3.exceedVideoConstraintsIfNecessary)
                ? (FormatSupport.isAdaptiveSupported(trackScore, false) && this.withinMaxLimits && isWithinConstraints3
                        && request211.bitrate != -1 && !parameters3.forceHighestSupportedBitrate
                        && !parameters3.forceLowestBitrate && (requiredAdaptiveSupport & trackScore) != 0 ? 2 : 1)
                : 0;
    }

    /**
     * Fields are compared in chain order and the first difference decides. The index-like fields
     * preferredMimeIndex, decoderScore and preferredIdIndex use the reversed ordering, so for them
     * a smaller index counts as greater, unlike the plain int fields.
     */
    public static int compareCandidates(VideoTrackCandidate v1, VideoTrackCandidate v2) {
        NaturalOrdering2 reverse = NaturalOrdering2.REVERSE;
        CompareChain chain = CompareChain.EMPTY.compareBoolean(v1.isFormatSupported, v2.isFormatSupported).compareWith(v1.preferredMimeIndex, v2.preferredMimeIndex, reverse).compareInt(v1.mimeScore, v2.mimeScore).compareInt(v1.roleScore, v2.roleScore).compareWith(v1.decoderScore, v2.decoderScore, reverse).compareBoolean(v1.isDefaultFlag, v2.isDefaultFlag).compareInt(v1.languageScore, v2.languageScore).compareBoolean(v1.isHighFrameRate, v2.isHighFrameRate).compareBoolean(v1.withinMinLimits, v2.withinMinLimits).compareBoolean(v1.withinMaxLimits, v2.withinMaxLimits).compareWith(v1.preferredIdIndex, v2.preferredIdIndex, reverse);
        boolean hardware = v1.isHardwareAccelerated;
        CompareChain chain2 = chain.compareBoolean(hardware, v2.isHardwareAccelerated);
        boolean software = v1.isSoftwareAccelerated;
        CompareChain chain3 = chain2.compareBoolean(software, v2.isSoftwareAccelerated);
        // The codec rank is added only when v1 has both flags; if the chain is still undecided at
        // this point, v2 has the same flags, so both candidates are hardware and software
        // accelerated.
        return (hardware && software ? chain3.compareInt(v1.codecRank, v2.codecRank) : chain3).toInt();
    }

    @Override
    public final int getSupportLevel() {
        return this.supportLevel;
    }

    @Override
    public final boolean isEquivalentTo(TrackCandidate other) {
        // The cast throws ClassCastException for a candidate of another subclass. Because
        // forceMatch is always false here, the MIME types must be equal, with two nulls counting
        // as equal.
        VideoTrackCandidate videoTrackCandidate2 = (VideoTrackCandidate) other;
        if (this.forceMatch || Objects.equals(this.format.sampleMimeType, videoTrackCandidate2.format.sampleMimeType)) {
            if (this.isHardwareAccelerated == videoTrackCandidate2.isHardwareAccelerated
                    && this.isSoftwareAccelerated == videoTrackCandidate2.isSoftwareAccelerated) {
                return true;
            }
        }
        return false;
    }
}
