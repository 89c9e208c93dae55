/*
 * Shows the student's certificate. onCreate inflates the binding, attaches ActivityClickListener
 * with code 10 to the PDF download button, shows the progress bar and runs
 * CertificateLoaderKt.loadCertificate in the lifecycle scope with this activity. certificateUrl
 * starts null and is not assigned in this class.
 */
package id.cyvilix.app.ui.student;

import app.teacher.async.ActivityClickListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.databinding.ActivityStudentCertificateBinding;

import app.attendance.checkout.CertificateLoaderKt;

public final class StudentCertificateActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public ActivityStudentCertificateBinding binding;
    public String certificateUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentCertificateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnDownloadPdf.setOnClickListener(new ActivityClickListener(10, this));

        // Shown before the load starts; this class has no code that hides it again.
        binding.progressBar.setVisibility(View.VISIBLE);
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CertificateLoaderKt.loadCertificate(this, cont));
    }
}
