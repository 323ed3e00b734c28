/*
 * Receives player events while an asset loads and turns them into calls on a MediaCallback, using
 * the AssetLoaderSession for the player, context, media item and duration state. Player errors
 * become ExportFailure errors keyed by the name of the error code. A track check counts the track
 * types present, validates them, and then either reports the count and starts playback or fails
 * when none are present. Timeline changes settle the session's duration state from the first
 * window and pass the duration on through seekTo.
 */
package unnamed;

import android.content.Context;

public final class AssetLoadListener implements PlayerEventListener {
    public final AssetLoaderSession loader;
    public final MediaCallback callback;

    public AssetLoadListener(AssetLoaderSession assetLoaderSession, MediaCallback mediaCallback) {
        this.loader = assetLoaderSession;
        this.callback = mediaCallback;
    }

    @Override
    public final void onPlayerError(BundledException exc) {
        // A PlayerReleaseException cause whose operation is 1 is only logged, so no error reaches
        // the callback for it.
        if ((exc.getCause() instanceof PlayerReleaseException) && ((PlayerReleaseException) exc.getCause()).operation == 1) {
            LogUtil.error("ExoPlayerAssetLoader", "Releasing the player timed out.", exc);
        } else {
            // The player's error code is looked up by its constant name; unknown names map to 1000.
            Object errorCode = ExportFailure.ERROR_CODES_BY_NAME.get(getErrorCodeName(exc.errorCode));
            // The map value is cast to Integer, so the map must hold Integer values; for example,
            // code 2001 is looked up under ERROR_CODE_IO_NETWORK_CONNECTION_FAILED.
            this.callback.onError(ExportFailure.create((Integer) (errorCode != null ? errorCode : 1000), exc));
        }
    }

    /**
     * Maps a numeric player error code to its constant name; codes not listed here return one of
     * two descriptive strings instead of a constant name.
     */
    private static String getErrorCodeName(int errorCode) {
        switch (errorCode) {
            case -110:
                return "ERROR_CODE_CONTENT_ALREADY_PLAYING";
            case -109:
                return "ERROR_CODE_END_OF_PLAYLIST";
            case -108:
                return "ERROR_CODE_SETUP_REQUIRED";
            case -107:
                return "ERROR_CODE_SKIP_LIMIT_REACHED";
            case -106:
                return "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
            case -105:
                return "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
            case -104:
                return "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
            case -103:
                return "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
            case -102:
                return "ERROR_CODE_AUTHENTICATION_EXPIRED";
            case -100:
                return "ERROR_CODE_DISCONNECTED";
            case -6:
                return "ERROR_CODE_NOT_SUPPORTED";
            case -4:
                return "ERROR_CODE_PERMISSION_DENIED";
            case -3:
                return "ERROR_CODE_BAD_VALUE";
            case -2:
                return "ERROR_CODE_INVALID_STATE";
            case 1000:
                return "ERROR_CODE_UNSPECIFIED";
            case 1001:
                return "ERROR_CODE_REMOTE_ERROR";
            case 1002:
                return "ERROR_CODE_BEHIND_LIVE_WINDOW";
            case 1003:
                return "ERROR_CODE_TIMEOUT";
            case 1004:
                return "ERROR_CODE_FAILED_RUNTIME_CHECK";
            case 2000:
                return "ERROR_CODE_IO_UNSPECIFIED";
            case 2001:
                return "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
            case 2002:
                return "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
            case 2003:
                return "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
            case 2004:
                return "ERROR_CODE_IO_BAD_HTTP_STATUS";
            case 2005:
                return "ERROR_CODE_IO_FILE_NOT_FOUND";
            case 2006:
                return "ERROR_CODE_IO_NO_PERMISSION";
            case 2007:
                return "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
            case 2008:
                return "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
            case 3001:
                return "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
            case 3002:
                return "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
            case 3003:
                return "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
            case 3004:
                return "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
            case 4001:
                return "ERROR_CODE_DECODER_INIT_FAILED";
            case 4002:
                return "ERROR_CODE_DECODER_QUERY_FAILED";
            case 4003:
                return "ERROR_CODE_DECODING_FAILED";
            case 4004:
                return "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
            case 4005:
                return "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
            case 4006:
                return "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
            case 5001:
                return "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
            case 5002:
                return "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
            case 5003:
                return "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
            case 5004:
                return "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
            case 6000:
                return "ERROR_CODE_DRM_UNSPECIFIED";
            case 6001:
                return "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
            case 6002:
                return "ERROR_CODE_DRM_PROVISIONING_FAILED";
            case 6003:
                return "ERROR_CODE_DRM_CONTENT_ERROR";
            case 6004:
                return "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
            case 6005:
                return "ERROR_CODE_DRM_DISALLOWED_OPERATION";
            case 6006:
                return "ERROR_CODE_DRM_SYSTEM_ERROR";
            case 6007:
                return "ERROR_CODE_DRM_DEVICE_REVOKED";
            case 6008:
                return "ERROR_CODE_DRM_LICENSE_EXPIRED";
            case 7000:
                return "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
            case 7001:
                return "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
            default:
                // Unlisted codes at or above 1000000 count as custom and all others as invalid;
                // for example, 1000005 gives "custom error code" and 1005 gives "invalid error
                // code".
                return errorCode >= 1000000 ? "custom error code" : "invalid error code";
        }
    }

