/*
 * Runs one of five jobs, chosen by taskType, each reading its inputs from four untyped argument
 * slots and an int position. The jobs are: inserting a batch of media items once every bitmap load
 * has been counted, checking and running a legacy media session command, dispatching a player
 * state to a handler, calling ChatApi.fetchLive, and posting a comment. All jobs run inside one
 * try block whose Throwables are rethrown unchecked. The five-argument constructor always selects
 * the comment job.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class MultiTaskRunnable implements Runnable {
    public final int taskType;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final int position;

    public MultiTaskRunnable(String type, int position, String body, Long parentId, ApiCallback callback) {
        this.taskType = 4;
        this.firstArg = type;
        this.position = position;
        this.secondArg = body;
        this.thirdArg = parentId;
        this.fourthArg = callback;
    }

    @Override
    public final void run() {
        try {
            switch (this.taskType) {
                case 0:
                    AtomicInteger atomicInteger = (AtomicInteger) this.secondArg;
                    List list = (List) this.thirdArg;
                    ArrayList list2 = (ArrayList) this.fourthArg;
                    // Each run increments the shared counter, and only the run that brings it to
                    // the list size inserts, so the items go in once, after every run for the
                    // batch.
                    if (atomicInteger.incrementAndGet() == list.size()) {
                        for (int i = 0; i < list2.size(); i++) {
                            ListenableFuture loadResult = (ListenableFuture) list2.get(i);
                            Bitmap bitmap = null;
                            // A null future, or one that was cancelled or failed, leaves the
                            // bitmap null; the item is still inserted at position + i, so the
                            // batch keeps its order.
                            if (loadResult != null) {
                                try {
                                    bitmap = (Bitmap) FutureUtils.getUninterruptibly(loadResult);
                                } catch (CancellationException | ExecutionException e) {
                                    LogUtil.debug("MCImplLegacy", "Failed to get bitmap", e);
                                }
                            }
                            ((BitmapSink) this.firstArg).queue.insert(MediaItemFactory.create((MediaEntry) list.get(i), bitmap), this.position + i);
                        }
                        return;
                    }
                    return;
                case 1:
                    SessionStubImpl mediaSessionImpl = (SessionStubImpl) this.firstArg;
                    SessionCommandSpec sessionCommand = (SessionCommandSpec) this.secondArg;
                    ControllerInfo controllerLegacyCbForBroadcast2 = (ControllerInfo) this.thirdArg;
                    ControllerTask resultReceiver2 = (ControllerTask) this.fourthArg;
                    // A released session drops the command silently. An inactive session logs the
                    // command, naming the custom action or, when there is no session command, the
                    // position as the player command code, and then drops it.
                    if (!mediaSessionImpl.lifecycle.isReleased()) {
                        boolean z = true;
                        if (!((SessionHolder) mediaSessionImpl.stubHolder.value).sessionCompat.isActive()) {
                            z = false;
                        }
                        if (!z) {
                            LogUtil.warn("MediaSessionLegacyStub",
                                    new StringBuilder("Ignore incoming session command before initialization. command=")
                                    .append(sessionCommand == null ? (Object) Integer.valueOf(this.position) : (Object) sessionCommand.customAction)
                                    .append(", pid=").append(controllerLegacyCbForBroadcast2.remoteUser.pid).toString());
                            return;
                        }
                        ControllerInfo controller = mediaSessionImpl.resolveController(controllerLegacyCbForBroadcast2);
                        // With a session command, the controller must hold it; otherwise position
                        // is checked as a player command. A controller without permission is
                        // ignored without a log, and a RemoteException from the task is only
                        // logged.
                        if (sessionCommand != null ? mediaSessionImpl.connectedControllers.hasSessionCommand(controller, sessionCommand) : mediaSessionImpl.connectedControllers.hasPlayerCommand(controller, this.position)) {
                            try {
                                resultReceiver2.run(controller);
                                return;
                            } catch (RemoteException e2) {
                                LogUtil.error("MediaSessionLegacyStub", "Exception in " + controller, e2);
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                case 2:
                    Pair<Integer, PlayerState> pair = (Pair) this.secondArg;
                    SessionArgs sessionArgs2 = (SessionArgs) this.thirdArg;
                    ((PlayerHandler) ((LegacyStubOwner) this.firstArg).stub.handler).dispatch(pair.first, pair.second, sessionArgs2, (ClientLink) this.fourthArg, this.position);
                    return;
                case 3:
                    String str = (String) this.firstArg;
                    SheetViews controllerTempFlags3 = (SheetViews) this.secondArg;
                    IntHolder post = (IntHolder) this.thirdArg;
                    ItemAdapter descriptor2 = (ItemAdapter) this.fourthArg;
                    ChatApi chatRepository = ChatApi.INSTANCE;
                    // The string goes to ChatApi.fetchLive together with a PostCommentTask built
                    // from the other slots and position.
                    ChatApi.fetchLive(str, new PostCommentTask(controllerTempFlags3, this.position, post, descriptor2));
                    return;
                default:
                    String str2 = (String) this.firstArg;
                    String str3 = (String) this.secondArg;
                    Long valueOf = (Long) this.thirdArg;
                    ApiCallback callback = (ApiCallback) this.fourthArg;
                    int i2 = this.position;
                    // The request body carries type, position as id, and body; parentId is added
                    // only when it is non-null, so a null parent leaves the key out.
                    JSONObject put = new JSONObject().put("type", str2).put("id", i2).put("body", str3);
                    if (valueOf != null) {
                        put.put("parentId", valueOf.longValue());
                    }
                    ExecutorService executorService = ApiClient.EXECUTOR;
                    JSONObject postJson = ApiClient.postJson("/meetup/posts/comments", put);
                    // A null response counts as not ok.
                    boolean opt4 = postJson == null ? false : postJson.optBoolean("ok");
                    CommentItem comment = null;
                    // On success the comment is parsed from the comment object. A missing object
                    // or a parse failure leaves it null, so an ok reply can deliver both a null
                    // comment and a null error.
                    if (opt4 && postJson != null) {
                        JSONObject optJSONObject = postJson.optJSONObject("comment");
                        if (optJSONObject != null) {
                            Object fromJson;
                            try {
                                fromJson = CommentParser.fromJson(optJSONObject);
                            } catch (Throwable e) {
                                fromJson = new Failure(e);
                            }
                            if (!(fromJson instanceof Failure)) {
                                comment = (CommentItem) fromJson;
                            }
                        }
                    }
                    String str4 = null;
                    // When the reply is not ok, the error text comes from the response's error
                    // field, falling back to a fixed message when the field is absent or the
                    // response is null.
                    if (!opt4) {
                        if (postJson != null) {
                            String optStringOrNull = JsonUtil.optStringOrNull("error", postJson);
                            str4 = optStringOrNull;
                            if (optStringOrNull == null) {
                                str4 = "Couldn't post that comment.";
                            }
                        } else {
                            str4 = "Couldn't post that comment.";
                        }
                    }
                    // The callback runs on the main handler rather than on this thread.
                    ApiClient.MAIN_HANDLER.post(new ResultPost(callback, comment, str4, 0));
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The slots fill firstArg to fourthArg in order; i is position and i2 is the job.
     */
    public MultiTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.taskType = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
        this.position = i;
    }

    public MultiTaskRunnable(Object obj, Object obj2, int i, Object obj3, Object obj4, int i2) {
        this.taskType = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.position = i;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
