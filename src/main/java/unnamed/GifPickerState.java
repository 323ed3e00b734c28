package unnamed;

import android.content.Context;

/** A GIF and sticker picker's host screen and where its picks go (a sticker, or typed text). */
public final class GifPickerState {
    public Context host;
    public ResultCallback9 onPicked;
    public ResultCallback9 onText;
}
