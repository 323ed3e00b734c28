package unnamed;

import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Bundle;

/**
 * What a session tells a controller it has accepted: versions, the session's binder, its custom
 * layout, media buttons and activity, the commands the controller may use, the extras, the player
 * state and the platform token. In-process controllers get the whole object (BINDER_KEY); others
 * get toBundle, which carries the parts that have a bundle form.
 */
public final class ConnectionAccepted {
    /** The bundle key of the in-process binder holding this object. */
    public static final String BINDER_KEY = "in_process_binder";

    public final int libraryVersion;
    public final int sessionInterfaceVersion;
    public final Object stub;
    public final Object sessionBinder;
    public final ItemList customLayout;
    public final ItemList mediaButtons;
    public final PendingIntent sessionActivity;
    public final CommandSet sessionCommands;
    public final CommandSet playerCommandsFromSession;
    public final CommandSet playerCommandsFromPlayer;
    public final Bundle tokenExtras;
    public final Bundle sessionExtras;
    public final PlayerState playerState;
    public final MediaSession.Token platformToken;

    public ConnectionAccepted(int libraryVersion, int sessionInterfaceVersion, Object stub, Object sessionBinder,
            ItemList customLayout, ItemList mediaButtons, PendingIntent sessionActivity, CommandSet sessionCommands,
            CommandSet playerCommandsFromSession, CommandSet playerCommandsFromPlayer, Bundle tokenExtras,
            Bundle sessionExtras, PlayerState playerState, MediaSession.Token platformToken) {
        this.libraryVersion = libraryVersion;
        this.sessionInterfaceVersion = sessionInterfaceVersion;
        this.stub = stub;
        this.sessionBinder = sessionBinder;
        this.customLayout = customLayout;
        this.mediaButtons = mediaButtons;
        this.sessionActivity = sessionActivity;
        this.sessionCommands = sessionCommands;
        this.playerCommandsFromSession = playerCommandsFromSession;
        this.playerCommandsFromPlayer = playerCommandsFromPlayer;
        this.tokenExtras = tokenExtras;
        this.sessionExtras = sessionExtras;
        this.playerState = playerState;
        this.platformToken = platformToken;
    }

    /** The accepted connection for a controller of interface version controllerInterfaceVersion. */
    public Bundle toBundle(int controllerInterfaceVersion) {
        Bundle bundle = new Bundle();
        bundle.putInt("libraryVersion", libraryVersion);
        bundle.putInt("sessionInterfaceVersion", sessionInterfaceVersion);
        bundle.putInt("controllerInterfaceVersion", controllerInterfaceVersion);
        if (sessionActivity != null) {
            bundle.putParcelable("sessionActivity", sessionActivity);
        }
        if (sessionCommands != null) {
            bundle.putBundle("sessionCommands", sessionCommands.toBundle());
        }
        if (playerCommandsFromSession != null) {
            bundle.putBundle("playerCommandsFromSession", playerCommandsFromSession.toBundle());
        }
        if (playerCommandsFromPlayer != null) {
            bundle.putBundle("playerCommandsFromPlayer", playerCommandsFromPlayer.toBundle());
        }
        bundle.putBundle("tokenExtras", tokenExtras);
        bundle.putBundle("sessionExtras", sessionExtras);
        if (platformToken != null) {
            bundle.putParcelable("platformToken", platformToken);
        }
        return bundle;
    }
}