    @Override
    public final void onTrackCheck(TrackSelection tracks) {
        MediaCallback mediaCallback = this.callback;
        try {
            // trackCount ends between 0 and 2, one for each of track types 1 and 2 that the
            // selection contains.
            int trackCount = tracks.containsType(1) ? 1 : 0;
            if (tracks.containsType(2)) {
                trackCount++;
            }
            // Validation runs before anything is reported, so a RuntimeException from it goes to
            // the catch below and is reported with code 1000 instead of starting playback.
            AssetLoaderSession.validateTracks(tracks);
            AssetLoaderSession assetLoaderSession = this.loader;
            // With at least one track, the count is reported and playback starts, and the return
            // skips the no-track failure.
            if (trackCount > 0) {
                mediaCallback.onProgress(trackCount);
                ((ExoPlayerHandle) assetLoaderSession.player).play();
                return;
            }
            // With no track, the MIME type of the media item picks the message: an image type adds
            // a hint about setting an image duration, while a null or non-image type gets the
            // plain message, and both are reported with code 1001.
            String mimeType = FileMetadataUtils.getMimeType((Context) assetLoaderSession.context, ((MediaItemHolder) assetLoaderSession.mediaItemHolder).mediaItem);
            mediaCallback.onError(ExportFailure.create(1001, new IllegalStateException(mimeType != null && MimeTypeUtils.isImage(mimeType) ? "The asset loader has no audio or video track to output. Try setting an image duration on input image MediaItems." : "The asset loader has no audio or video track to output.")));
        } catch (RuntimeException e) {
            // Any RuntimeException from validation, the callback or the player becomes a failure
            // with code 1000 rather than leaving the listener.
            mediaCallback.onError(ExportFailure.create(1000, e));
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        MediaCallback mediaCallback = this.callback;
        try {
            AssetLoaderSession assetLoaderSession = this.loader;
            // The duration is resolved only while durationState is 1; once it becomes 2 or 3,
            // later timeline changes do nothing here.
            if (assetLoaderSession.durationState == 1) {
                TimelineWindow window = new TimelineWindow();
                timeline.getWindow(0, window);
                // A placeholder window leaves the state at 1, so the next timeline change tries
                // again.
                if (!window.isPlaceholder) {
                    long durationUs = window.durationUs;
                    // A non-positive duration or the sentinel -9223372036854775807 gives state 3
                    // and any other value gives 2; for example, 5000000 gives 2 and 0 gives 3, and
                    // the raw duration goes to seekTo in both cases.
                    assetLoaderSession.durationState = (durationUs <= 0 || durationUs == -9223372036854775807L) ? 3 : 2;
                    mediaCallback.seekTo(durationUs);
                }
            }
        } catch (RuntimeException e) {
            mediaCallback.onError(ExportFailure.create(1000, e));
        }
    }
}
