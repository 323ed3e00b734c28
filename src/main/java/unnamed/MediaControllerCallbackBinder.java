package unnamed;

import android.os.IInterface;

/**
 * Callback binder a legacy media controller registers with a media session
 * (IMediaControllerCallback); sessions only pass it back through the binder.
 */
public interface MediaControllerCallbackBinder extends IInterface {
}
