/*
 * Runs one of four chat or tracker jobs, picked by mode, with the chat id and flag given at
 * construction. Modes 0 and 1 call ChatApi for JSON and turn it into a result. Any missing
 * response or parse failure becomes a fixed fallback, and the result is handed to
 * ChatApi.postToMain with the target. Modes 2 and 3 only forward chatId and pinned to a tracker
 * reached through the target.
 */
package unnamed;

import org.json.JSONObject;

public final class ChatPinRunnable implements Runnable {

  /**
   * Picks the branch in run: 0 pins, 1 loads the thread, 2 reports to the session tracker, and any
   * other value reaches the default branch.
   */
  public final int mode;
  public final long chatId;
  /**
   * In mode 0 this is the value sent, in mode 1 it adds the preview query, and in modes 2 and 3 it
   * is passed through as is.
   */
  public final boolean pinned;
  /**
   * Cast in run to the type its mode expects, so a target of another type makes run throw
   * ClassCastException.
   */
  public final Object target;

  public ChatPinRunnable(long chatId, boolean pinned, ResultCallback9 callback, int i) {
    mode = i;
    this.chatId = chatId;
    this.pinned = pinned;
    target = callback;
  }

  public ChatPinRunnable(Object handler, long chatId, boolean pinned, int i) {
      mode = i;
    target = handler;
    this.chatId = chatId;
    this.pinned = pinned;
  }

  @Override
  public final void run() {
    switch (mode) {
          case 0:
              ChatActionCallback callback = (ChatActionCallback) target;
              ChatStartResult startResult;
              ChatApi api1 = ChatApi.INSTANCE;
              // The body is a plain form pair, so pinned true sends "pinned=true"; the path is
              // joined from chatId and the two segments by Registry.concat.
              JSONObject json = ChatApi.postJson(
                  Registry.concat(chatId, "/meetup/chat/", "/pin"),
                  "pinned=" + (pinned ? "true" : "false"));
              // Used unchanged when postJson returns null.
              startResult = ChatStartResult.EMPTY;
              if (json != null) {
                  Object parsed;
                  try {
                      boolean ok = json.optBoolean("ok", false);
                      String error = JsonStrings.optStringOrNull("error", json);
                      // A missing or JSON-null id becomes a null Long rather than 0.
                      Long convId = json.has("conversationId") && !json.isNull("conversationId")
                              ? json.optLong("conversationId") : null;
                      Long msgId = json.has("messageId") && !json.isNull("messageId")
                              ? json.optLong("messageId") : null;
                      parsed = new ChatStartResult(convId, msgId, error, ok);
                  } catch (Throwable error) {
                      parsed = new Failure(error);
                  }
                  // Any exception while reading fields is turned into EMPTY, so the callback never
                  // gets a Failure.
                  if (parsed instanceof Failure) {
                      parsed = null;
                  }
                  startResult = (ChatStartResult) parsed;
                  if (startResult == null) {
                      startResult = ChatStartResult.EMPTY;
                  }
              }
              ChatApi.postToMain(callback, startResult);
              break;
          case 1:
              ChatThreadAction action = (ChatThreadAction) target;
              ChatThreadResult threadResult;
              ChatApi api2 = ChatApi.INSTANCE;
              // For example chatId 42 with pinned true requests "/meetup/chat/42/api?preview=1".
              JSONObject json2 = ChatApi.getJsonWithLog("/meetup/chat/" + chatId
                  + "/api" + (pinned ? "?preview=1" : ""));
              ChatThreadResult fallback2 = ChatThreadResult.NETWORK_ERROR;
              if (json2 != null) {
                  Object parsed;
                  try {
                      parsed = ChatThreadParser.parse(json2);
                  } catch (Throwable error) {
                      parsed = new Failure(error);
                  }
                  // Parser exceptions collapse to NETWORK_ERROR, the same value used for a null
                  // response.
                  if (parsed instanceof Failure) {
                      parsed = null;
                  }
                  threadResult = (ChatThreadResult) parsed;
                  if (threadResult == null) {
                      threadResult = ChatThreadResult.NETWORK_ERROR;
                  }
              } else {
                  threadResult = fallback2;
              }
              ChatApi.postToMain(action, threadResult);
              break;
          case 2:
              ((SessionState) ((SessionHandler) target).state).tracker.report(chatId, pinned);
              break;
          default:
              ((PlaybackHolder) ((BufferPool) target).holder).positionTracker.update(chatId, pinned);
              break;
      }
  }
}
