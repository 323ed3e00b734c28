/*
 * Coroutine body that loads one page through the repository's request control, passing the shared
 * items list together with the page index, size and mode. invoke builds a fresh instance bound to
 * the given continuation and starts it with Unit. create copies every field and ignores the scope
 * value, and the load result is returned as is.
 */
package unnamed;

import java.util.ArrayList;

public final class LoadItemsCoroutine extends SuspendLambdaBase implements Function2 {
    public final int pageIndex;
    public final int pageSize;
    public final int pageMode;
    public final ItemsRepository repository;
    public final ArrayList items;

    public LoadItemsCoroutine(ItemsRepository repository, Continuation completion, ArrayList items, int pageIndex, int pageSize, int pageMode) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, completion);
        this.repository = repository;
        this.items = items;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.pageMode = pageMode;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.unwrapOrThrow($result);
        CameraRequestControl repo = ItemsRepository.getRequestControl(this.repository);
        int pageSize = this.pageSize;
        int pageMode = this.pageMode;
        return repo.load(this.items, this.pageIndex, pageSize, pageMode);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        int pageSize = this.pageSize;
        int pageMode = this.pageMode;
        return new LoadItemsCoroutine(this.repository, completion, this.items, this.pageIndex, pageSize, pageMode);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return ((LoadItemsCoroutine) create(continuation, coroutineScope)).invokeSuspend(KotlinUnit.INSTANCE);
    }
}
