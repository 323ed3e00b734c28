/*
 * Keeps an AudioRouter's route current as audio devices come and go: each event passes the
 * router's context, settings and chosen device to AudioRoute.resolve and hands the result to
 * updateRoute.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioRouteCallback extends AudioDeviceCallback {
    public final AudioRouter owner;

    public AudioRouteCallback(AudioRouter router) {
        this.owner = router;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        AudioRouter audioRouter = this.owner;
        audioRouter.updateRoute(AudioRoute.resolve((Context) audioRouter.context, (AudioAttributesSource) audioRouter.settings, (AudioDeviceInfo) audioRouter.device));
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        AudioRouter audioRouter = this.owner;
        // If AtomTypeNames.contains finds the chosen device among the removed ones, the device is
        // cleared first, so resolve gets null rather than a device that is gone.
        if (AtomTypeNames.contains(removedDevices, (AudioDeviceInfo) audioRouter.device)) {
            audioRouter.device = null;
        }
        audioRouter.updateRoute(AudioRoute.resolve((Context) audioRouter.context, (AudioAttributesSource) audioRouter.settings, (AudioDeviceInfo) audioRouter.device));
    }
}
