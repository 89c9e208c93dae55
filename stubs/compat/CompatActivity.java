package compat;

/**
 * Hand-on for androidx.appcompat.app.AppCompatActivity under the renamed name the recovered code types
 * activities as; it is f.i_2, the same class under its other renamed name.
 */
public class CompatActivity extends f.i_2 {
}
