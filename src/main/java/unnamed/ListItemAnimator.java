/*
 * Animates RecyclerView item moves and change cross-fades, and lets callers cut animations short.
 * animateMove and animateChange start nothing themselves: they offset views so they still appear
 * where they were, record a MoveInfo or ChangeInfo and queue it as pending. The pending lists, the
 * batch lists and the per-kind holder lists together form the state isRunning reports.
 * endAnimation and endAnimations empty them, snap views to their end state and report each holder
 * finished. resetAnimation routes through endAnimation, so an earlier entry for a holder is ended
 * before a new one is queued.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

/** Item animator that tracks pending and running item animations and ends them on request. */
public final class ListItemAnimator extends BaseItemAnimator {
  /**
   * Shared by all instances and created lazily in resetAnimation from a new ValueAnimator's
   * interpolator, then set on each holder's view animator before its animation is ended.
   */
  public static TimeInterpolator sDefaultInterpolator;

  /**
   * Entries queued by the animate calls and not yet grouped; isRunning counts them, and
   * endAnimation and endAnimations drain them by snapping views to their final translation or
   * alpha.
   */
  public final ArrayList<ViewHolder> pendingRemovals;
  public final ArrayList<ViewHolder> pendingAdditions;
  public final ArrayList<MoveInfo> pendingMoves;
  public final ArrayList<ChangeInfo> pendingChanges;
  /**
   * Batches of entries; a batch that becomes empty is removed from its outer list so isRunning can
   * report false once all are done.
   */
  public final ArrayList<ArrayList<ViewHolder>> additionsList;
  public final ArrayList<ArrayList<MoveInfo>> movesList;
  public final ArrayList<ArrayList<ChangeInfo>> changesList;
  /**
   * Holders whose view animators endAnimations cancels through cancelAll; endAnimation only drops
   * the holder from these lists.
   */
  public final ArrayList<ViewHolder> addAnimations;
  public final ArrayList<ViewHolder> moveAnimations;
  public final ArrayList<ViewHolder> changeAnimations;
  public final ArrayList<ViewHolder> removeAnimations;
  public final boolean supportsChangeAnimations = true;

  /**
   * Adds and removes get 120, moves and changes 250; every collection starts empty, so isRunning
   * is false until something is queued.
   */
  public ListItemAnimator() {
    listener = null;
    dispatchQueue = new ArrayList<>();
    addDuration = 120L;
    removeDuration = 120L;
    moveDuration = 250L;
    changeDuration = 250L;
    pendingRemovals = new ArrayList<>();
    pendingAdditions = new ArrayList<>();
    pendingMoves = new ArrayList<>();
    pendingChanges = new ArrayList<>();
    additionsList = new ArrayList<>();
    movesList = new ArrayList<>();
    changesList = new ArrayList<>();
    addAnimations = new ArrayList<>();
    moveAnimations = new ArrayList<>();
    changeAnimations = new ArrayList<>();
    removeAnimations = new ArrayList<>();
  }

  /**
   * Iterates last to first and leaves the list unchanged, so callers still hold every entry
   * afterwards.
   */
  public static void cancelAll(ArrayList<ViewHolder> viewHolders) {
    for (int i = viewHolders.size() - 1; i >= 0; i--) {
      viewHolders.get(i).itemView.animate().cancel();
    }
  }

