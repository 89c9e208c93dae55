package c;

import androidx.activity.result.ActivityResultCallback;

/**
 * Hand-on for androidx.activity.result.ActivityResultCallback under the renamed name the recovered
 * code implements (renamed by the release build): {@code c(result)} is onActivityResult, which the
 * real callback hands on to.
 */
@SuppressWarnings("rawtypes")
public interface b_2 extends ActivityResultCallback {
    void c(Object result);

    @Override
    default void onActivityResult(Object result) {
        c(result);
    }
}
