package f;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in name for androidx.appcompat.app.AppCompatActivity, as the recovered code calls it (renamed
 * by the release build): the activity type a listener holds and casts to its own screen.
 */
public class i_2 extends AppCompatActivity {
}
