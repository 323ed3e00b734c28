/*
 * Supplies one of four values for a LiveAudioService, picked by kind: 0 the audio manager, 1 an
 * audio focus request, 2 the media artwork as PNG bytes, and any other value the like and dislike
 * session buttons.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.tv.LiveAudioService;

import androidx.media3.session.CommandButton;
import androidx.media3.session.SessionCommand;

import com.google.common.collect.ImmutableList;

import java.io.ByteArrayOutputStream;

public final class LiveAudioComponents implements Action2 {

	public final int kind;
	public final LiveAudioService service;

	public LiveAudioComponents(LiveAudioService service, int kind) {
		this.kind = kind;
		this.service = service;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
			case 1:
				// Focus requests exist only from API 26 (Android O); older platforms get null.
				return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
					? new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(
						AudioPlaybackUtil.AUDIO_ATTRIBUTES).setOnAudioFocusChangeListener(service.focusChangeListener).build()
						: null;
			case 2: {
				// Renders the artwork as PNG bytes; any failure leaves the artwork out.
				try {
					var d = service.getDrawable(R.drawable.ppp_media_artwork);
					if (d == null) return null;
					// Draws the drawable scaled to a fixed 384 by 384 bitmap, whatever its own
					// size.
					var bitmap = Bitmap.createBitmap(384, 384, Bitmap.Config.ARGB_8888);

					var canvas = new Canvas(bitmap);
					d.setBounds(0, 0, 384, 384);
					d.draw(canvas);

					try (var output = new ByteArrayOutputStream()) {
						// Quality 100 is ignored for lossless PNG.
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
						return output.toByteArray();
					}
				} catch (Throwable e) {
					return null;
				}
			}
			default: {
				var likeBuilder = new CommandButton.Builder();
				likeBuilder.setDisplayName("Like this song");
				likeBuilder.setIconResId(R.drawable.ic_thumb_up);
				// Each button sends a custom session command named by the service's vote action,
				// with no extras.
				likeBuilder.setSessionCommand(new SessionCommand(service.actionVoteUp, Bundle.EMPTY));
				var likeButton = likeBuilder.build();
				var dislikeBuilder = new CommandButton.Builder();
				dislikeBuilder.setDisplayName("Dislike this song");
				dislikeBuilder.setIconResId(R.drawable.ic_thumb_down);
				dislikeBuilder.setSessionCommand(new SessionCommand(service.actionVoteDown, Bundle.EMPTY));
				// Returned in this order: like first, then dislike.
				return ImmutableList.of(likeButton, dislikeBuilder.build());
			}
		}
	}
}
