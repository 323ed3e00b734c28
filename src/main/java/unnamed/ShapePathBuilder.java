/*
 * Serves two unrelated jobs over the same fields. With the no-argument constructor, buildPath
 * turns a shape model's four corner and edge treatments into one Android Path: corners are placed
 * by rotated matrices, edges are fitted between them, and edges that overlap a corner are drawn
 * into a separate path that is merged at the end. With the four-argument constructor, the object
 * keeps an ordered list of media source holders, each storing the index of its first period;
 * insertItems, removeRange and buildSnapshot keep those starts contiguous and produce a
 * concatenated timeline. attachItem and releaseItem pair source preparation with listener
 * registration and teardown, while removeItem and removeIdleItems disable sources that have no
 * attached periods.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shares its fields between two roles: building shape outlines from corner and edge treatments,
 * and keeping the ordered list of media source holders. Each constructor sets up one role.
 */
public final class ShapePathBuilder {
   /**
    * Shape role: four corner outlines, rewritten on every buildPath. Media role: the CodecKeys
    * passed to each prepareSource call.
    */
   public final Object cornerPaths;
   /**
    * Shape role: the per-corner placement matrices. Media role: the ordered holder list, whose
    * refCount values hold each holder's first period index.
    */
   public final Object cornerTransforms;
   /**
    * Shape role: the per-edge matrices, anchored at the end of the preceding corner. Media role:
    * an identity map from each created MediaPeriod to its holder; while it is empty, newly
    * inserted holders stay enabled.
    */
   public final Object edgeTransforms;
   /**
    * Shape role: the reused anchor point. Media role: a map from holder.lock to its holder,
    * updated on insertion and removal.
    */
   public final Object tempPoint;
   /**
    * Shape role: collects the edges that cross a corner. Media role: a map from each holder to its
    * source, caller and listener entry, filled by attachItem and emptied by releaseItem.
    */
   public final Object overlapPath;
   /**
    * Shape role: a rectangle of the current bounds. Media role: the listener asked for a playlist
    * update whenever a prepared source refreshes.
    */
   public final Object boundsPath;
   /**
    * Shape role: the reused edge outline. Media role: the set of holders left enabled, which
    * removeIdleItems disables once they have no attachments.
    */
   public final Object edgeScratch;
   /**
    * Shape role: a two-float buffer for mapping a point through a matrix. Media role: the
    * analytics dispatcher given to the constructor.
    */
   public final Object tempPoints;
   /**
    * Shape role: a second two-float buffer, used for the next corner's start. Media role: the
    * message handler given to the constructor.
    */
   public final Object tempPoints2;
   /**
    * Shape role: a scratch path for the current edge. Media role: the current ShuffleOrder,
    * replaced on every non-empty insertion and handed to each snapshot.
    */
   public Object cornerPath;
   /**
    * Shape role: the corner outline used by hasVisibleArea. Media role: the transfer listener
    * passed to prepareSource; the media constructor leaves it null.
    */
   public Object scratchPath;
   /**
    * Shape role: true from construction, and routes overlapping edges to the separate path. Media
    * role: false after construction, and while false, insertion and removal skip preparing and
    * releasing sources.
    */
   public boolean overlapEnabled;

   /**
    * Intersects path in place with the given corner's outline placed by its corner matrix, and
    * reports whether anything remains; the caller's path is modified, so buildPath passes only its
    * scratch edge path.
    */
   public boolean hasVisibleArea(Path path, int corner) {
      Path scratch = (Path) this.scratchPath;
      scratch.reset();
      ((OutlinePath[]) cornerPaths)[corner].applyTransform(((Matrix[]) cornerTransforms)[corner], scratch);
      RectF bounds = new RectF();
      path.computeBounds(bounds, true);
      scratch.computeBounds(bounds, true);
      path.op(scratch, Path.Op.INTERSECT);
      path.computeBounds(bounds, true);
      return !bounds.isEmpty() || bounds.width() > 1.0F && bounds.height() > 1.0F;
   }