  /**
   * Queues a cross-fade and returns true, unless both holders are the same one, which is handled
   * as a plain move.
   */
  @Override
  public boolean animateChange(ViewHolder oldHolder, ViewHolder newHolder, ItemBounds preInfo,
                               ItemBounds postInfo) {
    final int fromLeft = preInfo.left;
    final int fromTop = preInfo.top;
    int toLeft;
    int toTop;
    // When isInvalid holds for the new holder, the end point equals the start point, so the new
    // view gets no offset beyond the old view's current translation.
    if (isInvalid(newHolder)) {
      toLeft = preInfo.left;
      toTop = preInfo.top;
    } else {
      toLeft = postInfo.left;
      toTop = postInfo.top;
    }
    if (oldHolder == newHolder) {
      return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
    }
    // resetAnimation can snap the old view to zero translation and full alpha, so its current
    // values are read first and written back afterwards; the fade then starts from what is on
    // screen.
    final View view = oldHolder.itemView;
    final float prevTranslationX = view.getTranslationX();
    final float prevTranslationY = view.getTranslationY();
    final float prevAlpha = view.getAlpha();
    resetAnimation(oldHolder);
    view.setTranslationX(prevTranslationX);
    view.setTranslationY(prevTranslationY);
    view.setAlpha(prevAlpha);
    final View newView = newHolder.itemView;
    resetAnimation(newHolder);
    // Places the new view over the old view's visible spot: with fromLeft 10, toLeft 50 and
    // prevTranslationX 5, translationX becomes -(50 - 10 - 5) = -35, so the view laid out at 50
    // shows at 15, the old view's 10 + 5.
    newView.setTranslationX(-(int) (toLeft - fromLeft - prevTranslationX));
    newView.setTranslationY(-(int) (toTop - fromTop - prevTranslationY));
    // The new view starts invisible so only the old view shows until the change runs.
    newView.setAlpha(0);
    final ChangeInfo changeInfo = new ChangeInfo();
    changeInfo.oldHolder = oldHolder;
    changeInfo.newHolder = newHolder;
    changeInfo.fromLeft = fromLeft;
    changeInfo.fromTop = fromTop;
    changeInfo.toLeft = toLeft;
    changeInfo.toTop = toTop;
    pendingChanges.add(changeInfo);
    return true;
  }

  /**
   * Ends every tracked entry of one holder at once: the view animator is cancelled, the view snaps
   * to zero translation or alpha 1, and dispatchAnimationFinished runs once per entry found. Loops
   * run from the end so index removal skips nothing.
   */
  @Override
  public void endAnimation(ViewHolder viewHolder) {
    final View view = viewHolder.itemView;
    view.animate().cancel();
    for (int i = pendingMoves.size() - 1; i >= 0; i--) {
      MoveInfo moveInfo = pendingMoves.get(i);
      if (moveInfo.holder == viewHolder) {
        view.setTranslationY(0);
        view.setTranslationX(0);
        dispatchAnimationFinished(viewHolder);
        pendingMoves.remove(i);
      }
    }
    // A ChangeInfo stays pending until both of its holders are ended; endChangeAnimations removes
    // it only then.
    endChangeAnimations(pendingChanges, viewHolder);
    if (pendingRemovals.remove(viewHolder)) {
      view.setAlpha(1);
      dispatchAnimationFinished(viewHolder);
    }
    if (pendingAdditions.remove(viewHolder)) {
      view.setAlpha(1);
      dispatchAnimationFinished(viewHolder);
    }
    // Batches left empty are removed so isRunning can turn false.
    for (int i = changesList.size() - 1; i >= 0; i--) {
      ArrayList<ChangeInfo> changes = changesList.get(i);
      endChangeAnimations(changes, viewHolder);
      if (changes.isEmpty()) {
        changesList.remove(i);
      }
    }
    for (int i = movesList.size() - 1; i >= 0; i--) {
      ArrayList<MoveInfo> moves = movesList.get(i);
      for (int j = moves.size() - 1; j >= 0; j--) {
        MoveInfo moveInfo = moves.get(j);
        if (moveInfo.holder == viewHolder) {
          view.setTranslationY(0);
          view.setTranslationX(0);
          dispatchAnimationFinished(viewHolder);
          moves.remove(j);
          if (moves.isEmpty()) {
            movesList.remove(i);
          }
          // Only the first matching move in each batch is ended before the next batch is checked.
          break;
        }
      }
    }
    for (int i = additionsList.size() - 1; i >= 0; i--) {
      ArrayList<ViewHolder> additions = additionsList.get(i);
      if (additions.remove(viewHolder)) {
        view.setAlpha(1);
        dispatchAnimationFinished(viewHolder);
        if (additions.isEmpty()) {
          additionsList.remove(i);
        }
      }
    }
    // Dropping the holder from the per-kind lists is what lets dispatchFinishedWhenDone see the
    // animator as idle.
    changeAnimations.remove(viewHolder);
    addAnimations.remove(viewHolder);
    removeAnimations.remove(viewHolder);
    moveAnimations.remove(viewHolder);
    dispatchFinishedWhenDone();
  }

