/*
 * Builds an explicit Intent for SellaDetailActivity, carrying the given slug and title as string
 * extras under the keys "slug" and "title".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dranotix.dranotix.sella.SellaDetailActivity;

public abstract class SellaDetailIntents {
    public static Intent createIntent(Context context, String slug, String title) {
        Intent intent = new Intent(context, SellaDetailActivity.class).putExtra("slug", slug).putExtra("title", title);
        intent.getClass();
        return intent;
    }
}
