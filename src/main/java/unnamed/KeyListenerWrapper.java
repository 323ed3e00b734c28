/*
 * Wraps a KeyListener and forwards every call unchanged, except onKeyDown, which first lets
 * KeyUtils.handleDelete try the two delete keys.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class KeyListenerWrapper implements KeyListener {
   public final KeyListener delegate;

   public KeyListenerWrapper(KeyListener delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void clearMetaKeyState(View view, Editable content, int states) {
      this.delegate.clearMetaKeyState(view, content, states);
   }

   @Override
   public final int getInputType() {
      return this.delegate.getInputType();
   }

   @Override
   public final boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
      // 67 is KEYCODE_DEL (backspace) and 112 is KEYCODE_FORWARD_DEL. handleDelete gets false for
      // the first and true for the second.
      switch (keyCode) {
         case 67:
            if (KeyUtils.handleDelete(content, event, false)) {
               // When the delete is handled, the meta state is adjusted and true is returned
               // without calling the delegate.
               MetaKeyKeyListener.adjustMetaAfterKeypress(content);
               return true;
            }
            break;
         case 112:
            if (KeyUtils.handleDelete(content, event, true)) {
               MetaKeyKeyListener.adjustMetaAfterKeypress(content);
               return true;
            }
      }

      // Other keys, and delete presses that handleDelete declines, go to the delegate unchanged.
      return this.delegate.onKeyDown(view, content, keyCode, event);
   }

   @Override
   public final boolean onKeyOther(View view, Editable content, KeyEvent event) {
      return this.delegate.onKeyOther(view, content, event);
   }

   @Override
   public final boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
      return this.delegate.onKeyUp(view, content, keyCode, event);
   }
}
