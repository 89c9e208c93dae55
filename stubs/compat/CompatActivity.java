package compat;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import results.ResultLauncher;

/**
 * Hand-on for androidx.appcompat.app.AppCompatActivity under the renamed name the recovered code types
 * activities as; it is f.i_2, the same class under its other renamed name. registerForResult(callback,
 * contract) is ComponentActivity.registerForActivityResult(contract, callback).
 */
public class CompatActivity extends f.i_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final ResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }
}
