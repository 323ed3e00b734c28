package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's own activities. */
public abstract class BaseActivity extends AppCompatActivity {
}