  /**
   * Ends everything: pending entries first, then, only if isRunning still reports work, the
   * batches and the per-kind lists.
   */
  @Override
  public void endAnimations() {
    int count = pendingMoves.size();
    for (int i = count - 1; i >= 0; i--) {
      MoveInfo item = pendingMoves.get(i);
      View view = item.holder.itemView;
      view.setTranslationY(0);
      view.setTranslationX(0);
      dispatchAnimationFinished(item.holder);
      pendingMoves.remove(i);
    }
    // Pending removals are reported finished without touching alpha.
    count = pendingRemovals.size();
    for (int i = count - 1; i >= 0; i--) {
      ViewHolder item = pendingRemovals.get(i);
      dispatchAnimationFinished(item);
      pendingRemovals.remove(i);
    }
    count = pendingAdditions.size();
    for (int i = count - 1; i >= 0; i--) {
      ViewHolder item = pendingAdditions.get(i);
      item.itemView.setAlpha(1);
      dispatchAnimationFinished(item);
      pendingAdditions.remove(i);
    }
    count = pendingChanges.size();
    for (int i = count - 1; i >= 0; i--) {
      ChangeInfo changeInfo = pendingChanges.get(i);
      ViewHolder oldHolder = changeInfo.oldHolder;
      if (oldHolder != null) {
        endChangeAnimationIfNecessary(changeInfo, oldHolder);
      }
      ViewHolder newHolder = changeInfo.newHolder;
      if (newHolder != null) {
        endChangeAnimationIfNecessary(changeInfo, newHolder);
      }
    }
    // The ChangeInfo objects are discarded together here, after both holders of each were ended.
    pendingChanges.clear();
    // The pending lists are empty now, so false means no batches or per-kind holders remain.
    if (!isRunning()) {
      return;
    }

    int listCount = movesList.size();
    for (int i = listCount - 1; i >= 0; i--) {
      ArrayList<MoveInfo> moves = movesList.get(i);
      count = moves.size();
      for (int j = count - 1; j >= 0; j--) {
        MoveInfo moveInfo = moves.get(j);
        ViewHolder item = moveInfo.holder;
        View view = item.itemView;
        view.setTranslationY(0);
        view.setTranslationX(0);
        dispatchAnimationFinished(moveInfo.holder);
        moves.remove(j);
        if (moves.isEmpty()) {
          movesList.remove(moves);
        }
      }
    }
    listCount = additionsList.size();
    for (int i = listCount - 1; i >= 0; i--) {
      ArrayList<ViewHolder> additions = additionsList.get(i);
      count = additions.size();
      for (int j = count - 1; j >= 0; j--) {
        ViewHolder item = additions.get(j);
        View view = item.itemView;
        view.setAlpha(1);
        dispatchAnimationFinished(item);
        additions.remove(j);
        if (additions.isEmpty()) {
          additionsList.remove(additions);
        }
      }
    }
    listCount = changesList.size();
    for (int i = listCount - 1; i >= 0; i--) {
      ArrayList<ChangeInfo> changes = changesList.get(i);
      count = changes.size();
      for (int j = count - 1; j >= 0; j--) {
        ChangeInfo change = changes.get(j);
        ViewHolder oldHolder = change.oldHolder;
        if (oldHolder != null) {
          endChangeAnimationIfNecessary(change, oldHolder);
        }
        ViewHolder newHolder = change.newHolder;
        if (newHolder != null) {
          endChangeAnimationIfNecessary(change, newHolder);
        }
        if (changes.isEmpty()) {
          changesList.remove(changes);
        }
      }
    }
    // The per-kind lists are only cancelled here, not cleared.
    cancelAll(changeAnimations);
    cancelAll(moveAnimations);
    cancelAll(addAnimations);
    cancelAll(removeAnimations);
    if (dispatchQueue.size() <= 0) {
      dispatchQueue.clear();
      return;
    }
    dispatchQueue.get(0).getClass();
    ContextLoader.throwClassCast();
  }

