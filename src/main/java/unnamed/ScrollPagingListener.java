/*
 * Scroll listener that loads further pages of a MeetupBrowseFragment's lists as the user nears the
 * end. The mode given at construction picks the behaviour. Mode 0 pages the "my posts" grid by
 * cursor. Any other mode either highlights the most visible item or requests the next numbered
 * browse page. All paging state is read from and written to the fragment.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollPagingListener extends RecyclerView.OnScrollListener {
    public final int mode;
   public final MeetupBrowseFragment fragment;

   public ScrollPagingListener(MeetupBrowseFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      int mode = this.mode;
      MeetupBrowseFragment fragment = this.fragment;
      switch (mode) {
         case 0:
            // Paging starts only on downward scrolls and when the feed type is not
            // ProfileTab.POSTS.
            if (dy > 0 && Intrinsics.a(fragment.currentTab, "myposts") && fragment.feedType != ProfileTab.POSTS) {
               RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
               // With any layout manager other than a grid, this mode does nothing.
               GridLayoutManager grid = lm instanceof GridLayoutManager ? (GridLayoutManager) lm : null;
               if (grid != null) {
                  int lastVisible = grid.findLastVisibleItemPosition();
                  PostFeedAdapter postAdapter = fragment.postListAdapter;
                  if (postAdapter == null) {
                     Intrinsics.throwUninitialized("postListAdapter");
                     throw null;
                  }

                  // Load the next page once the last visible post is within 6 of the end
                  if (lastVisible >= postAdapter.getItemCount() - 6 && !fragment.mineRequested && fragment.pendingReload) {
                     fragment.loadMyPostsPage(fragment.feedType, fragment.nextCursor);
                  }
               }
            }

            return;
         default:
            if (Intrinsics.a(fragment.currentTab, "myposts")) {
               fragment.highlightMostVisible();
            } else if (dy > 0) {
               LinearLayoutManager lm = fragment.layoutManager;
               if (lm == null) {
                  Intrinsics.throwUninitialized("layoutManager");
                  throw null;
               }

               int lastVisible = lm.findLastVisibleItemPosition();
               BrowseAdapter adapter = fragment.browseAdapter;
               if (adapter == null) {
                  Intrinsics.throwUninitialized("browseAdapter");
                  throw null;
               }

               // Load the next page once the last visible item is within three rows of the end
               if (lastVisible >= adapter.getItemCount() - fragment.spanCount * 3 && !fragment.loading && fragment.hasMore) {
                  fragment.loading = true;
                  adapter = fragment.browseAdapter;
                  if (adapter == null) {
                     Intrinsics.throwUninitialized("browseAdapter");
                     throw null;
                  }

                  adapter.setShowBirthdays(true);
                  // Requests page pageIndex + 1 with the current search query.
                  MeetupBrowseApi.loadPage(fragment.pageIndex + 1, new BrowseCallback(fragment, 0), fragment.searchQuery);
               }
            }

            return;
      }
   }
}
