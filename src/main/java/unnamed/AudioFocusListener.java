/*
 * Routes audio-focus changes from AudioManager to one of three owners chosen by kind, and kind
 * also fixes the owner's runtime type, so a wrong pairing fails with ClassCastException on the
 * first callback. Kind 0 treats focus loss as a signal to flush a FileCacheStore. Kind 1 drives a
 * FocusController's state number and tells its player through handler message 33, whose first
 * argument is 1 for gain, 0 for transient loss and -1 for loss. Every other kind stops or ducks a
 * LiveAudioService's player. Codes follow AudioManager: 1 gain, -1 loss, -2 transient loss, -3
 * transient loss that allows ducking.
 */
package unnamed;

import android.media.AudioManager;

import com.dranotix.dranotix.tv.LiveAudioService;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final Object owner;
    public final int kind;

    public AudioFocusListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (this.kind) {
            case 0:
                FileCacheStore cache = (FileCacheStore) this.owner;
                // Permanent and transient loss both clear the dirty flag before running the store
                // action; ducking and gain do nothing.
                if (focusChange == -2 || focusChange == -1) {
                    cache.dirty = false;

                    ((Action2) cache.store).invoke();

                    return;
                }
                return;
            case 1:
                FocusController manager = (FocusController) this.owner;
                manager.getClass();
                // Only gain and permanent loss are handled inside this branch; -3 and -2 drop to
                // the transient-loss path below.
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        if (focusChange != 1) {
                            // Any other code is logged and leaves the state unchanged.
                            DrawableFactory.logWithValue(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                            return;
                        }
                        // Gain sets state 2 even with no player attached; the message goes out
                        // only if one is.
                        manager.setState(2);
                        VideoTrackHolder videoTrackHolder = manager.player;
                        if (videoTrackHolder != null) {
                            MessageFactory messageFactory = videoTrackHolder.messageFactory;
                            messageFactory.getClass();
                            Message2 message = MessageFactory.obtain();
                            message.msg = messageFactory.handler.obtainMessage(33, 1, 0);
                            message.send();
                            return;
                        }
                        return;
                    }
                    // Permanent loss sends -1 to the player before focus is abandoned and the
                    // state moves to 1.
                    VideoTrackHolder renderer = manager.player;
                    if (renderer != null) {
                        MessageFactory messageFactory2 = renderer.messageFactory;
                        messageFactory2.getClass();
                        Message2 message2 = MessageFactory.obtain();
                        message2.msg = messageFactory2.handler.obtainMessage(33, -1, 0);
                        message2.send();
                    }
                    manager.abandonFocus();
                    manager.setState(1);
                    return;
                }
                // Ducking acts like a transient loss only when the attributes' type is 1;
                // otherwise the state becomes 4 and the player gets no message.
                if (focusChange != -2) {
                    RenderConfig renderConfig = manager.attributes;
                    if (renderConfig == null || renderConfig.type != 1) {
                        manager.setState(4);
                        return;
                    }
                }
                // Transient loss, or ducking with type-1 attributes, sends 0 and sets state 3.
                VideoTrackHolder videoTrackHolder2 = manager.player;
                if (videoTrackHolder2 != null) {
                    MessageFactory messageFactory3 = videoTrackHolder2.messageFactory;
                    messageFactory3.getClass();
                    Message2 message3 = MessageFactory.obtain();
                    message3.msg = messageFactory3.handler.obtainMessage(33, 0, 0);
                    message3.send();
                }
                manager.setState(3);
                return;
            default:
                LiveAudioService service = (LiveAudioService) this.owner;
                LiveAudioService instance = LiveAudioService.instance;
                if (focusChange != -3) {
                    if (focusChange != -2 && focusChange != -1) {
                        // Gain restores full volume after a 0.15 duck; other codes are ignored.
                        if (focusChange == 1) {
                            ExoPlayerHandle exoPlayerHandle = service.player;
                            if (exoPlayerHandle == null) {
                                Checks.throwUninitialized("player");
                                throw null;
                            }
                            exoPlayerHandle.setVolume(1.0f);
                            return;
                        }
                        return;
                    }
                    // Transient and permanent loss are handled alike. Regaining focus later only
                    // resets the volume to 1.0 and does not restart playback here.
                    service.hasAudioFocus = false;
                    service.stopPlayback();
                    return;
                }
                // Duck while another app briefly holds focus
                ExoPlayerHandle exoPlayerHandle2 = service.player;
                if (exoPlayerHandle2 == null) {
                    Checks.throwUninitialized("player");
                    throw null;
                }
                exoPlayerHandle2.setVolume(0.15f);
                return;
        }
    }
}