   /**
    * Recomputes each holder's first period index as a running sum and wraps the list with the
    * current shuffle order. Example: holders with 2, 3 and 1 periods get the starts 0, 2 and 5. An
    * empty list yields Timeline.EMPTY.
    */
   public Timeline buildSnapshot() {
      ArrayList holders = (ArrayList) this.cornerTransforms;
      if (holders.isEmpty()) {
         return Timeline.EMPTY;
      }
      int currentUnionSize = 0;
      for (int i = 0; i < holders.size(); i++) {
         MediaSourceHolder holder = (MediaSourceHolder) holders.get(i);
         holder.refCount = currentUnionSize;
         currentUnionSize += holder.wrappedSource.timeline.timeline.getPeriodCount();
      }
      return new ConcatenatedTimeline(holders, (ShuffleOrder) cornerPath);
   }

   /**
    * Inserts holders one at a time starting at index, so each later item sees the earlier ones
    * already in the list. Example: with A (start 0, 2 periods) and B (start 2, 3 periods),
    * inserting C with 4 periods at 1 gives C the start 2 and moves B to 6. An empty list keeps the
    * old shuffle order and only rebuilds the snapshot.
    */
   public Timeline insertItems(int index, ArrayList items, ShuffleOrder shuffleOrder) {
      ArrayList holders = (ArrayList) this.cornerTransforms;
      if (!items.isEmpty()) {
         this.cornerPath = shuffleOrder;
         for (int i = index; i < items.size() + index; i++) {
            MediaSourceHolder holder = (MediaSourceHolder) items.get(i - index);
            // The new start continues from the holder now just before position i; the reset also
            // clears the released flag and old attachments, so a reused holder starts fresh.
            if (i > 0) {
               MediaSourceHolder previous = (MediaSourceHolder) holders.get(i - 1);
               PlaceholderTimeline previousTimeline = previous.wrappedSource.timeline;
               int previousStart = previous.refCount;
               holder.refCount = previousTimeline.timeline.getPeriodCount() + previousStart;
               holder.released = false;
               holder.attachments.clear();
            } else {
               holder.refCount = 0;
               holder.released = false;
               holder.attachments.clear();
            }

            // Shift the start of every following holder by the size of the inserted one.
            int size = holder.wrappedSource.timeline.timeline.getPeriodCount();
            for (int j = i; j < holders.size(); j++) {
               ((MediaSourceHolder) holders.get(j)).refCount += size;
            }

            // The holder is added only after the shift loop, so that loop moves only the holders
            // that end up after it.
            holders.add(i, holder);
            ((HashMap) tempPoint).put(holder.lock, holder);
            // With no media period created yet, the holder stays enabled and is tracked for later
            // disabling; otherwise it is disabled right after preparation.
            if (overlapEnabled) {
               attachItem(holder);
               if (((IdentityHashMap) this.edgeTransforms).isEmpty()) {
                  ((HashSet) edgeScratch).add(holder);
               } else {
                  SessionConfigHolder entry = (SessionConfigHolder) ((HashMap) overlapPath).get(holder);
                  if (entry != null) {
                     entry.primary.disable(entry.secondary);
                  }
               }
            }
         }
      }
      return buildSnapshot();
   }

   /**
    * Removes from toIndex - 1 down to fromIndex so the remaining indices stay valid, and each
    * removal pulls later starts back by the removed holder's period count. Example: removing a
    * 3-period holder that starts at 2 moves a following start of 5 to 2. When fromIndex equals
    * toIndex nothing is removed.
    */
   public void removeRange(int fromIndex, int toIndex) {
      ArrayList holders = (ArrayList) this.cornerTransforms;
      for (int i = toIndex - 1; i >= fromIndex; i--) {
         MediaSourceHolder holder = (MediaSourceHolder) holders.remove(i);
         ((HashMap) tempPoint).remove(holder.lock);
         int delta = -holder.wrappedSource.timeline.timeline.getPeriodCount();
         for (int j = i; j < holders.size(); j++) {
            ((MediaSourceHolder) holders.get(j)).refCount += delta;
         }
         // The holder is marked released first, because releaseItem only tears down holders that
         // are both released and unattached.
         holder.released = true;
         if (overlapEnabled) {
            releaseItem(holder);
         }
      }
   }

