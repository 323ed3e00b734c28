/*
 * Acts as a dynamic proxy handler that reacts only to onImageAvailable calls, and it returns null
 * for every method.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ImageAvailableHandler implements InvocationHandler {
    public final PlayerView playerView;

    public ImageAvailableHandler(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        final String methodName = method.getName();
        if (methodName.equals("onImageAvailable")) {
            // The bitmap is the second argument, and posting to the PlayerView runs DispatchTask
            // on the view's UI thread.
            final Bitmap bitmap = (Bitmap) args[1];
            final PlayerView playerView = this.playerView;
            playerView.post(new DispatchTask(22, playerView, bitmap));
        }
        return null;
    }
}
