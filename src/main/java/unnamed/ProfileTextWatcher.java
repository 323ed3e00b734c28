package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dranotix.dranotix.profile.ProfileEditActivity;

/** Text watchers of the profile editor; kind 8 keeps the bio counter ("n / 500") up to date. */
public final class ProfileTextWatcher implements TextWatcher {
    public final int kind;
    public final ProfileEditActivity activity;

    public ProfileTextWatcher(int kind, ProfileEditActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ProfileEditBinding binding = activity.binding;
        if (binding != null && binding.bioCounter != null) {
            binding.bioCounter.setText(s.length() + " / 500");
        }
    }
}
