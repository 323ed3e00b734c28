/*
 * Serves a small Media3 browse tree for LiveAudioService and handles its vote buttons. The tree
 * has a root "root" whose children are the live stream item and a "justplayed" folder. Every
 * lookup answers with a future, and only the "justplayed" children are not already complete when
 * returned. Item creation is left to the service through createItem and buildLiveItem, and voting
 * to service.vote, so this class holds no state beyond the service reference.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;

import android.os.Bundle;

import com.dranotix.dranotix.tv.LiveAudioService;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;

public final class LiveMediaBrowserTree implements MediaLibraryService.MediaLibrarySession.Callback {
    public final LiveAudioService service;

    public LiveMediaBrowserTree(LiveAudioService service) {
        this.service = service;
    }

    /**
     * Items without a local configuration are replaced by the live stream item.
     */
    @Override
    public final ListenableFuture<List<MediaItem>> onAddMediaItems(MediaSession browser, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems) {
        ArrayList<MediaItem> items = new ArrayList<>(ListUtils.sizeHint(mediaItems, 10));
        for (MediaItem item : mediaItems) {
            if (item.localConfiguration == null) {
                // Media3 sets localConfiguration only when an item has a playback URI, so items
                // requested without one resolve to the live stream; two such items yield two live
                // items.
                item = LiveAudioService.buildLiveItem(service);
            }
            items.add(item);
        }
        return Futures.immediateFuture(new ArrayList<>(items));
    }

    @Override
    public final ListenableFuture<LibraryResult<MediaItem>> onGetItem(MediaLibraryService.MediaLibrarySession browser, MediaSession.ControllerInfo controller, String mediaId) {
        LiveAudioService service = this.service;
        LibraryResult<MediaItem> result;
        // Switching on a String throws NullPointerException for a null mediaId; unlike
        // onGetLibraryRoot, the item results here carry null library params.
        switch (mediaId) {
            case "justplayed":
                result = LibraryResult.ofItem(service.createItem("justplayed", "Just played"), null);
                break;
            case "root":
                result = LibraryResult.ofItem(service.createItem("root", "Live Channel"), null);
                break;
            case "live":
                result = LibraryResult.ofItem(LiveAudioService.buildLiveItem(service), null);
                break;
            default:
                // unknown media id
                result = LibraryResult.ofError(-3);
                break;
        }
        return Futures.immediateFuture(result);
    }

    /** The tree's root, "root". */
    @Override
    public final ListenableFuture<LibraryResult<MediaItem>> onGetLibraryRoot(MediaLibraryService.MediaLibrarySession session, MediaSession.ControllerInfo browser, MediaLibraryService.LibraryParams params) {
        return Futures.immediateFuture(LibraryResult.ofItem(service.createItem("root", "Live Channel"), params));
    }

    /** "root" holds the live stream and the "justplayed" folder, "justplayed" the station's last songs; every other node is empty. */
    @Override
    public final ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> onGetChildren(MediaLibraryService.MediaLibrarySession session, MediaSession.ControllerInfo browser, String parentId, int page, int pageSize, MediaLibraryService.LibraryParams params) {
        // Only page 0 of "justplayed" has songs; page 1 falls through to the check below, which
        // matches only "root", so it returns an empty list.
        if ("justplayed".equals(parentId) && page == 0) {
            PlaceholderState found = new PlaceholderState();
            // found is handed to the task posted on TvApi.executor through SwitchCallback and is
            // also returned below as a future, so the transform runs only once found is complete.
            TvApi.executor.execute(new DispatchTask2(27, new SwitchCallback(19, found, null)));
            // directExecutor runs the conversion on whichever thread completes found; if found
            // fails, the returned future fails without calling the lambda.
            return Futures.transform((ListenableFuture<Object>) found, result -> {
                ImmutableList.Builder<MediaItem> songs = ImmutableList.builder();
                // Each payload entry is the app's own MediaItem type, copied into a Media3 item
                // with an id and metadata only, so the songs carry no playback URI. Its subtitle
                // becomes the artist and its displaySubtitle the subtitle.
                for (Object entry : (List<?>) ((MessageEnvelope) result).payload) {
                    unnamed.MediaItem song = (unnamed.MediaItem) entry;
                    songs.add(new MediaItem.Builder().setMediaId(song.mediaId).setMediaMetadata(new MediaMetadata.Builder()
                            .setTitle(song.mediaMetadata.title).setArtist(song.mediaMetadata.subtitle)
                            .setSubtitle(song.mediaMetadata.displaySubtitle).setIsPlayable(song.mediaMetadata.isPlayable)
                            .setIsBrowsable(song.mediaMetadata.isBrowsable).setMediaType(song.mediaMetadata.mediaType).build()).build());
                }
                return LibraryResult.ofItemList(songs.build(), params);
            }, MoreExecutors.directExecutor());
        }
        ImmutableList<MediaItem> children = "root".equals(parentId) && page == 0
                ? ImmutableList.of(LiveAudioService.buildLiveItem(service), service.createItem("justplayed", "Just played")) : ImmutableList.of();
        return Futures.immediateFuture(LibraryResult.ofItemList(children, params));
    }

    /** Lets controllers use the vote buttons of the custom layout. */
    @Override
    public final MediaSession.ConnectionResult onConnect(MediaSession session, MediaSession.ControllerInfo controller) {
        // Starts from the default session and library commands and adds the two vote actions with
        // empty extras; a controller is granted only the commands listed here.
        return new MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailableSessionCommands(MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS.buildUpon()
                        .add(new SessionCommand(service.actionVoteUp, Bundle.EMPTY))
                        .add(new SessionCommand(service.actionVoteDown, Bundle.EMPTY))
                        .build())
                .build();
    }

    /** A vote button: the vote goes to the station (1 up, -1 down). */
    @Override
    public final ListenableFuture<SessionResult> onCustomCommand(MediaSession session, MediaSession.ControllerInfo controller, SessionCommand command, Bundle args) {
        // Any action other than the two vote actions gets RESULT_ERROR_NOT_SUPPORTED, and args are
        // never read.
        if (command.customAction.equals(service.actionVoteUp) || command.customAction.equals(service.actionVoteDown)) {
            service.vote(command.customAction.equals(service.actionVoteUp) ? 1 : -1);
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
        }
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }
}
