package unnamed;

/**
 * A row of the feed list: the header with live users and birthdays (SearchUpdate), a text post
 * (PostRow), a media post (MediaRow), a poll (PollPost) or an ad (AdItem).
 */
public abstract class FeedRow {
}
