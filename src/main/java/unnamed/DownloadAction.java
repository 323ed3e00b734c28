package unnamed;

import com.dranotix.dranotix.feed.ImmersivePostActivity;

/**
 * The post viewer's media items: kind 0 saves the photo or video to the phone's gallery, kind 1
 * fetches it and opens the share sheet. Both run SaveMediaTask on a new thread.
 */
public final class DownloadAction implements Action2 {
    public final ImmersivePostActivity activity;
    public final String url;
    public final ImmersivePost post;
    public final int kind;

    public DownloadAction(ImmersivePostActivity activity, String url, ImmersivePost post, int kind) {
        this.activity = activity;
        this.url = url;
        this.post = post;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        new Thread(new SaveMediaTask(this.url, this.activity, this.post.isVideo, this.kind)).start();
        return KotlinUnit.INSTANCE;
    }
}
