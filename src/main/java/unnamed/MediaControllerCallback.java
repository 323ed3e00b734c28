/*
 * Relays platform MediaController callbacks to a ControllerCallbackHandler held through a
 * WeakReference, so the callback does not keep the handler alive and does nothing once the handler
 * is gone. State callbacks replace impl.pendingLegacyState with a new LegacyPlayerState that
 * copies every field except the changed one, then call scheduleUpdate. Playback-state changes,
 * session destruction and session events go to the handler or its controller directly.
 */
package unnamed;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class MediaControllerCallback extends MediaController.Callback {

    public final WeakReference ref;

    public MediaControllerCallback(ControllerCallbackHandler handler) {
        ref = new WeakReference(handler);
    }

    @Override
    public final void onAudioInfoChanged(MediaController.PlaybackInfo playbackInfo) {
        ControllerCallbackHandler handler = (ControllerCallbackHandler) ref.get();
        if (handler != null) {
            // A null playbackInfo is ignored and leaves the pending state unchanged.
            if (playbackInfo != null) {
                int i = playbackInfo.getPlaybackType();
                int volumeControl = playbackInfo.getVolumeControl();
                int maxVolume = playbackInfo.getMaxVolume();
                int currentVolume = playbackInfo.getCurrentVolume();
                // The volume control id is read only on API 30 (R) and later, and is null before
                // that.
                String volumeControlId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? playbackInfo.getVolumeControlId() : null;
                // Local playback (type 1) must not carry a volume control id.
                StateChecks.checkCondition((i == 1 && volumeControlId != null) ? false : true);
                LegacyPlaybackInfo info = new LegacyPlaybackInfo(i, RenderConfig.fromAudioAttributes(playbackInfo.getAudioAttributes()), volumeControl, maxVolume, currentVolume, volumeControlId);
                BitmapSink impl = handler.impl;
                LegacyPlayerState state = impl.pendingLegacyState;
                impl.pendingLegacyState = new LegacyPlayerState(info, state.playbackState, state.metadata, state.queue, state.queueTitle, state.repeatMode, state.shuffleMode, state.extras);
                handler.scheduleUpdate();
            }
        }
    }

    @Override
    public final void onExtrasChanged(Bundle bundle) {
        MediaBundleUtils.ensureClassLoader(bundle);
        ControllerCallbackHandler handler = (ControllerCallbackHandler) ref.get();
        if (handler != null) {
            BitmapSink impl = handler.impl;
            // A null extras bundle is replaced with an empty one, and extrasChanged flags that
            // extras were updated.
            if (bundle == null) {
                bundle = new Bundle();
            }
            LegacyPlayerState state = impl.pendingLegacyState;
            impl.pendingLegacyState = new LegacyPlayerState(state.playbackInfo, state.playbackState, state.metadata, state.queue, state.queueTitle, state.repeatMode, state.shuffleMode, bundle);
            impl.extrasChanged = true;
            handler.scheduleUpdate();
        }
    }

    @Override
    public final void onMetadataChanged(MediaMetadata mediaMetadata) {
        ControllerCallbackHandler handler = (ControllerCallbackHandler) this.ref.get();
        if (handler != null) {
            KeyTypeMap keyTypes = MetadataCompat.METADATA_KEYS_TYPE;
            MetadataCompat mediaMetadataCompat;
            if (mediaMetadata != null) {
                // Copies the metadata by a parcel round trip. After writing, the position is reset
                // to 0 so reading starts at the beginning, and the parcel is recycled once read.
                // The platform object is kept alongside the copy.
                Parcel parcel = Parcel.obtain();
                mediaMetadata.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                mediaMetadataCompat = MetadataCompat.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                mediaMetadataCompat.platformMetadata = mediaMetadata;
            } else {
                // Null metadata clears the stored metadata.
                mediaMetadataCompat = null;
            }
            BitmapSink impl = handler.impl;
            LegacyPlayerState state = impl.pendingLegacyState;
            impl.pendingLegacyState = new LegacyPlayerState(state.playbackInfo, state.playbackState, mediaMetadataCompat, state.queue, state.queueTitle, state.repeatMode, state.shuffleMode, state.extras);
            handler.scheduleUpdate();
        }
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        ControllerCallbackHandler handler = (ControllerCallbackHandler) ref.get();
        // Ignored while the handler already has a pendingState.
        if (handler != null && handler.pendingState == null) {
            handler.handlePlaybackState(LegacyPlaybackState.fromPlatform(playbackState));
        }
    }

    @Override
    public final void onQueueChanged(List list) {
        ControllerCallbackHandler handler = (ControllerCallbackHandler) ref.get();
        if (handler != null) {
            ArrayList mediaItemsFromQueue = QueueItemConverter.fromPlatformQueue(list);
            BitmapSink impl = handler.impl;
            LegacyPlayerState state = impl.pendingLegacyState;
            // The converted queue is trimmed by BitmapSink.limitQueue before it is stored.
            impl.pendingLegacyState = new LegacyPlayerState(state.playbackInfo, state.playbackState, state.metadata, BitmapSink.limitQueue(mediaItemsFromQueue), state.queueTitle, state.repeatMode, state.shuffleMode, state.extras);
            handler.scheduleUpdate();
        }
    }

    @Override
    public final void onQueueTitleChanged(CharSequence charSequence) {
        ControllerCallbackHandler handler = (ControllerCallbackHandler) ref.get();
        if (handler != null) {
            BitmapSink impl = handler.impl;
            LegacyPlayerState state = impl.pendingLegacyState;
            // A null title is stored as is.
            impl.pendingLegacyState = new LegacyPlayerState(state.playbackInfo, state.playbackState, state.metadata, state.queue, charSequence, state.repeatMode, state.shuffleMode, state.extras);
            handler.scheduleUpdate();
        }
    }

    @Override
    public final void onSessionDestroyed() {
        ControllerCallbackHandler handler = (ControllerCallbackHandler) ref.get();
        if (handler != null) {
            handler.impl.instance.release();
        }
    }

    @Override
    public final void onSessionEvent(String str, Bundle bundle) {
        MediaBundleUtils.ensureClassLoader(bundle);
        ControllerCallbackHandler handler = (ControllerCallbackHandler) ref.get();
        if (handler != null) {
            BitmapSink impl = handler.impl;
            // Events without a name are dropped, and a null bundle becomes Bundle.EMPTY.
            if (str != null) {
                if (bundle == null) {
                    bundle = Bundle.EMPTY;
                }
                SessionController controller = impl.instance;
                controller.getClass();
                // Must run on the looper of the controller's application handler, or checkState
                // fails.
                StateChecks.checkState(Looper.myLooper() == controller.applicationHandler.getLooper());
                controller.listeners.dispatch(new CustomCommandDescriptor(str, bundle));
            }
        }
    }
}
