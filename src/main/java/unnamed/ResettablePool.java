/*
 * A ScopedStore that owns an ObjectList buffer and empties it in onCleared.
 */
package unnamed;

public class ResettablePool extends ScopedStore {
    public static final InstanceFactory FACTORY = new InstanceFactory(1);
    public final ObjectList buffer = new ObjectList();

    @Override
    public final void onCleared() {
        ObjectList objectList = this.buffer;
        int i2 = objectList.size;
        Object[] objArr = objectList.items;
        // When the buffer is empty, the loop does nothing, and onCleared only resets size to 0.
        if (i2 <= 0) {
            for (int i = 0; i < i2; i++) {
                objArr[i] = null;
            }
            objectList.size = 0;
            return;
        }
        // When the buffer holds items, onCleared reads the first element's class and calls
        // ContextLoader.throwClassCast.
        objArr[0].getClass();
        ContextLoader.throwClassCast();
    }
}
