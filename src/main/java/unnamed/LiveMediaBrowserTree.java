package unnamed;

import com.dranotix.dranotix.tv.LiveAudioService;

import java.util.ArrayList;
import java.util.List;

/**
 * Library callbacks for LiveAudioService. Only the ids "root", "justplayed" and "live" are served.
 */
public final class LiveMediaBrowserTree {
    public final LiveAudioService service;

    public LiveMediaBrowserTree(LiveAudioService service) {
        this.service = service;
    }

    /**
     * Items without a local configuration are replaced by the live stream item.
     */
    public final ImmediateFuture buildMediaItems(MediaSession browser, ControllerInfo controller, List mediaItems) {
        // Output keeps the input order. Any item without a local configuration is replaced by the
        // live stream item.
        ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(mediaItems, 10));
        for (MediaItem item : (Iterable<MediaItem>) mediaItems) {
            if (item.localConfiguration == null) {
                item = LiveAudioService.importLiveService(service);
            }
            items.add(item);
        }
        // The result is already complete, so it is wrapped in a finished future.
        return new ImmediateFuture(new ArrayList<>(items));
    }

    public final ImmediateFuture getMediaItem(MediaSession browser, ControllerInfo controller, String mediaId) {
        LiveAudioService service = this.service;
        LibraryResult result;
        // Any other id yields error code -3.
        switch (mediaId) {
            case "justplayed":
                result = LibraryResult.ofItem(service.buildBrowsableItem("justplayed", "Just played"), null);
                break;
            case "root":
                result = LibraryResult.ofItem(service.buildBrowsableItem("root", "Live Channel"), null);
                break;
            case "live":
                result = LibraryResult.ofItem(LiveAudioService.importLiveService(service), null);
                break;
            default:
                // unknown media id
                result = LibraryResult.ofError(-3);
                break;
        }
        return new ImmediateFuture(result);
    }
}
