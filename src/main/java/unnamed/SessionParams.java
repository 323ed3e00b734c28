package unnamed;

/**
 * What a TLS session was established with: protocol version, both certificate chains and the
 * cipher suite. Media-session role (no-arg constructor): the session's player, its listener,
 * the player's last state, its legacy side and the controller its notification uses.
 */
public final class SessionParams {
    public final int version;
    public final CertificateList serverCertificates;
    public final CertificateList clientCertificates;
    public final CipherSuite cipherSuite;

    public SessionParams(int version, CertificateList serverCertificates, CertificateList clientCertificates, CipherSuite cipherSuite) {
        this.version = version;
        this.serverCertificates = serverCertificates;
        this.clientCertificates = clientCertificates;
        this.cipherSuite = cipherSuite;
    }

    /** Media-session role. */
    public MediaSessionCore legacyStub;
    public Event playerWrapper;
    public SessionPlayerListener playerListener;
    public FieldSet playerInfo;
    public androidx.media3.common.Player.Commands availableCommands = androidx.media3.common.Player.Commands.EMPTY;
    /** The controller the media notification acts as; null until one connects. */
    public ControllerInfo notificationController;

    public SessionParams() {
        this(0, null, null, null);
    }

    public void onAvailableCommandsChanged(androidx.media3.common.Player.Commands commands) {
        this.availableCommands = commands;
    }

    /** The player's state as last read. */
    public FieldSet currentResult() {
        return playerInfo;
    }

    public ControllerInfo getNotificationController() {
        return notificationController;
    }

    /**
     * Handles a media button intent for controller: play, pause, play/pause, next, previous and
     * stop act on the player when it allows them; anything else is not handled.
     */
    public boolean onMediaButtonEvent(ControllerInfo controller, android.content.Intent intent) {
        android.view.KeyEvent key = intent.getParcelableExtra(android.content.Intent.EXTRA_KEY_EVENT);
        if (key == null || key.getAction() != android.view.KeyEvent.ACTION_DOWN || playerWrapper == null) {
            return false;
        }
        androidx.media3.common.Player player = (androidx.media3.common.Player) playerWrapper.target;
        switch (key.getKeyCode()) {
            case android.view.KeyEvent.KEYCODE_MEDIA_PLAY:
                if (availableCommands.contains(androidx.media3.common.Player.COMMAND_PLAY_PAUSE)) player.play();
                return true;
            case android.view.KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (availableCommands.contains(androidx.media3.common.Player.COMMAND_PLAY_PAUSE)) player.pause();
                return true;
            case android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case android.view.KeyEvent.KEYCODE_HEADSETHOOK:
                if (!availableCommands.contains(androidx.media3.common.Player.COMMAND_PLAY_PAUSE)) {
                    return true;
                } else if (player.getPlayWhenReady()) {
                    player.pause();
                } else {
                    player.play();
                }
                return true;
            case android.view.KeyEvent.KEYCODE_MEDIA_NEXT:
                if (availableCommands.contains(androidx.media3.common.Player.COMMAND_SEEK_TO_NEXT)) player.seekToNext();
                return true;
            case android.view.KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                if (availableCommands.contains(androidx.media3.common.Player.COMMAND_SEEK_TO_PREVIOUS)) player.seekToPrevious();
                return true;
            case android.view.KeyEvent.KEYCODE_MEDIA_STOP:
                if (availableCommands.contains(androidx.media3.common.Player.COMMAND_STOP)) player.stop();
                return true;
            default:
                return false;
        }
    }
}
