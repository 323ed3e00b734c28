/*
 * Handles the results and user actions of a chat room screen, with one integer type that selects
 * the behaviour. The one-argument invoke takes a value delivered to the room activity: a picked
 * sticker, a removed sticker index, a cached message list, a full room load, answers to mute,
 * leave, delete, report and invite requests, a tapped link, or text to insert at the cursor. The
 * no-argument invoke handles menu and attach-sheet entries. Some of these start requests whose
 * answers come back through new instances of this class with another type, for example 5 feeding 9
 * and 6 feeding 10. All state lives on the shared activity: its binding, adapter, sticker state,
 * mute flag and loaded flag.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatVideoPlayerActivity;
import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.profile.ProfileActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class RoomThreadCallback implements ResultCallback9, Action2 {
   /**
    * Selects the branch in both invoke methods, so one instance behaves the same way on every
    * call.
    */
   public final int type;
   public final RoomThreadActivity activity;

   public RoomThreadCallback(RoomThreadActivity activity, int type) {
       this.type = type;
       this.activity = activity;
   }

   @Override
   public final Object invoke(Object o) {
       // The bare getClass() calls in each case only force a NullPointerException when the
       // argument is null.
       final int type = this.type;
       // Starts as the hidden visibility and is switched to visible only by the mute-toggle case.
       int i = View.GONE;
       // The default selection end when the input field reports a negative end.
       int i2 = 0;
       final RoomThreadActivity activity = this.activity;
       KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
       switch (type) {
           case 0:
               Sticker sticker = (Sticker) o;
               SimpleDateFormat simpleDateFormat = RoomThreadActivity.timeFormat;
               sticker.getClass();
               // A picked sticker replaces any earlier sticker state, and both the sticker strip
               // and the header are redrawn to match.
               activity.stickerState = new StickerOrGif(sticker);
               activity.refreshStickers();
               activity.refreshHeader();
               return kotlinUnit;
           case 1:
               activity.flag = (Boolean) o;
               activity.refreshMuteState();
               return kotlinUnit;
           case 2:
               // Removes one sticker from the pending list. When the activity is not in the list
               // state, the empty state is shown instead.
               int intValue = ((Integer) o).intValue();
               StickerState state = activity.stickerState;
               StickerList stickerList = state instanceof StickerList ? (StickerList) state : null;
               if (stickerList == null) {
                   activity.showEmptyState();
               } else {
                   // The list is copied and a new StickerList is built from the copy, so the old
                   // state object is never changed.
                   ArrayList copyOf = ListUtils.toMutableList((Collection) stickerList.stickers);
                   // An out-of-range index removes nothing. For example, index 5 on a two-item
                   // list leaves both items, and the state is still rebuilt.
                   if (intValue >= 0 && intValue < copyOf.size()) {
                       copyOf.remove(intValue);
                   }
                   // If the last sticker is removed, the empty state is shown and the list state
                   // is not rebuilt.
                   if (copyOf.isEmpty()) {
                       activity.showEmptyState();
                   } else {
                       // The expanded flag is carried over to the new list unchanged.
                       boolean isAdding = stickerList.expanded;
                       activity.stickerState = new StickerList(copyOf, isAdding);
                       activity.refreshStickers();
                   }
               }
               return kotlinUnit;
           case 3:
               Uri it = (Uri) o;
               SimpleDateFormat simpleDateFormat2 = RoomThreadActivity.timeFormat;
               it.getClass();
               String url = it.toString();
               url.getClass();
               // The video is opened in the player activity, with the URI text passed as the
               // video_url extra.
               Intent intent = new Intent(activity, ChatVideoPlayerActivity.class).putExtra("video_url", url);
               intent.getClass();
               activity.startActivity(intent);
               return kotlinUnit;
           case 4:
               String it2 = (String) o;
               SimpleDateFormat simpleDateFormat3 = RoomThreadActivity.timeFormat;
               it2.getClass();
               Intent intent2 = new Intent(activity, ProfileActivity.class).putExtra("handle", it2);
               intent2.getClass();
               activity.startActivity(intent2);
               return kotlinUnit;
           case 5:
               String it3 = (String) o;
               SimpleDateFormat simpleDateFormat4 = RoomThreadActivity.timeFormat;
               it3.getClass();
               // "chat" only closes the screen. Any other target is first stored in the static
               // returnTarget, and the screen then closes.
               if (it3.equals("chat")) {
                   activity.finish();
               } else {
                   RoomThreadActivity.returnTarget = it3;
                   activity.finish();
               }
               return kotlinUnit;
           case 6:
               List list = (List) o;
               SimpleDateFormat simpleDateFormat5 = RoomThreadActivity.timeFormat;
               list.getClass();
               // Cached messages are shown only while the activity is alive, before the full room
               // load has set loaded, and only when there is at least one message. This keeps a
               // late cache answer from overwriting fresh data.
               if (!activity.isFinishing() && !activity.isDestroyed() && !activity.loaded && !list.isEmpty()) {
                   ActivityBinding activityBinding = activity.binding;
                   if (activityBinding == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                       throw null;
                   }
                   activityBinding.progressBar.setVisibility(View.GONE);
                   ActivityBinding activityBinding2 = activity.binding;
                   if (activityBinding2 == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                       throw null;
                   }
                   activityBinding2.emptyState.root.setVisibility(View.GONE);
                   final MessageListAdapter messageListAdapter = activity.adapter;
                   if (messageListAdapter == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("adapter");
                       throw null;
                   }
                   Iterable iterable = list;
                   ArrayList arrayList = new ArrayList(ListUtils.sizeHint(iterable, 10));
                   Iterator it4 = iterable.iterator();
                   while (it4.hasNext()) {
                       ChatMessage it5 = (ChatMessage) it4.next();
                       it5.getClass();
                       // Fields a ChatMessage does not carry (sender name and photo, sticker, reply) are
                       // filled with null or false until the room loads.
                       arrayList.add(new MessageItem(it5.id, it5.senderId, null, null, null, null, it5.body, it5.mediaUrl, it5.mediaType, null, null, null, it5.createdAt, it5.editedAt != null, false, null, null, null, null, 1032192));
                   }
                   // The adapter's list is replaced in place, then rows are rebuilt, then the view
                   // is refreshed. Refreshing before the rebuild would show stale rows.
                   ArrayList arrayList2 = messageListAdapter.confirmedMessages;
                   arrayList2.clear();
                   arrayList2.addAll(arrayList);
                   messageListAdapter.rebuildRows();
                   messageListAdapter.refresh();
                   ActivityBinding activityBinding3 = activity.binding;
                   if (activityBinding3 == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                       throw null;
                   }
                   // Posted to the list view, so the refresh runs on the UI thread after the
                   // current pass.
                   activityBinding3.recyclerView.post(new RoomThreadRefresher(activity, 3));
               }
               return kotlinUnit;
           case 7:
               RoomLoadResult roomLoadResult = (RoomLoadResult) o;
               SimpleDateFormat simpleDateFormat6 = RoomThreadActivity.timeFormat;
               roomLoadResult.getClass();
               List members = roomLoadResult.members;
               List messages = roomLoadResult.messages;
               RoomDetail roomDetail = roomLoadResult.room;
               // Set before the success check, so a cached list that arrives later is ignored even
               // when this load failed.
               activity.loaded = true;
               ActivityBinding activityBinding4 = activity.binding;
               if (activityBinding4 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               activityBinding4.progressBar.setVisibility(View.GONE);
               ActivityBinding activityBinding5 = activity.binding;
               if (activityBinding5 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               activityBinding5.emptyState.root.setVisibility(View.GONE);
               // A failed result or a missing room shows the server error, or a default message,
               // and closes the screen.
               if (!roomLoadResult.success || roomDetail == null) {
                   String str = roomLoadResult.error;
                   if (str == null) {
                       str = "Couldn't load this room.";
                   }
                   BiometricLoginHelper.showToast(activity, str);
                   activity.finish();
               } else {
                   String name = roomDetail.name;
                   String photoUrl = roomDetail.photoThumbUrl;
                   long myUserId = roomDetail.myUserId;
                   activity.roomDetail = roomDetail;
                   activity.members = members;
                   activity.myRole = roomDetail.myRole;
                   activity.muted = roomDetail.muted;
                   ActivityBinding activityBinding6 = activity.binding;
                   if (activityBinding6 == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                       throw null;
                   }
                   // The mute icon follows the server's mute flag.
                   activityBinding6.muteIcon.setVisibility(activity.muted ? View.VISIBLE : View.GONE);
                   // The user id is stored only when it is positive, and the cache and preferences
                   // are written only when the id differs from the cached one.
                   if (myUserId > 0) {
                       if (myUserId > 0) {
                           Long l = UserIdCache.userId;
                           if (l == null || myUserId != l.longValue()) {
                               UserIdCache.userId = Long.valueOf(myUserId);
                               activity.getApplicationContext().getSharedPreferences("room_self_prefs", 0).edit().putLong("my_user_id", myUserId).apply();
                           }
                       }
                       MessageListAdapter messageListAdapter2 = activity.adapter;
                       if (messageListAdapter2 == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("adapter");
                           throw null;
                       }
                       // The adapter receives the same positive user id in its lastReadTime field.
                       messageListAdapter2.lastReadTime = myUserId;
                   }
                   ActivityBinding activityBinding7 = activity.binding;
                   if (activityBinding7 == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                       throw null;
                   }
                   TextView textView = activityBinding7.titleView;
                   textView.setText(name);
                   ActivityBinding activityBinding8 = activity.binding;
                   if (activityBinding8 == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                       throw null;
                   }
                   // Plural suffix example: 1 gives "1 member", while 0 or 3 give "0 members" or
                   // "3 members".
                   activityBinding8.memberCount.setText(members.size() + " member" + (members.size() == 1 ? "" : "s"));
                   // Takes the first character of the name, upper-cased. An empty name gives "?"
                   // instead.
                   String initials = Strings.take(1, name).toUpperCase(Locale.ROOT);
                   initials.getClass();
                   if (initials.length() == 0) {
                       initials = "?";
                   }
                   // With a photo, the image view is shown and the initials are hidden. Without
                   // one, the initials are shown in its place.
                   if (photoUrl != null) {
                       ActivityBinding activityBinding9 = activity.binding;
                       if (activityBinding9 == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                       }
                       activityBinding9.avatarImage.setVisibility(View.VISIBLE);
                       ActivityBinding activityBinding10 = activity.binding;
                       if (activityBinding10 == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                       }
                       activityBinding10.avatarInitials.setVisibility(View.GONE);
                       ActivityBinding activityBinding11 = activity.binding;
                       if (activityBinding11 == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                       }
                       ImageView imageView = activityBinding11.avatarImage;
                       String absoluteUrl = (StringMatcher.startsWith(photoUrl, "http://", false) || StringMatcher.startsWith(photoUrl, "https://", false)) ? photoUrl : AppBackend.url().concat(photoUrl);
                       ImageLoader2 imageLoader = ImageLoaders.get(imageView.getContext());
                       ImageRequestBuilder builder = new ImageRequestBuilder(imageView.getContext());
                       builder.url = absoluteUrl;
                       ImageView target = imageView;
                       // The placeholder is shown until the image finishes loading.
                       builder.into(target).placeholder(R.drawable.bg_image_placeholder);
                       imageLoader.load(builder.build());
                   } else {
                       ActivityBinding activityBinding12 = activity.binding;
                       if (activityBinding12 == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                       }
                       activityBinding12.avatarImage.setVisibility(View.GONE);
                       ActivityBinding activityBinding13 = activity.binding;
                       if (activityBinding13 == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                       }
                       activityBinding13.avatarInitials.setVisibility(View.VISIBLE);
                       ActivityBinding activityBinding14 = activity.binding;
                       if (activityBinding14 == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                       }
                       activityBinding14.avatarInitials.setText(initials);
                   }
                   MessageListAdapter messageListAdapter3 = activity.adapter;
                   if (messageListAdapter3 == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("adapter");
                       throw null;
                   }
                   // Replaces the adapter contents with the server messages, in the same
                   // rebuild-then-refresh order as the cached path.
                   ArrayList arrayList3 = messageListAdapter3.confirmedMessages;
                   arrayList3.clear();
                   arrayList3.addAll(messages);
                   messageListAdapter3.rebuildRows();
                   messageListAdapter3.refresh();
                   activity.showMessages(messages);
                   ExecutorService executorService = ChatCache.executor;
                   long j = activity.roomId;
                   Iterable iterable2 = messages;
                   ArrayList arrayList4 = new ArrayList(ListUtils.sizeHint(iterable2, 10));
                   Iterator it6 = iterable2.iterator();
                   // Each MessageItem is converted back to a ChatMessage so the list can be
                   // written to the room's cache.
                   while (it6.hasNext()) {
                       arrayList4.add(MessageConverter.toChatMessage((MessageItem) it6.next()));
                   }
                   Context applicationContext = activity.getApplicationContext();
                   // The cache write runs on the cache executor, keyed by the room id, so it stays
                   // off the UI thread.
                   ChatCache.executor.execute(new BackgroundTask2(applicationContext, j, arrayList4, 3));
                   ActivityBinding activityBinding15 = activity.binding;
                   if (activityBinding15 == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                       throw null;
                   }
                   // Runs after the new rows are in place, as a separate refresher (type 4) from
                   // the cached path.
                   activityBinding15.recyclerView.post(new RoomThreadRefresher(activity, 4));
               }
               return kotlinUnit;
           case 8:
               StickerResult stickerResult = (StickerResult) o;
               SimpleDateFormat simpleDateFormat7 = RoomThreadActivity.timeFormat;
               stickerResult.getClass();
               // On success the activity is told the sticker was sent. On failure, the error or a
               // default message is shown.
               if (!stickerResult.success) {
                   String str2 = stickerResult.errorMessage;
                   if (str2 == null) {
                       str2 = "Couldn't send that sticker.";
                   }
                   BiometricLoginHelper.showToast(activity, str2);
               } else {
                   activity.onStickerSent(true);
               }
               return kotlinUnit;
           case 9:
               List media = (List) o;
               SimpleDateFormat simpleDateFormat8 = RoomThreadActivity.timeFormat;
               media.getClass();
               Iterable iterable3 = media;
               ArrayList arrayList5 = new ArrayList();
               Iterator it7 = iterable3.iterator();
               while (it7.hasNext()) {
                   // Entries with no URL are dropped and duplicates are removed, so "@ann, @ann"
                   // from the invite dialog sends one request.
                   String str3 = ((MediaRef) it7.next()).url;
                   if (str3 != null) {
                       arrayList5.add(str3);
                   }
               }
               List distinct = ListUtils.toList(ListUtils.distinct(arrayList5));
               // An empty list sends nothing.
               if (!distinct.isEmpty()) {
                   // The first holder starts at the number of distinct entries. Every callback
                   // gets the same two holders and list, so they share these values.
                   IntHolder intHolder = new IntHolder();
                   intHolder.value = distinct.size();
                   IntHolder intHolder2 = new IntHolder();
                   ArrayList arrayList6 = new ArrayList();
                   Iterator it8 = distinct.iterator();
                   while (it8.hasNext()) {
                       String mediaUrl = (String) it8.next();
                       RoomApi roomApi = RoomApi.INSTANCE;
                       RoomThreadActivity roomThreadActivity = this.activity;
                       long j2 = roomThreadActivity.roomId;
                       EditorActionCallback editorActionCallback = new EditorActionCallback(intHolder, intHolder2, arrayList6, mediaUrl, roomThreadActivity, 1);
                       mediaUrl.getClass();
                       // Each entry is sent as its own request on the network executor, tied to
                       // this room's id.
                       RoomApi.NETWORK_EXECUTOR.execute(new BackgroundTask2(8, j2, editorActionCallback, mediaUrl));
                   }
               }
               return kotlinUnit;
           case 10:
               ChatStartResult sendMediaResponse = (ChatStartResult) o;
               SimpleDateFormat simpleDateFormat9 = RoomThreadActivity.timeFormat;
               sendMediaResponse.getClass();
               // The answer is ignored once the activity is finishing or destroyed.
               if (!activity.isFinishing() && !activity.isDestroyed()) {
                   if (sendMediaResponse.success) {
                       boolean muted = activity.muted;
                       // On success the shown state flips. The old value decides the icon: unmuted
                       // before means muted now, so the icon becomes visible.
                       activity.muted = !muted;
                       ActivityBinding activityBinding16 = activity.binding;
                       if (activityBinding16 == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                       }
                       if (!muted) {
                           i = View.VISIBLE;
                       }
                       activityBinding16.muteIcon.setVisibility(i);
                       BiometricLoginHelper.showToast(activity, activity.muted ? "Room muted — you won't be notified." : "Room unmuted.");
                   } else {
                       String str4 = sendMediaResponse.error;
                       if (str4 == null) {
                           // On failure the flag is unchanged, so it picks the message. A muted
                           // room reports that unmuting failed.
                           str4 = activity.muted ? "Couldn't unmute this room. Please try again." : "Couldn't mute this room. Please try again.";
                       }
                       BiometricLoginHelper.showToast(activity, str4);
                   }
               }
               return kotlinUnit;
           case 11:
               ChatStartResult sendMediaResponse2 = (ChatStartResult) o;
               SimpleDateFormat simpleDateFormat10 = RoomThreadActivity.timeFormat;
               sendMediaResponse2.getClass();
               // A successful leave closes the screen. On failure the screen stays open and shows
               // the error.
               if (sendMediaResponse2.success) {
                   activity.finish();
               } else {
                   String str5 = sendMediaResponse2.error;
                   if (str5 == null) {
                       str5 = "Couldn't leave — try again.";
                   }
                   BiometricLoginHelper.showToast(activity, str5);
               }
               return kotlinUnit;
           case 12:
               ChatStartResult sendMediaResponse3 = (ChatStartResult) o;
               SimpleDateFormat simpleDateFormat11 = RoomThreadActivity.timeFormat;
               sendMediaResponse3.getClass();
               // Like the mute answer, this is ignored once the activity is finishing or
               // destroyed, and success passes the deletion on to the activity.
               if (!activity.isFinishing() && !activity.isDestroyed()) {
                   if (sendMediaResponse3.success) {
                       activity.onMessageDeleted();
                   } else {
                       String str6 = sendMediaResponse3.error;
                       if (str6 == null) {
                           str6 = "Couldn't delete — try again.";
                       }
                       BiometricLoginHelper.showToast(activity, str6);
                   }
               }
               return kotlinUnit;
           case 13:
               ChatStartResult sendMediaResponse4 = (ChatStartResult) o;
               SimpleDateFormat simpleDateFormat12 = RoomThreadActivity.timeFormat;
               sendMediaResponse4.getClass();
               if (!activity.isFinishing() && !activity.isDestroyed()) {
                   if (sendMediaResponse4.success) {
                       // A successful report is confirmed with a dialog that has one button, and
                       // the button has no action of its own.
                       new AlertDialog.Builder(activity, R.style.DranoTixDialogTheme).setTitle("Report submitted").setMessage("Our team will review it.").setPositiveButton("OK", (DialogInterface.OnClickListener) null).show();
                   } else {
                       String str7 = sendMediaResponse4.error;
                       if (str7 == null) {
                           str7 = "Couldn't submit that report.";
                       }
                       BiometricLoginHelper.showToast(activity, str7);
                   }
               }
               return kotlinUnit;
           // Every type not listed above inserts the given text at the cursor, replacing any
           // selection.
           default:
               String str8 = (String) o;
               SimpleDateFormat simpleDateFormat13 = RoomThreadActivity.timeFormat;
               str8.getClass();
               ActivityBinding activityBinding17 = activity.binding;
               if (activityBinding17 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               int selectionStart = activityBinding17.inputField.getSelectionStart();
               // A negative selection start is treated as 0, and a negative end keeps the preset
               // 0.
               if (selectionStart < 0) {
                   selectionStart = 0;
               }
               ActivityBinding activityBinding18 = activity.binding;
               if (activityBinding18 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               int selectionEnd = activityBinding18.inputField.getSelectionEnd();
               if (selectionEnd >= 0) {
                   i2 = selectionEnd;
               }
               ActivityBinding activityBinding19 = activity.binding;
               if (activityBinding19 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               Editable text = activityBinding19.inputField.getText();
               if (text != null) {
                   // min and max handle a backward selection. For example, start 5 and end 2
                   // replace the range from 2 to 5. With no selection, start equals end and the
                   // text is just inserted.
                   text.replace(Math.min(selectionStart, i2), Math.max(selectionStart, i2), str8);
               }
               return kotlinUnit;
       }
   }

   /**
    * The room menu and attach sheet entries (no value): 4 room info, 5 invite people, 6 mute or
    * unmute, 7 leave; 10 camera, 11 photo, 12 video, 13 document.
    */
   @Override
   public final Object invoke() {
       final RoomThreadActivity activity = this.activity;
       // Any type not handled before the default, 11 to 13 included, opens the attach picker.
       switch (type) {
           case 4:
               activity.onTitleClicked();
               break;
           case 5: {
               // Handles separated by spaces or commas; each is invited on its own (case 9).
               final EditText input = new EditText(new android.view.ContextThemeWrapper(activity, R.style.DranoTixDialogTheme));
               input.setHint("@handle, @handle");
               new AlertDialog.Builder(activity, R.style.DranoTixDialogTheme).setTitle("Invite people").setView(input)
                       .setPositiveButton("Invite", (dialog, which) -> {
                           List handles = new ArrayList();
                           // Runs of spaces or commas split the input, and one leading "@" is
                           // removed from each handle. For example, "@ann, bob" gives ann and bob.
                           // Empty tokens, such as one from leading spaces, are skipped.
                           for (String h : input.getText().toString().split("[\\s,]+")) {
                               String handle = h.startsWith("@") ? h.substring(1) : h;
                               if (!handle.isEmpty()) handles.add(new MediaRef(handle));
                           }
                           // The handles go through the same request path as case 9.
                           new RoomThreadCallback(activity, 9).invoke(handles);
                       })
                       .setNegativeButton("Cancel", null).show();
               break;
           }
           case 6:
               // The answer flips the shown state (case 10).
               RoomApi.runAsync(activity.roomId + (activity.muted ? "/unmute" : "/mute"), new RoomThreadCallback(activity, 10));
               break;
           case 7:
               new AlertDialog.Builder(activity, R.style.DranoTixDialogTheme).setTitle("Leave this room?")
                       .setPositiveButton("Leave", new ConfirmClickListener(activity, 3)).setNegativeButton("Cancel", null).show();
               break;
           case 10:
               activity.openCamera();
               break;
           default:
               // 11 asks for images and 12 for videos. Any other type falls back to all file
               // types.
               activity.attachLauncher.launch(type == 11 ? "image/*" : type == 12 ? "video/*" : "*/*");
               break;
       }
       return KotlinUnit.INSTANCE;
   }
}