   /**
    * Disables every tracked holder whose attachments are empty and stops tracking it, while
    * holders with attachments stay enabled; removal goes through the iterator to avoid a
    * ConcurrentModificationException.
    */
   public void removeIdleItems() {
      Iterator iterator = ((HashSet) edgeScratch).iterator();
      while (iterator.hasNext()) {
         MediaSourceHolder holder = (MediaSourceHolder) iterator.next();
         if (holder.attachments.isEmpty()) {
            SessionConfigHolder entry = (SessionConfigHolder) ((HashMap) overlapPath).get(holder);
            if (entry != null) {
               entry.primary.disable(entry.secondary);
            }
            iterator.remove();
         }
      }
   }

   /**
    * Looks up the period's holder, releases the period on that holder's source and drops its
    * attachment id. Idle holders are disabled only while other periods remain; finally the holder
    * is fully released if it was already removed from the list and now has no attachments.
    */
   public void removeItem(MediaPeriod mediaPeriod) {
      IdentityHashMap periods = (IdentityHashMap) this.edgeTransforms;
      MediaSourceHolder holder = (MediaSourceHolder) periods.remove(mediaPeriod);
      holder.wrappedSource.releasePeriod(mediaPeriod);
      holder.attachments.remove(((MaskingPeriod) mediaPeriod).id);
      if (!periods.isEmpty()) {
         removeIdleItems();
      }
      releaseItem(holder);
   }

