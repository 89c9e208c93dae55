package compat;

/**
 * Hand-on for androidx.appcompat.app.AppCompatActivity under the renamed name the recovered code types
 * activities as; it is the same class as the other renamed name {@link f.i_2}.
 */
public class CompatActivity extends f.i_2 {
}
