package compat;

import androidx.appcompat.app.AppCompatActivity;

/** Hand-on for androidx.appcompat.app.AppCompatActivity under the renamed name the recovered code types activities as. */
public class CompatActivity extends AppCompatActivity {
}
