/*
 * Holds several picker result callbacks in one class, with branch choosing the behaviour. Branch 0
 * sends a chosen GifItem to a background task, with a branch-3 handler to receive its answer.
 * Branches 1 and 2 pass a Sticker to onGifPicked. Branch 3 turns a GifResult into either a picked
 * sticker or a toast. Any other branch passes a String to onEmojiPicked.
 */
package unnamed;

import android.content.Context;

public final class GifResultHandler implements ResultCallback9 {
   public final int branch;
   public final EmojiGifStickerPanel picker;

   public GifResultHandler(EmojiGifStickerPanel picker, int branch) {
      this.branch = branch;
      this.picker = picker;
   }

   @Override
   public final Object invoke(Object value) {
      int branch = this.branch;
      KotlinUnit unit = KotlinUnit.INSTANCE;
      EmojiGifStickerPanel picker = this.picker;
      switch(branch) {
      case 0: {
         GifItem selection = (GifItem)value;
         GifResultHandler onResult = new GifResultHandler(picker, 3);
         LiveCallApi.EXECUTOR.execute(new RunnableTask(21, selection, onResult));
         return unit;
      }
      case 1: {
         Sticker sticker = (Sticker)value;
         picker.onGifPicked.invoke(sticker);
         return unit;
      }
      case 2: {
         Sticker sticker = (Sticker)value;
         picker.onGifPicked.invoke(sticker);
         return unit;
      }
      case 3: {
         GifResult result = (GifResult)value;
         Sticker sticker = result.sticker;
         // A sticker is delivered only when the result reports success and actually carries one.
         if (result.success && sticker != null) {
            picker.onGifPicked.invoke(sticker);
         } else {
            Context host = picker.context;
            String error = result.error;
            // Falls back to a fixed message when the result has no error text.
            BiometricLoginHelper.showToast(host, error == null ? "Couldn't add that GIF \u2014 try again." : error);
         }
         return unit;
      }
      default: {
         String text = (String)value;
         picker.onEmojiPicked.invoke(text);
         return unit;
      }
      }
   }
}
