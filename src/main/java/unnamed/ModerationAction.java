package unnamed;

import org.json.JSONObject;

/**
 * A host's or moderator's action on a Live comment or its author, by kind: 0 mute for this Live,
 * 5 mute for 5 minutes, 1 block (removed from the Live and blocked), 2 pin, 3 remove the comment,
 * 4 remove the author from the Live, 6 unpin.
 */
public final class ModerationAction implements Action2 {
    public final LiveChatClient client;
    public final LiveComment comment;
    public final int kind;

    public ModerationAction(LiveChatClient client, LiveComment comment, int kind) {
        this.client = client;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (client == null) {
            return KotlinUnit.INSTANCE;
        }
        // Flags leave out what an action doesn't carry: 2 user, 4 comment, 8 minutes, 16 mode, 32 slow mode.
        switch (kind) {
            case 0:
                LiveChatClient.sendModeration(client, "mute", comment.user.id, null, null, null, 4 | 8 | 16 | 32);
                break;
            case 5:
                LiveChatClient.sendModeration(client, "mute", comment.user.id, null, null, null, 4 | 16 | 32);
                break;
            case 1: {
                long userId = comment.user.id;
                LiveChatClient.sendModeration(client, "kick", userId, null, null, null, 4 | 8 | 16 | 32);
                LiveCallApi.execute(new Action2() {
                    @Override
                    public Object invoke() {
                        LiveCallApi.request("/meetup/block/" + userId, "POST", new JSONObject());
                        return KotlinUnit.INSTANCE;
                    }
                });
                break;
            }
            case 2:
                LiveChatClient.sendModeration(client, "pin", null, comment.id, null, null, 2 | 8 | 16 | 32);
                break;
            case 3:
                LiveChatClient.sendModeration(client, "delete", null, comment.id, null, null, 2 | 8 | 16 | 32);
                break;
            case 4:
                LiveChatClient.sendModeration(client, "kick", comment.user.id, null, null, null, 4 | 8 | 16 | 32);
                break;
            default:
                LiveChatClient.sendModeration(client, "unpin", null, null, null, null, 62);
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
