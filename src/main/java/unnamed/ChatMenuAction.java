package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.io.File;

/**
 * Menu action listener for chat message actions. Dispatches to specific
 * behaviours based on {@link #actionId}, with {@link #activity} acting as
 * the host context and {@link #message} carrying the message being acted upon.
 *
 * <p>Action ids:
 * <ul>
 *   <li>{@code 0}  — create a sticker keeping the original photo</li>
 *   <li>{@code 1}  — set message as reply target</li>
 *   <li>{@code 2}  — open a picker sheet for the message</li>
 *   <li>{@code 3}  — copy message body to clipboard</li>
 *   <li>{@code 4}  — set message as edit target</li>
 *   <li>{@code 5}  — open forward dialog</li>
 *   <li>{@code 6}  — enter multi-select mode</li>
 *   <li>{@code 7}  — show sticker options</li>
 *   <li>{@code 8}  — share message (body or photo)</li>
 *   <li>{@code 9}  — delete message for everyone</li>
 *   <li>{@code 10} — delete message for self</li>
 *   <li>other — create a sticker with the background removed</li>
 * </ul>
 *
 * @see ChatThreadActivity
 */
public final class ChatMenuAction implements Action2 {

	/**
	 * The action id. See class docs for known values.
	 */
	public final int actionId;

	/**
	 * The host {@link ChatThreadActivity} that owns dispatch.
	 */
	public final ChatThreadActivity activity;

	/**
	 * The message this action targets.
	 */
	public final ChatMessage message;

