/*
 * Adapts a media browser request so that results given as BrowserMediaItem objects reach a
 * SynchronousResult as Parcels. The mode fixed at construction picks the shape: 0 for a list, 1
 * for a single item, and 2, set by the service constructor, also for a list. detach2 forwards to
 * the platform result the same way in every mode.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;

import java.util.ArrayList;
import java.util.List;

public final class BrowserResultSender extends MediaRequest {
    public final SynchronousResult result;
    public final int mode;

    /**
     * mode should be 0, 1 or 2; any other value behaves like 2 in both sendResult and detach2.
     */
    public BrowserResultSender(String key, SynchronousResult result, int mode) {
        super(key);
        this.mode = mode;
        this.result = result;
    }

    public BrowserResultSender(MediaBrowserServiceBase service, String key, SynchronousResult result, Bundle options) {
        super(key);
        this.mode = 2;
        this.result = result;
    }

    @Override
    public final void detach2() {
        SynchronousResult result = this.result;
        // platformResult must be a MediaBrowserService.Result, or the cast throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                ((MediaBrowserService.Result) result.platformResult).detach();
                break;
            case 1:
                ((MediaBrowserService.Result) result.platformResult).detach();
                break;
            default:
                ((MediaBrowserService.Result) result.platformResult).detach();
                break;
        }
    }

    @Override
    public final void sendResult(Object data) {
        SynchronousResult result = this.result;
        switch (this.mode) {
            case 0: {
                // A null list is sent as null, and an empty list is sent as an empty list of
                // Parcels.
                List list = (List) data;
                List list2 = null;
                if (list != null) {
                    list2 = new ArrayList(list.size());
                    for (BrowserMediaItem item : (List<BrowserMediaItem>) list) {
                        // Each item gets its own Parcel from the pool, written with no flags, so
                        // two items give a list of two Parcels in the same order.
                        Parcel parcel = Parcel.obtain();
                        item.writeToParcel(parcel, 0);
                        list2.add(parcel);
                    }
                }
                result.sendResult(list2);
                break;
            }
            case 1: {
                BrowserMediaItem item = (BrowserMediaItem) data;
                // A null item is passed on as null rather than as an empty Parcel.
                if (item == null) {
                    result.sendResult(null);
                    break;
                }
                Parcel parcel = Parcel.obtain();
                item.writeToParcel(parcel, 0);
                result.sendResult(parcel);
                break;
            }
            default: {
                List list = (List) data;
                if (list == null) {
                    result.sendResult(null);
                    break;
                }
                ArrayList list2 = new ArrayList(list.size());
                for (BrowserMediaItem item : (List<BrowserMediaItem>) list) {
                    Parcel parcel = Parcel.obtain();
                    item.writeToParcel(parcel, 0);
                    list2.add(parcel);
                }
                result.sendResult(list2);
                break;
            }
        }
    }
}
