/*
 * Base for activity result contracts on plain Objects. It routes the framework's
 * parseResult(resultCode, intent) to a subclass method that takes the intent first, and it offers
 * no synchronous result. It also holds a helper that splits a byte buffer into three pieces at 00
 * 00 00 01 start codes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public abstract class IntentResultContract extends androidx.activity.result.contract.ActivityResultContract<Object, Object> {
    // Cuts the buffer at the second and last 00 00 00 01 start codes;
    // returns an empty list if fewer than three are found.
    public static ArrayList splitNalUnits(ByteBuffer byteBuffer) {
        ArrayList arrayList = new ArrayList();
        int size = byteBuffer.remaining();
        byte[] dataArr = new byte[size];
        byteBuffer.get(dataArr, 0, size);
        // rewind resets the position to 0, not to where it stood before the copy.
        byteBuffer.rewind();
        int idx1 = -1;
        int idx2 = -1;
        int idx3 = -1;
        int zeroCount = 0;
        for (int i = 0; i < size; i++) {
            // A start code is a 1 preceded by a run of exactly three zero bytes; the stored index
            // is that of its first zero.
            if (zeroCount == 3 && dataArr[i] == 1) {
                if (idx1 == -1) {
                    idx1 = i - 3;
                } else if (idx2 == -1) {
                    idx2 = i - 3;
                } else {
                    // idx3 is overwritten by every later start code, so it ends at the last one.
                    idx3 = i - 3;
                }
            }
            if (dataArr[i] == 0) {
                zeroCount++;
            } else {
                zeroCount = 0;
            }
        }
        if (!(idx1 == -1 || idx2 == -1 || idx3 == -1)) {
            // With start codes at 0, 20 and 30 in 50 bytes, the pieces are 20, 10 and 20 bytes
            // long; any bytes before the second code go to the first piece.
            byte[] nal1 = new byte[idx2];
            byte[] nal2 = new byte[idx3 - idx2];
            byte[] nal3 = new byte[size - idx3];
            for (int i2 = 0; i2 < size; i2++) {
                if (i2 < idx2) {
                    nal1[i2] = dataArr[i2];
                } else if (i2 < idx3) {
                    nal2[i2 - idx2] = dataArr[i2];
                } else {
                    nal3[i2 - idx3] = dataArr[i2];
                }
            }
            arrayList.add(ByteBuffer.wrap(nal1));
            arrayList.add(ByteBuffer.wrap(nal2));
            arrayList.add(ByteBuffer.wrap(nal3));
        }
        return arrayList;
    }

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return parseResult(intent, resultCode);
    }

    public SynchronousResult getSynchronousResult(Context context, Object input) {
        // null means no synchronous result, so the contract's intent is launched.
        return null;
    }
}
