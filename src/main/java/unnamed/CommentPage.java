/*
 * Holds one page of comments together with a flag for whether more follow, with value equality
 * over both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class CommentPage {

    public final ArrayList comments;

    public final boolean more;

    public CommentPage(ArrayList comments, boolean more) {
        this.comments = comments;
        this.more = more;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentPage)) {
            return false;
        }
        CommentPage commentPage = (CommentPage) obj;
        if (this.comments.equals(commentPage.comments) && this.more == commentPage.more) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Follows the 31-multiplier pattern; e.g. an empty ArrayList (hash 1) with more false
        // gives 31 + 1237 = 1268.
        return Boolean.hashCode(this.more) + (this.comments.hashCode() * 31);
    }

    public final String toString() {
        return "CommentPage(comments=" + this.comments + ", more=" + this.more + ")";
    }
}
