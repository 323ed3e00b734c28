package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Value object for one feed page, equal when all twelve fields are equal. The lists are stored as
 * given, not copied.
 */
public final class FeedPage {

   public final String tab;
   public final long seed;
   public final int page;
   public final boolean hasMore;
   public final ArrayList rows;
   public final String nowPlayingTitle;
   public final Boolean viewerHasHandle;
   public final String viewerAvatarUrl;
   public final String viewerPhotoPos;
   public final List bdays;
   public final List livesNow;
   public final List people;
   /** Seed to ask for the next page with; null when the response names none. */
   public Long nextCursor;
   /** Whether the viewer is signed in; null when the response leaves it out. */
   public Boolean loggedIn;
   /** Notice shown in the feed header; null when there is none. */
   public String notice;
   /** The page's entries (posts and ads); the same list as rows. */
   public List posts;
   /** True for a page after the first, whose entries go after those already shown. */
   public boolean append;
   public int unreadMessages;
   public int unreadNotifications;

   /**
    * tab and rows must be non-null, because equals, hashCode and toString dereference them. Every
    * other reference field may be null.
    */
   public FeedPage(String tab, long seed, int page, boolean hasMore, ArrayList rows, String nowPlayingTitle, Boolean viewerHasHandle, String viewerAvatarUrl, String viewerPhotoPos, ArrayList bdays, ArrayList livesNow, ArrayList people) {
      this.tab = tab;
      this.seed = seed;
      this.page = page;
      this.hasMore = hasMore;
      this.rows = rows;
      this.nowPlayingTitle = nowPlayingTitle;
      this.viewerHasHandle = viewerHasHandle;
      this.viewerAvatarUrl = viewerAvatarUrl;
      this.viewerPhotoPos = viewerPhotoPos;
      this.bdays = bdays;
      this.livesNow = livesNow;
      this.people = people;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof FeedPage)) {
            return false;
         }

         FeedPage that = (FeedPage)other;
         // The nullable fields use a null-safe equality check.
         if(!this.tab.equals(that.tab) || this.seed != that.seed || this.page != that.page || this.hasMore != that.hasMore || !this.rows.equals(that.rows) || !Intrinsics.areEqual(this.nowPlayingTitle, that.nowPlayingTitle) || !Intrinsics.areEqual(this.viewerHasHandle, that.viewerHasHandle) || !Intrinsics.areEqual(this.viewerAvatarUrl, that.viewerAvatarUrl) || !Intrinsics.areEqual(this.viewerPhotoPos, that.viewerPhotoPos) || !Intrinsics.areEqual(this.bdays, that.bdays) || !Intrinsics.areEqual(this.livesNow, that.livesNow) || !Intrinsics.areEqual(this.people, that.people)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Each field is folded in with a factor of 31; null fields count as 0.
      int seedHash = HashUtils.combineBooleanHash(this.tab.hashCode() * 31, 31, this.seed);
      // Fields are folded in the same order that equals checks them.
      int flagHash = HashUtils.combineBooleanHash(HashUtils.mixString(this.page, seedHash, 31), 31, this.hasMore);
      int hash = (this.rows.hashCode() + flagHash) * 31;
      String title = this.nowPlayingTitle;
      // A null field adds 0 before the multiply, e.g. a running hash of 1 with a null title gives
      // 31.
      hash = (hash + (title == null ? 0 : title.hashCode())) * 31;
      Boolean hasHandle = this.viewerHasHandle;
      hash = (hash + (hasHandle == null ? 0 : hasHandle.hashCode())) * 31;
      String avatarUrl = this.viewerAvatarUrl;
      hash = (hash + (avatarUrl == null ? 0 : avatarUrl.hashCode())) * 31;
      String photoPos = this.viewerPhotoPos;
      hash = (hash + (photoPos == null ? 0 : photoPos.hashCode())) * 31;
      List birthdays = this.bdays;
      hash = (hash + (birthdays == null ? 0 : birthdays.hashCode())) * 31;
      List lives = this.livesNow;
      hash = (hash + (lives == null ? 0 : lives.hashCode())) * 31;
      List peopleList = this.people;
      // The last field is added without a further multiply by 31.
      return hash + (peopleList != null ? peopleList.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "FeedPage(tab=" + this.tab + ", seed=" + this.seed + ", page=" + this.page + ", hasMore=" + this.hasMore + ", rows=" + this.rows + ", nowPlayingTitle=" + this.nowPlayingTitle + ", viewerHasHandle=" + this.viewerHasHandle + ", viewerAvatarUrl=" + this.viewerAvatarUrl + ", viewerPhotoPos=" + this.viewerPhotoPos + ", bdays=" + this.bdays + ", livesNow=" + this.livesNow + ", people=" + this.people + ")";
   }
}
