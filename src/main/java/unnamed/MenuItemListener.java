package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.dranotix.dranotix.chat.ShareReceiverActivity;
import com.dranotix.dranotix.profile.PostDetailActivity;

/**
 * The post media menu: 1 downloads the media to a picked file, 2 saves it to the sticker or GIF
 * library, 3 shares the file with another app, 4 sends its link to a chat.
 */
public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final PostDetailActivity activity;
    public final String url;
    public final boolean isGif;

    public MenuItemListener(PostDetailActivity activity, String url, boolean isGif) {
        this.activity = activity;
        this.url = url;
        this.isGif = isGif;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                this.activity.downloadMedia(this.url, this.isGif);
                return true;
            case 2:
                new Thread(new MediaShareTask(this.activity, this.isGif, false, this.url)).start();
                return true;
            case 3:
                new Thread(new BackgroundTask4(this.activity, this.isGif, this.url, 2)).start();
                return true;
            case 4:
                this.activity.startActivity(new Intent(this.activity, ShareReceiverActivity.class)
                        .setAction(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, this.url));
                return true;
            default:
                return false;
        }
    }
}