   /**
    * Rebuilds path from scratch for bounds. cornerSizeOverrides, when non-null, replaces the
    * model's four corner sizes by index; listener, when non-null, receives a copy of each corner's
    * and edge's operations and matrix.
    */
   public void buildPath(ShapeModel shapeAppearanceModel, float[] cornerSizeOverrides, float interpolation, RectF bounds, TypedDelegate listener, Path path) {
      Matrix[] edgeMatrices = (Matrix[]) this.edgeTransforms;
      float[] points = (float[]) this.tempPoints;
      OutlinePath[] corners = (OutlinePath[]) this.cornerPaths;
      Matrix[] cornerMatrices = (Matrix[]) this.cornerTransforms;
      path.rewind();
      Path overlap = (Path) this.overlapPath;
      overlap.rewind();
      Path boundsRect = (Path) this.boundsPath;
      boundsRect.rewind();
      boundsRect.addRect(bounds, Path.Direction.CW);

      // Place every corner shape and compute where its following edge starts.
      int next;
      for (int index = 0; index < 4; index = next) {
         PointF point = (PointF) this.tempPoint;
         CornerSize cornerSize = cornerSizeOverrides == null
               ? index != 1
                     ? index != 2
                           ? index != 3 ? shapeAppearanceModel.topLeftSize : shapeAppearanceModel.bottomLeftSize
                           : shapeAppearanceModel.bottomRightSize
                     : shapeAppearanceModel.topRightSize
               : new FixedCornerSize(cornerSizeOverrides[index]);
         Processor treatment;
         if (index != 1) {
            if (index != 2) {
               if (index != 3) {
                  treatment = shapeAppearanceModel.topLeftCorner;
               } else {
                  treatment = shapeAppearanceModel.bottomLeftCorner;
               }
            } else {
               treatment = shapeAppearanceModel.bottomRightCorner;
            }
         } else {
            treatment = shapeAppearanceModel.topRightCorner;
         }
         OutlinePath corner = corners[index];
         treatment.applyCorner(corner, interpolation, cornerSize.getSize(bounds));
         next = index + 1;
         // Index 0 anchors at (right, top), 1 at (right, bottom), 2 at (left, bottom) and 3 at
         // (left, top); the rotation (index + 1) % 4 * 90 gives 90, 180, 270 and 0 degrees.
         float rotation = next % 4 * 90;
         cornerMatrices[index].reset();
         if (index != 1) {
            if (index != 2) {
               if (index != 3) {
                  point.set(bounds.right, bounds.top);
               } else {
                  point.set(bounds.left, bounds.top);
               }
            } else {
               point.set(bounds.left, bounds.bottom);
            }
         } else {
            point.set(bounds.right, bounds.bottom);
         }
         // Translating and then pre-rotating means each corner is rotated in its own coordinates
         // first and then moved to its anchor.
         cornerMatrices[index].setTranslate(point.x, point.y);
         cornerMatrices[index].preRotate(rotation);
         OutlinePath placedCorner = corners[index];
         points[0] = placedCorner.endX;
         points[1] = placedCorner.endY;
         cornerMatrices[index].mapPoints(points);
         edgeMatrices[index].reset();
         // The edge matrix starts at the corner's mapped end point with the same rotation, so the
         // following edge begins exactly where the corner stops.
         edgeMatrices[index].setTranslate(points[0], points[1]);
         edgeMatrices[index].preRotate(rotation);
      }

      // Append corners and edges; edges that overlap a corner are collected separately.
      for (int index = 0; index < 4; index = next) {
         OutlinePath corner = corners[index];
         points[0] = corner.startX;
         points[1] = corner.startY;
         cornerMatrices[index].mapPoints(points);
         // The first corner's start opens the figure; each later corner is joined to the previous
         // edge's end with a straight line.
         if (index == 0) {
            path.moveTo(points[0], points[1]);
         } else {
            path.lineTo(points[0], points[1]);
         }
         corners[index].applyTransform(cornerMatrices[index], path);
         if (listener != null) {
            OutlinePath cornerShape = corners[index];
            Matrix matrix = cornerMatrices[index];
            ShapeStateDrawable holder = (ShapeStateDrawable) listener.target;
            BitSet shadowFlags = holder.incompatibleShadowOps;
            shadowFlags.set(index, false);
            EdgeSnapshot[] cornerOperations = holder.cornerOperations;
            cornerShape.addLength(cornerShape.shadowAngle);
            // The matrix and the operations list are copied because the same matrices and outlines
            // are reset on the next build.
            Matrix matrixCopy = new Matrix(matrix);
            ArrayList operations = new ArrayList<>(cornerShape.operations);
            cornerOperations[index] = new EdgeSnapshotImpl(operations, matrixCopy);
         }
         Path edgePath = (Path) this.cornerPath;
         OutlinePath edge = (OutlinePath) this.edgeScratch;
         next = index + 1;
         int nextIndex = next % 4;
         OutlinePath currentCorner = corners[index];
         points[0] = currentCorner.endX;
         points[1] = currentCorner.endY;
         cornerMatrices[index].mapPoints(points);
         float[] nextPoints = (float[]) this.tempPoints2;
         OutlinePath nextCorner = corners[nextIndex];
         nextPoints[0] = nextCorner.startX;
         nextPoints[1] = nextCorner.startY;
         cornerMatrices[nextIndex].mapPoints(nextPoints);
         // The edge length is the gap from this corner's end to the next corner's start, shortened
         // by 0.001 and never negative; for example, points 50 apart give 49.999 and touching
         // points give 0.
         float edgeLength = Math.max((float) Math.hypot(points[0] - nextPoints[0], points[1] - nextPoints[1]) - 0.001F, 0.0F);
         OutlinePath cornerEnd = corners[index];
         points[0] = cornerEnd.endX;
         points[1] = cornerEnd.endY;
         cornerMatrices[index].mapPoints(points);
         // Edges 0 and 2 measure their end point's vertical distance to the bounds centre, and
         // edges 1 and 3 the horizontal distance.
         float centerDistance = index != 1 && index != 3 ? Math.abs(bounds.centerY() - points[1]) : Math.abs(bounds.centerX() - points[0]);
         // Each edge is built in its own frame from the origin and then placed by its edge matrix.
         edge.reset(0.0F, 0.0F, 270.0F, 0.0F);
         EdgeStyle edgeTreatment;
         if (index != 1) {
            if (index != 2) {
               if (index != 3) {
                  edgeTreatment = shapeAppearanceModel.topEdge;
               } else {
                  edgeTreatment = shapeAppearanceModel.leftEdge;
               }
            } else {
               edgeTreatment = shapeAppearanceModel.bottomEdge;
            }
         } else {
            edgeTreatment = shapeAppearanceModel.rightEdge;
         }
         edgeTreatment.computeEdge(edgeLength, centerDistance, interpolation, edge);
         edgePath.reset();
         edge.applyTransform(edgeMatrices[index], edgePath);
         // Straight edges, and edges that intersect either neighbouring corner, go into the
         // overlap path with their own moveTo; all other edges continue the main path. With
         // overlapEnabled false, every edge stays in the main path.
         if (overlapEnabled && (edgeTreatment.isStraightEdge() || hasVisibleArea(edgePath, index) || hasVisibleArea(edgePath, nextIndex))) {
            edgePath.op(edgePath, boundsRect, Path.Op.DIFFERENCE);
            points[0] = edge.startX;
            points[1] = edge.startY;
            edgeMatrices[index].mapPoints(points);
            overlap.moveTo(points[0], points[1]);
            edge.applyTransform(edgeMatrices[index], overlap);
         } else {
            edge.applyTransform(edgeMatrices[index], path);
         }
         if (listener != null) {
            Matrix matrix = edgeMatrices[index];
            ShapeStateDrawable holder = (ShapeStateDrawable) listener.target;
            // Edge bits sit at index + 4, after the four corner bits.
            holder.incompatibleShadowOps.set(index + 4, false);
            EdgeSnapshot[] edgeOperations = holder.edgeOperations;
            edge.addLength(edge.shadowAngle);
            Matrix matrixCopy = new Matrix(matrix);
            ArrayList operations = new ArrayList<>(edge.operations);
            edgeOperations[index] = new EdgeSnapshotImpl(operations, matrixCopy);
         }
      }

      path.close();
      overlap.close();
      // Overlapping edges are merged by a union, so they extend the outline without being joined
      // to it by lines.
      if (!overlap.isEmpty()) {
         path.op(overlap, Path.Op.UNION);
      }
   }

