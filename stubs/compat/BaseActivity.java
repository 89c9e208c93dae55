package compat;

/**
 * Hand-on for androidx.appcompat.app.AppCompatActivity under another renamed name the recovered code
 * extends; it is compat.CompatActivity.
 */
public class BaseActivity extends CompatActivity {
}
