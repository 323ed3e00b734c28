/*
 * Base class whose two untyped fields mean different things depending on the constructor. With
 * count 3, both fields hold SparseIntArrays, and clearSpanCache clears cache. With a PopupHost,
 * host supplies the context for broadcast registration and cache holds the registered receiver.
 * With a Context, cache is that context and host lazily becomes a cache of menu item wrappers.
 * Each method casts the fields to the types its own mode sets, so a method works only on an
 * instance built by the matching constructor.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public abstract class ReceiverSpanHelper {
   public Object cache;
   public Object host;

   public ReceiverSpanHelper(int count) {
      switch(count) {
      case 3:
         this.cache = new SparseIntArray();
         this.host = new SparseIntArray();
         return;
      default:
         this.cache = Units.of(1);
         this.host = new EventList();
         return;
      }
   }

   public ReceiverSpanHelper(Context context) {
      this.cache = context;
   }

   public ReceiverSpanHelper(PopupHost popupHost) {
      this.host = popupHost;
   }

   public abstract IntentFilter getIntentFilter();

   public abstract int getSpanCount();

   public abstract int getSpanSize(int position);

   // Counts the rows filled before the item at position, plus one if it wraps onto a new row.
   public int getSpanGroupIndex(int position, int spanCount) {
      int size = this.getSpanSize(position);
      int rowSpan = 0;
      int group = 0;

      for(int index = 0; index < position; ++index) {
         int itemSize = this.getSpanSize(index);
         rowSpan += itemSize;
         if (rowSpan == spanCount) {
            ++group;
            rowSpan = 0;
         } else if (rowSpan > spanCount) {
            ++group;
            rowSpan = itemSize;
         }
      }

      // Take spanCount 3 and sizes 2, 2, 1. For position 2, the second item overflows the first
      // row, which leaves group 1 with rowSpan 2. Since 2 + 1 fits, the result is 1. Every call
      // rescans from position 0.
      return rowSpan + size > spanCount ? group + 1 : group;
   }

   // Returns the span offset at which the item at position starts within its row.
   public int getSpanIndex(int position, int spanCount) {
      int size = this.getSpanSize(position);
      if (size == spanCount) {
         return 0;
      } else {
         int rowSpan = 0;

         for(int index = 0; index < position; ++index) {
            int itemSize = this.getSpanSize(index);
            rowSpan += itemSize;
            if (rowSpan == spanCount) {
               rowSpan = 0;
            } else if (rowSpan > spanCount) {
               rowSpan = itemSize;
            }
         }

         // With the same sizes, position 2 starts at offset 2. Position 1 (size 2 after 2 already
         // used) does not fit, so it starts at 0 on a new row.
         if (size + rowSpan <= spanCount) {
            return rowSpan;
         }

         return 0;
      }
   }

   public void clearSpanCache() {
      ((SparseIntArray)this.cache).clear();
   }

   public abstract void invalidate();

   public void registerReceiver() {
      // Unregistering first leaves at most one receiver held in cache. It also clears cache, so a
      // new BroadcastListener is built on every call that registers.
      this.unregisterReceiver();
      IntentFilter filter = this.getIntentFilter();
      if (filter.countActions() != 0) {
         if ((BroadcastListener)this.cache == null) {
            this.cache = new BroadcastListener(0, this);
         }

         ((PopupHost)this.host).context.registerReceiver((BroadcastListener)this.cache, filter);
      }

   }

   public void unregisterReceiver() {
      BroadcastListener receiver = (BroadcastListener)this.cache;
      if (receiver != null) {
         // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
         // registered. That case is ignored, and cache is cleared anyway.
         try {
            ((PopupHost)this.host).context.unregisterReceiver(receiver);
         } catch (IllegalArgumentException ignored) {
         }

         this.cache = null;
      }

   }

   public MenuItem wrapMenuItem(MenuItem item) {
      // Each SupportMenuItem item gets one wrapper, which is cached by item so repeated calls return the same
      // wrapper. Other items are returned unchanged.
      if (item instanceof SupportMenuItem) {
         SupportMenuItem supportItem = (SupportMenuItem)item;
         if ((ConstructorCache)this.host == null) {
            this.host = new ConstructorCache(0);
         }

         MenuItem wrapped = (MenuItem)((ConstructorCache)this.host).get(supportItem);
         if (wrapped == null) {
            wrapped = new MenuItemWrapper((Context)this.cache, supportItem);
            ((ConstructorCache)this.host).put(supportItem, wrapped);
         }

         return wrapped;
      }

      return item;
   }
}
