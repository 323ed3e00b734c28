/*
 * Tells which controller issued the browser call now being served, using the connection the
 * service host marks as current; outside such a call there is none and an illegal-state message is
 * raised.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.service.media.MediaBrowserService;

public final class BrowserServiceAdapter extends MediaBrowserServiceBase {

  public final ServiceHost owner;


  public BrowserServiceAdapter(ServiceHost service) {
    super(service);
    this.owner = service;
  }


  @Override
  public final ControllerInfo getCallingBrowserInfo() {
    BrowserRoot browserRoot = owner.currentConnection;

    if (browserRoot != null) {
      // For the host's rootHints connection, the caller comes from the framework service rather
      // than the connection's client field.
      if (browserRoot == owner.rootHints) {
        MediaBrowserService browserService = (BrowserService) this.frameworkService;

        MediaSessionManager.RemoteUserInfo remoteUserInfo = browserService.getCurrentBrowserInfo();
        return new ControllerInfo(remoteUserInfo);

      } else {
        return browserRoot.client;
      }

    } else {
      DispatchingAdapter.throwIllegalStateMessage("This should be called inside of onGetRoot, onLoadChildren, onLoadItem, onSearch, or onCustomAction methods");
      return null;
    }
  }

}
