/*
 * Dialog click listener that records the index of the clicked item in a shared IntHolder. Either
 * value of index stores the same thing. Index 0 also reads ChatThreadActivity's static DATE_FORMAT
 * before storing.
 */
package unnamed;

import android.content.DialogInterface;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.text.SimpleDateFormat;

public final class IndexClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final IntHolder holder;

    public IndexClickListener(IntHolder intHolder, int i) {
        this.index = i;
        this.holder = intHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            default:
                // The second onClick argument, the clicked position, is stored as is, overwriting
                // any earlier choice.
                this.holder.value = i;
                return;
            case 0:
                SimpleDateFormat simpleDateFormat = ChatThreadActivity.DATE_FORMAT;
                this.holder.value = i;
                return;
        }
    }
}
