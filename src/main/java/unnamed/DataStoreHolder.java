/*
 * Gives each holder a preferences store named by a file name, created lazily under the delegate's
 * lock from a serializer, migrations, a corruption handler and a scope of the IO dispatcher plus a
 * supervisor job. update wraps a block, together with this holder, in a coroutine task and waits
 * for it with runBlocking, so it blocks the calling thread until the task completes.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DataStoreHolder {
   /**
    * This is the property reference for dataStore, built once in the static block.
    */
   public static final kotlin.reflect.KProperty[] PROPERTY_DELEGATES;
   public final StoreWrapper dataStore;
   public final ThreadLocal localSession;
   public final String fileName;

   static {
      kotlin.jvm.internal.PropertyReference1Impl reference = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.CallableReference.NO_RECEIVER, DataStoreHolder.class, "dataStore",
            "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
      PROPERTY_DELEGATES = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.property1(reference)};
   }

   public DataStoreHolder(Context context, String fileName) {
      this.fileName = fileName;
      this.localSession = new ThreadLocal<>();
      MultiActionCallback produceMigrations = new MultiActionCallback(15, this);
      IoDispatcher io = IoDispatcher.INSTANCE;
      SupervisorHandle job = JobFactory.supervisor();
      // A supervisor job means a failing child task does not cancel the whole scope.
      DispatchContext scope = new DispatchContext(io.plus(job));
      DataStoreDelegate delegate = new DataStoreDelegate(fileName, produceMigrations, scope);
      PROPERTY_DELEGATES[0].getClass();
      StoreWrapper store = (StoreWrapper)delegate.instance;
      // the store is created once under the delegate's lock
      if (store == null) {
         synchronized (delegate.lock) {
            // The second check inside the lock means that a store created by another thread
            // between the first check and taking the lock is reused, not replaced.
            if ((StoreWrapper)delegate.instance == null) {
               Context applicationContext = context.getApplicationContext();
               // The migrations come from the callback, evaluated with the application context and
               // not with the context passed in.
               List migrations = (List)produceMigrations.invoke(applicationContext);
               FileProducer producer = new FileProducer(applicationContext, delegate, 0);
               FileStorage storage = new FileStorage(PrefsSerializer.INSTANCE, new FileSupplier(2, producer));
               CorruptionHandler handler = new CorruptionHandler(15);
               List migrationList = ListUtils.listOf(new CoroutineBlock(migrations, null, 8));
               StoreImpl impl = new StoreImpl(storage, migrationList, handler, scope);
               // The store ends up wrapped twice, both wrappers with kind 3, and dataStore holds
               // the outer one.
               StoreWrapper inner = new StoreWrapper(3, impl);
               delegate.instance = new StoreWrapper(3, inner);
            }
            store = (StoreWrapper)delegate.instance;
         }
      }
      this.dataStore = store;
   }

   public final void update(ResultCallback9 block) {
      CoroutineBlock task = new CoroutineBlock(this, block, null, 13);
      // runBlocking parks the calling thread until the task finishes.
      PreferencesSnapshot result = (PreferencesSnapshot)AsyncRunner2.runBlocking(EmptyContext.INSTANCE, task);
   }
}