	/**
	 * Constructs a new menu action.
	 *
	 * @param activity the chat activity host
	 * @param message  the target message
	 * @param actionId the action id (see class docs)
	 */
	public ChatMenuAction(ChatThreadActivity activity, ChatMessage message, int actionId) {
		this.actionId = actionId;
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final Object invoke() {
		// Every action returns KotlinUnit.INSTANCE; all work is side effects on ctx.
		ChatMessage msg = this.message;
		ChatThreadActivity ctx = this.activity;
		switch (this.actionId) {
			case 0: {
				// Sticker: keep the original photo
				BiometricLoginHelper.showToast(ctx, "Creating sticker\u2026");
				// Same task as the default branch except the false flag; that flag alone decides
				// between keeping the photo and removing the background.
				new Thread(new BackgroundTask4(ctx, false, msg, 0)).start();
				return KotlinUnit.INSTANCE;
			}
			case 1: {
				// Reply: arm reply target and show footer
				ctx.replyTarget = msg;
				// binding is read again and checked before every use. A null binding throws
				// instead of skipping the step.
				ChatScreenViews binding = ctx.binding;
				if (binding == null) {
					Intrinsics.throwUninitialized("binding");
					throw null;
				}
				binding.footer.setVisibility(View.VISIBLE);
				long senderId = msg.senderId;
				String preview = msg.body;
				// A senderId of -1 counts as not mine. Any other sender counts as mine unless it
				// equals the peer id, so with no peer loaded every known sender shows as "You".
				boolean fromMe = true;
				if (senderId != -1L) {
					CallTarget peer = ctx.target;
					if (peer != null && senderId == peer.userId) {
						fromMe = false;
					}
				} else {
					fromMe = false;
				}
				binding = ctx.binding;
				if (binding == null) {
					Intrinsics.throwUninitialized("binding");
					throw null;
				}
				TextView title = binding.counter;
				String name;
				if (fromMe) {
					name = "You";
				} else {
					CallTarget peer = ctx.target;
					name = peer != null ? peer.displayName() : "Them";
				}
				title.setText(name);
				binding = ctx.binding;
				if (binding == null) {
					Intrinsics.throwUninitialized("binding");
					throw null;
				}
				TextView subtitle = binding.subtitle;
				// Media wins over text, so a photo message shows the photo label even when it has
				// a body. A blank body is shown as "Message".
				if (msg.hasMedia()) {
					preview = "\ud83d\udcf7 Photo";
				} else if (Strings.isBlank(preview)) {
					preview = "Message";
				}
				subtitle.setText(preview);
				binding = ctx.binding;
				if (binding == null) {
					Intrinsics.throwUninitialized("binding");
					throw null;
				}
				binding.messageInput.requestFocus();
				return KotlinUnit.INSTANCE;
			}
			case 2: {
				ChatSheets.showPicker(ctx, new ChatActionHandler(ctx, msg, 0));
				return KotlinUnit.INSTANCE;
			}
			case 3: {
				// Copy message body to clipboard
				Object clipboard = ctx.getSystemService("clipboard");
				ClipboardManager cm = (ClipboardManager) clipboard;
				ClipData clip = ClipData.newPlainText("message", msg.body);
				cm.setPrimaryClip(clip);
				BiometricLoginHelper.showToast(ctx, "Copied to clipboard.");
				return KotlinUnit.INSTANCE;
			}
			case 4: {
				// Edit: populate input with message body
				ctx.replyTarget = null;
				ctx.editTarget = msg;
				ChatScreenViews binding = ctx.binding;
				if (binding == null) {
					Intrinsics.throwUninitialized("binding");
					throw null;
				}
				binding.footer.setVisibility(View.VISIBLE);
				binding = ctx.binding;
				if (binding == null) {
					Intrinsics.throwUninitialized("binding");
					throw null;
				}
				binding.counter.setText("Editing message");
				binding = ctx.binding;
				if (binding == null) {
					Intrinsics.throwUninitialized("binding");
					throw null;
				}
				binding.subtitle.setText(msg.body);
				binding = ctx.binding;
				if (binding == null) {
					Intrinsics.throwUninitialized("binding");
					throw null;
				}
				binding.messageInput.setText(msg.body);
				binding = ctx.binding;
				if (binding == null) {
					Intrinsics.throwUninitialized("binding");
					throw null;
				}
				EditText input = binding.messageInput;
				CharSequence text = input.getText();
				// Puts the cursor after the copied text; null text gives position 0.
				input.setSelection(text != null ? text.length() : 0);
				binding = ctx.binding;
				if (binding == null) {
					Intrinsics.throwUninitialized("binding");
					throw null;
				}
				binding.messageInput.requestFocus();
				return KotlinUnit.INSTANCE;
			}
			case 5: {
				// Forward: show participant selector
				DialogUtils.showDialog(ctx, "Forward to", "Forward",
					new ChatActionHandler(ctx, msg, 2));
				return KotlinUnit.INSTANCE;
			}
			case 6: {
				// Multi-select: enter selection mode
				if (!ctx.selectionMode) {
					ctx.resetComposer();
					Object imm = ctx.getSystemService("input_method");
					// The keyboard is hidden only when the service really is an
					// InputMethodManager.
					InputMethodManager inputMethodManager = imm instanceof InputMethodManager ? (InputMethodManager) imm : null;
					if (inputMethodManager != null) {
						ChatScreenViews binding = ctx.binding;
						if (binding == null) {
							Intrinsics.throwUninitialized("binding");
							throw null;
						}
						inputMethodManager.hideSoftInputFromWindow(binding.messageInput.getWindowToken(), 0);
					}
					MessageAdapter adapter = ctx.adapter;
					if (adapter == null) {
						Intrinsics.throwUninitialized("adapter");
						throw null;
					}
					adapter.selectionEnabled = true;
					adapter.selectedIds.clear();
					// The pressed message is preselected only if it has visible text, so the
					// listener gets a count of 0 or 1.
					if (msg != null && MessageBubbleBinder.hasVisibleText(msg)) {
						adapter.selectedIds.add(msg.id);
					}
					adapter.refresh();
					adapter.panelE.invoke(adapter.selectedIds.size());
					ctx.updateSelectionBar();
				}
				return KotlinUnit.INSTANCE;
			}
			case 7: {
				// Sticker options: remove background or keep the original photo
				BottomSheets.show(ctx,
					ListUtils.listOf(new ActionSheetItem[]{
						new ActionSheetItem(R.drawable.ic_pe_shield, "Remove background", false,
							new ChatMenuAction(ctx, msg, 11)),
						new ActionSheetItem(R.drawable.ic_grid_photo, "Keep original photo", false,
							new ChatMenuAction(ctx, msg, 0))}),
					null);
				return KotlinUnit.INSTANCE;
			}
			case 8: {
				// Share message
				File file = ChatMediaStore.fileFor(ctx, msg.id);
				// A local file is preferred and shared as an image. Otherwise a media message
				// shares its URL as text, and any other message shares its body.
				if (!file.exists()) {
					file = null;
				}
				Intent it;
				if (file != null) {
					// getUriForFile throws unless this authority is declared for a FileProvider
					// and the file lies in its configured paths.
					Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", file);
					it = new Intent("android.intent.action.SEND");
					it.setType("image/*");
					it.putExtra("android.intent.extra.STREAM", uri);
					// FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the
					// content URI.
					it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				} else if (msg.hasMedia()) {
					it = new Intent("android.intent.action.SEND");
					it.setType("text/plain");
					it.putExtra("android.intent.extra.TEXT", msg.mediaUrl);
				} else {
					it = new Intent("android.intent.action.SEND");
					it.setType("text/plain");
					it.putExtra("android.intent.extra.TEXT", msg.body);
				}
				ctx.startActivity(Intent.createChooser(it, "Share via"));
				return KotlinUnit.INSTANCE;
			}
			case 9: {
				// Delete for everyone
				ctx.deleteMessage(msg.id, "everyone");
				return KotlinUnit.INSTANCE;
			}
			case 10: {
				// Delete for self
				ctx.deleteMessage(msg.id, "me");
				return KotlinUnit.INSTANCE;
			}
			// Reached by id 11 from the sticker options and by any other unlisted id.
			default: {
				// Sticker: remove the background
				BiometricLoginHelper.showToast(ctx, "Creating sticker\u2026");
				new Thread(new BackgroundTask4(ctx, true, msg, 0)).start();
				return KotlinUnit.INSTANCE;
			}
		}
	}
}
