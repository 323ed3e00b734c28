/*
 * Accessibility support for RecyclerView items, looked up per host view in a WeakHashMap. When no
 * per-view delegate is found, each method falls back to the superclass or to the platform
 * View.AccessibilityDelegate held in field a. The node-info and action methods first check the
 * recycler view: O() must return false and a layout manager must be set before the layout manager
 * or the per-view delegate is consulted.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

/**
 * Accessibility delegate for RecyclerView items; forwards each call to the delegate
 * registered for the view, if any.
 */
public final class RecyclerItemAccessibilityDelegate extends x3 {

  public final RecyclerHolder recyclerHolder;
  /**
   * Weak keys let an entry drop out once its view is no longer referenced anywhere else.
   */
  public final WeakHashMap delegates = new WeakHashMap();

  public RecyclerItemAccessibilityDelegate(RecyclerHolder recyclerHolder) {
    this.recyclerHolder = recyclerHolder;
  }

  @Override
  public final boolean a(View host, AccessibilityEvent event) {
    x3 delegate = (x3) delegates.get(host);
    if (delegate != null) {
      return delegate.a(host, event);
    }
    // Without a registered delegate, event population goes straight to the platform delegate.
    return a.dispatchPopulateAccessibilityEvent(host, event);
  }

  @Override
  public final nz2 b(View host) {
    x3 delegate = (x3) delegates.get(host);
    if (delegate != null) {
      return delegate.b(host);
    }
    return super.b(host);
  }

  @Override
  public final void c(View host, AccessibilityEvent event) {
    x3 delegate = (x3) delegates.get(host);
    if (delegate != null) {
      delegate.c(host, event);
    } else {
      super.c(host, event);
    }
  }

  @Override
  public final void d(View host, l4 info) {
    // The platform AccessibilityNodeInfo is taken from info up front for the fallback calls.
    AccessibilityNodeInfo platformNodeInfo = info.a;
    RecyclerView hostRecyclerView = recyclerHolder.recyclerView;
    RecyclerView recyclerView = this.recyclerHolder.recyclerView;
    View.AccessibilityDelegate originalDelegate = this.a;
    if (!hostRecyclerView.O()
        && recyclerView.getLayoutManager() != null) {
      // The layout manager fills info first. A per-view delegate, if there is one, then takes over
      // from the platform delegate.
      recyclerView.getLayoutManager().Y(host, info);
      x3 delegate = (x3) delegates.get(host);
      if (delegate != null) {
        delegate.d(host, info);
        return;
      }
      originalDelegate.onInitializeAccessibilityNodeInfo(host, platformNodeInfo);
    } else {
      // When O() returns true or no layout manager is set, only the platform delegate runs.
      originalDelegate.onInitializeAccessibilityNodeInfo(host, platformNodeInfo);
    }
  }

  @Override
  public final void e(View host, AccessibilityEvent event) {
    x3 delegate = (x3) delegates.get(host);
    if (delegate != null) {
      delegate.e(host, event);
    } else {
      super.e(host, event);
    }
  }

  @Override
  public final boolean f(
      ViewGroup host,
      View child,
      AccessibilityEvent event) {
    x3 delegate = (x3) delegates.get(host);
    if (delegate != null) {
      return delegate.f(host, child, event);
    }
    return a.onRequestSendAccessibilityEvent(host, child, event);
  }

  @Override
  public final boolean g(
      View host,
      int action,
      Bundle args) {
    RecyclerView hostRecyclerView = recyclerHolder.recyclerView;
    RecyclerView recyclerView = this.recyclerHolder.recyclerView;
    if (!hostRecyclerView.O()
        && recyclerView.getLayoutManager() != null) {
      // A per-view delegate takes precedence, and the superclass is tried only when none is
      // registered. Either one returning true ends the call.
      x3 delegate = (x3) delegates.get(host);
      if (delegate != null) {
        if (delegate.g(host, action, args)) {
          return true;
        }
      } else if (super.g(host, action, args)) {
        return true;
      }

      ItemInfo itemInfo = recyclerView.getLayoutManager().b.o0;
      return false;
    }
    // Outside that state, the action goes straight to the superclass.
    return super.g(host, action, args);
  }

  @Override
  public final void h(View host, int eventType) {
    x3 delegate = (x3) delegates.get(host);
    if (delegate != null) {
      delegate.h(host, eventType);
    } else {
      super.h(host, eventType);
    }
  }

  @Override
  public final void i(View host, AccessibilityEvent event) {
    x3 delegate = (x3) delegates.get(host);
    if (delegate != null) {
      delegate.i(host, event);
    } else {
      super.i(host, event);
    }
  }
}