  /**
   * True while any of the eleven lists, pending, batched or per-kind, holds an entry.
   */
  @Override
  public boolean isRunning() {
    return !pendingAdditions.isEmpty()
            || !pendingChanges.isEmpty()
            || !pendingMoves.isEmpty()
            || !pendingRemovals.isEmpty()
            || !moveAnimations.isEmpty()
            || !changeAnimations.isEmpty()
            || !addAnimations.isEmpty()
            || !removeAnimations.isEmpty()
            || !movesList.isEmpty()
            || !additionsList.isEmpty()
            || !changesList.isEmpty();
  }

  /**
   * Queues a move and returns true, or reports the holder finished and returns false when there is
   * no distance to cover.
   */
  public final boolean animateMove(final ViewHolder holder, int fromX, int fromY, int toX, int toY) {
    final View view = holder.itemView;
    // The start includes the current translation so an interrupted move continues from where the
    // view shows; it must be read before resetAnimation, which can zero it.
    fromX += (int) holder.itemView.getTranslationX();
    fromY += (int) holder.itemView.getTranslationY();
    resetAnimation(holder);
    // Example: fromX 100 with translationX 20 gives 120; toX 150 gives deltaX 30, so translationX
    // becomes -30 and the view, laid out at 150, still shows at 120.
    int deltaX = toX - fromX;
    int deltaY = toY - fromY;
    if (deltaX == 0 && deltaY == 0) {
      dispatchAnimationFinished(holder);
      return false;
    }
    // An axis with no movement keeps whatever translation resetAnimation left.
    if (deltaX != 0) {
      view.setTranslationX(-deltaX);
    }
    if (deltaY != 0) {
      view.setTranslationY(-deltaY);
    }
    final MoveInfo moveInfo = new MoveInfo();
    moveInfo.holder = holder;
    moveInfo.startX = fromX;
    moveInfo.startY = fromY;
    moveInfo.endX = toX;
    moveInfo.endY = toY;
    pendingMoves.add(moveInfo);
    return true;
  }

  /**
   * Does nothing while isRunning is true; when idle with an empty dispatchQueue it only clears the
   * queue.
   */
  public final void dispatchFinishedWhenDone() {
    if (!isRunning()) {
      if (dispatchQueue.size() <= 0) {
        dispatchQueue.clear();
        return;
      }
      dispatchQueue.get(0).getClass();
      ContextLoader.throwClassCast();
    }
  }

  /**
   * Ends the holder's part in each change and removes a ChangeInfo only once neither holder is
   * left in it; iterating backwards keeps indexes valid after removal.
   */
  public final void endChangeAnimations(ArrayList<ChangeInfo> changes, ViewHolder viewHolder) {
    for (int i = changes.size() - 1; i >= 0; i--) {
      ChangeInfo changeInfo = changes.get(i);
      if (endChangeAnimationIfNecessary(changeInfo, viewHolder) && changeInfo.oldHolder == null
              && changeInfo.newHolder == null) {
        changes.remove(changeInfo);
      }
    }
  }

  /**
   * Matches newHolder first, then oldHolder, and clears that slot; returns false and changes
   * nothing when neither matches. A match restores alpha 1 and zero translation and reports the
   * holder finished.
   */
  public final boolean endChangeAnimationIfNecessary(ChangeInfo changeInfo, ViewHolder viewHolder) {
    if (changeInfo.newHolder == viewHolder) {
      changeInfo.newHolder = null;
    } else {
      if (changeInfo.oldHolder != viewHolder) {
        return false;
      }
      changeInfo.oldHolder = null;
    }
    View newView = viewHolder.itemView;
    View view = viewHolder.itemView;
    view.setAlpha(1);
    newView.setTranslationX(0);
    newView.setTranslationY(0);
    dispatchAnimationFinished(viewHolder);
    return true;
  }

  /**
   * Each holder passes through here before it is offset, so its view animator gets the shared
   * interpolator and any earlier tracked entry is ended first.
   */
  public final void resetAnimation(ViewHolder holder) {
    if (sDefaultInterpolator == null) {
      sDefaultInterpolator = new ValueAnimator().getInterpolator();
    }
    holder.itemView.animate().setInterpolator(sDefaultInterpolator);
    endAnimation(holder);
  }
}
