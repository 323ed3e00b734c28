/*
 * Runs one network request chosen by action and hands its outcome to callback by posting a task to
 * a main handler; callback is never invoked directly. id fills the request path or body. Block,
 * unblock, mute and unmute report a boolean that is false when no response arrives; like and
 * repost report a parsed state or null; comment deletion passes the raw response; loading replies
 * and loading a status item report parsed objects or null. If any step throws, run ends without
 * posting anything.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MeetupApiTask implements Runnable {
   /**
    * Selects the request: 0 block, 1 like, 2 unblock, 3 repost, 4 delete comment, 5 load replies,
    * 6 unmute, 7 mute, and any other value loads one status item.
    */
   public final int action;

   public final int id;

   public final ResultFunction callback;

   @Override
   public final void run() {
      try {
         int action = this.action;
         Object result = null;
         boolean isSuccess = false;
         ResultFunction callback = this.callback;
         int id = this.id;

         switch (action) {
            case 0: {
               MeetupApi api = MeetupApi.INSTANCE;
               JSONObject response = MeetupApi.postJson(StringHelpers.concatIntString("/meetup/block/", id), new JSONObject());
               // A null response counts as failure, because isSuccess is still false at this
               // point.
               boolean ok = response != null ? response.optBoolean("ok") : isSuccess;
               MeetupApi.mainHandler.post(new BooleanResultTask(callback, ok, 3));
               return;
            }
            case 1: {
               // The like targets a post by putting its id and the type "post" in the body, not in
               // the path.
               JSONObject body = new JSONObject().put("id", id).put("type", "post");
               MeetupApi api = MeetupApi.INSTANCE;
               JSONObject response = MeetupApi.postJson("/meetup/posts/like", body);
               if (response != null) {
                  Object parsed;
                  // Any throwable while building the state becomes a Failure, which is filtered
                  // out below, so the callback then receives null.
                  try {
                     parsed = new SignInState(response.optBoolean("liked"), response.optInt("count"));
                  } catch (Throwable e) {
                     parsed = new Failure(e);
                  }
                  if (!(parsed instanceof Failure)) {
                     result = parsed;
                  }
               }
               MeetupApi.postResultToMain(callback, result);
               return;
            }
            case 2: {
               MeetupApi api = MeetupApi.INSTANCE;
               JSONObject response = MeetupApi.postJson(IntText.wrap(id, "/meetup/block/", "/unblock"), new JSONObject());
               boolean ok = response != null ? response.optBoolean("ok") : isSuccess;
               MeetupApi.mainHandler.post(new BooleanResultTask(callback, ok, 2));
               return;
            }
            case 3: {
               MeetupApi api = MeetupApi.INSTANCE;
               JSONObject response = MeetupApi.postJson(IntText.wrap(id, "/meetup/posts/", "/repost"), new JSONObject());
               if (response != null) {
                  Object parsed;
                  try {
                     parsed = new RepostState(response.optBoolean("reposted"), response.optInt("count"));
                  } catch (Throwable e) {
                     parsed = new Failure(e);
                  }
                  if (!(parsed instanceof Failure)) {
                     result = parsed;
                  }
               }
               MeetupApi.postResultToMain(callback, result);
               return;
            }
            case 4: {
               ExecutorService executor = ApiClient.EXECUTOR;
               String endpoint = IntText.wrap(id, "/meetup/posts/comments/", "/delete");
               JSONObject response = ApiClient.postJson(endpoint, new JSONObject());
               // Unlike the other actions, the raw response, possibly null, is delivered without
               // checking "ok".
               ApiClient.MAIN_HANDLER.post(new ValueRunnable(callback, response, 1));
               return;
            }
            case 5: {
               ExecutorService executor = ApiClient.EXECUTOR;
               String endpoint = "/meetup/posts/comments/" + id + "/replies";
               JSONObject response = ApiClient.getJson(endpoint);
               // result has three outcomes: null when the request fails or "ok" is false, an empty
               // list when "comments" is missing, and otherwise one parsed comment for each array
               // element, in order.
               if (response != null && response.optBoolean("ok")) {
                  JSONArray replies = response.optJSONArray("comments");
                  if (replies != null) {
                     IntRange indices = MathUtils2.until(0, replies.length());
                     ArrayList items = new ArrayList<>(ListUtils.sizeHint(indices, 10));
                     result = items;
                     Iterator iterator = indices.iterator();
                     while (((IntRangeIterator) iterator).hasNext) {
                        // getJSONObject throws if an element is not an object, which ends run
                        // before anything is posted.
                        JSONObject reply = replies.getJSONObject(((IntRangeIterator) iterator).nextInt());
                        items.add(CommentParser.fromJson(reply));
                     }
                  } else {
                     result = EmptyList.INSTANCE;
                  }
               }

               ApiClient.MAIN_HANDLER.post(new ValueRunnable(callback, result, 6));
               return;
            }
            case 6: {
               StatusApi api = StatusApi.INSTANCE;
               // Mute and unmute send an empty form body through ProfileApi but reply on
               // StatusApi's main handler.
               JSONObject response = ProfileApi.postForm("/meetup/status/unmute/" + id, "");
               boolean ok = response != null ? response.optBoolean("ok") : isSuccess;
               StatusApi.MAIN_HANDLER.post(new BooleanResultTask(callback, ok, 5));
               return;
            }
            case 7: {
               StatusApi api = StatusApi.INSTANCE;
               JSONObject response = ProfileApi.postForm("/meetup/status/mute/" + id, "");
               boolean ok = response != null ? response.optBoolean("ok") : isSuccess;
               StatusApi.MAIN_HANDLER.post(new BooleanResultTask(callback, ok, 6));
               return;
            }
            default: {
               StatusApi api = StatusApi.INSTANCE;
               JSONObject response = ProfileApi.getJson("/meetup/status/item/" + id);
               if (response != null) {
                  // A group is built only when "ok" is true and both the "owner" and "item"
                  // objects exist; otherwise the callback receives null.
                  JSONObject root = response.optBoolean("ok") ? response : null;
                  if (root != null) {
                     JSONObject owner = root.optJSONObject("owner");
                     if (owner != null) {
                        JSONObject itemObj = root.optJSONObject("item");
                        if (itemObj != null) {
                           StatusItem item = JsonMediaUtil.parseStatus(itemObj);
                           // The group holds a one-element list with the parsed status; the null
                           // argument and the three false flags are fixed here. avatarPos is set
                           // afterwards because it is not a constructor argument.
                           StatusGroup group = new StatusGroup(owner.optInt("userId"), JsonStrings.optStringOrNull("handle", owner),
                                 JsonStrings.optStringOrNull("name", owner), JsonStrings.optStringOrNull("avatarUrl", owner),
                                 null, false, false, false, ListUtils.singletonList(item));
                           group.avatarPosition = JsonStrings.optStringOrNull("avatarPos", owner);
                           result = group;
                        }
                     }
                  }
               }

               StatusApi.MAIN_HANDLER.post(new ApiRequest(21, callback, result));
               return;
            }
         }
      } catch (Throwable thrown) {
         // The throwable is rethrown unchanged, so callers see the same exception type that the
         // request or parsing step raised.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked JSON exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public MeetupApiTask(int id, int action, ResultFunction callback) {
      this.action = action;
      this.id = id;
      this.callback = callback;
   }
}
