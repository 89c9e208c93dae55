package compat;

/**
 * Hand-on for androidx.appcompat.app.AppCompatActivity under another renamed name the recovered
 * screens extend: the same class as f.i_2 (which extends the real AppCompatActivity).
 */
public class BaseCompatActivity extends f.i_2 {
}