   /**
    * Tears down a holder only when it has been removed from the list and has no attached periods:
    * its source is released, both listeners are removed and it leaves the enabled set.
    */
   public void releaseItem(MediaSourceHolder holder) {
      if (holder.released && holder.attachments.isEmpty()) {
         SessionConfigHolder entry = (SessionConfigHolder) ((HashMap) overlapPath).remove(holder);
         LegacyStubOwner eventListener = entry.tertiary;
         MediaSourceBase source = entry.primary;
         source.releaseSource(entry.secondary);
         source.removeEventListener(eventListener);
         source.removeDrmEventListener(eventListener);
         ((HashSet) edgeScratch).remove(holder);
      }
   }

   /**
    * Stores the holder's entry before registering listeners and preparing the source, so later
    * disabling and releasing can find it. Event and DRM callbacks are delivered on handlers built
    * from LooperUtils.currentOrMainLooper().
    */
   public void attachItem(MediaSourceHolder holder) {
      MediaSourceBase mediaSourceBase = holder.wrappedSource;
      OwnerCallback ownerCallback = new OwnerCallback(this);
      LegacyStubOwner legacyStubOwner = new LegacyStubOwner(this, holder);
      ((HashMap) overlapPath).put(holder, new SessionConfigHolder(mediaSourceBase, ownerCallback, legacyStubOwner));
      Looper looper = LooperUtils.currentOrMainLooper();
      Handler handler = new Handler(looper, null);
      EventDispatcher eventDispatcher = mediaSourceBase.eventListeners;
      CopyOnWriteArrayList listeners = eventDispatcher.listeners;
      HandlerHolder entry = new HandlerHolder();
      entry.handler = handler;
      entry.listener = legacyStubOwner;
      listeners.add(entry);
      Looper drmLooper = LooperUtils.currentOrMainLooper();
      Handler drmHandler = new Handler(drmLooper, null);
      SessionConfig drmDispatcher = mediaSourceBase.drmEventListeners;
      CopyOnWriteArrayList drmListeners = drmDispatcher.listeners;
      DrmHolder drmEntry = new DrmHolder();
      drmEntry.handler = drmHandler;
      drmEntry.listener = legacyStubOwner;
      drmListeners.add(drmEntry);
      // Because prepareSource receives the owner callback, every refreshed timeline of this source
      // triggers a playlist update request.
      mediaSourceBase.prepareSource(ownerCallback, (TransferListener) this.scratchPath, (CodecKeys) cornerPaths);
   }

