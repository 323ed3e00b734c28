/*
 * Static helpers over Android framework calls: blur render effects, a context-bound MediaRecorder,
 * and ContentInfo.Builder construction and setters. Every method except noOp makes a single
 * framework call with its arguments. RenderEffect, MediaRecorder(Context) and ContentInfo need API
 * level 31 or higher.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.widget.ImageView;

public abstract class PlatformApi2 {

    public static RenderEffect createSmallBlurEffect() {
        // Blurs with a radius of 22 pixels on both axes; CLAMP repeats edge pixels for samples
        // taken outside the bounds.
        return RenderEffect.createBlurEffect(22.0f, 22.0f, Shader.TileMode.CLAMP);
    }

    public static RenderEffect createLargeBlurEffect() {
        // Uses a 40-pixel radius on both axes, a stronger blur than the 22-pixel effect.
        return RenderEffect.createBlurEffect(40.0f, 40.0f, Shader.TileMode.CLAMP);
    }

    public static MediaRecorder createMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    /**
     * Starts from all fields of an existing ContentInfo, so callers can change only the parts they
     * set afterwards.
     */
    public static ContentInfo.Builder newContentInfoBuilderFrom(ContentInfo info) {
        return new ContentInfo.Builder(info);
    }

    /**
     * Does nothing and returns at once.
     */
    public static void noOp() {}

    public static void setBuilderFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setBuilderClip(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }

    public static void setBuilderLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setBuilderExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void clearRenderEffect(ImageView iv) {
        // Passing null removes any render effect, such as either blur from this class.
        iv.setRenderEffect(null);
    }
}