   /**
    * Media role: creates the empty list, maps and set and a fresh ShuffleOrder, while
    * overlapEnabled and scratchPath keep their default values.
    */
   public ShapePathBuilder(SourceInfoListener sourceInfoListener, EventDispatcher analytics, MessageHandler messageHandler, CodecKeys playerIdentity) {
      this.cornerPaths = playerIdentity;
      this.boundsPath = sourceInfoListener;
      this.cornerPath = new ShuffleOrder();
      this.edgeTransforms = new IdentityHashMap<>();
      this.tempPoint = new HashMap<>();
      this.cornerTransforms = new ArrayList<>();
      this.tempPoints = analytics;
      this.tempPoints2 = messageHandler;
      this.overlapPath = new HashMap<>();
      this.edgeScratch = new HashSet<>();
   }

   /**
    * Shape role: allocates the four outlines and both matrix sets once, and buildPath then only
    * resets them.
    */
   public ShapePathBuilder() {
      this.cornerPaths = new OutlinePath[4];
      this.cornerTransforms = new Matrix[4];
      this.edgeTransforms = new Matrix[4];
      this.tempPoint = new PointF();
      this.overlapPath = new Path();
      this.boundsPath = new Path();
      this.edgeScratch = new OutlinePath();
      this.tempPoints = new float[2];
      this.tempPoints2 = new float[2];
      this.cornerPath = new Path();
      this.scratchPath = new Path();
      this.overlapEnabled = true;

      for (int i = 0; i < 4; i++) {
         ((OutlinePath[]) this.cornerPaths)[i] = new OutlinePath();
         ((Matrix[]) this.cornerTransforms)[i] = new Matrix();
         ((Matrix[]) this.edgeTransforms)[i] = new Matrix();
      }
   }

   /**
    * Main-thread callers share one lazily created instance, and other threads get a new one on
    * each call, because buildPath writes the instance's scratch paths, matrices and buffers.
    */
   public static ShapePathBuilder getInstance() {
      if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
         return ShapePathBuilderHolder.INSTANCE;
      }
      return new ShapePathBuilder();
   }

   /** Told each new timeline of a source it prepared: asks the listener for a playlist update. */
   static final class OwnerCallback implements SourceCaller {
      public final ShapePathBuilder owner;

      OwnerCallback(ShapePathBuilder owner) {
         this.owner = owner;
      }

      @Override
      public void onSourceInfoRefreshed(MediaSourceBase source, Timeline timeline) {
         ((SourceInfoListener) owner.boundsPath).onPlaylistUpdateRequested();
      }
   }

   /** Holds the main thread's shared instance, made on first use. */
   static final class ShapePathBuilderHolder {
      static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
   }
}
