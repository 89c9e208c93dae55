/*
 * Lets a student attach a photo to a permit request, either from the camera or from content
 * picking, and shows a preview with its size. Three result launchers are registered as fields,
 * each paired with PermitPhotoResultCallback variant 0, 1 or 2. openCamera creates a cache file,
 * keeps it in cameraFile and launches the TakePicture contract with a FileProvider URI for it.
 * onCreate wires five buttons to PermitClickListener variants 0 to 4.
 */
package id.cyvilix.app.ui.student;


import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.attendance.checkout.PermitClickListener;
import app.attendance.checkout.PermitPhotoResultCallback;

import id.cyvilix.app.databinding.ActivityStudentPermitBinding;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class StudentPermitActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;
    public ActivityStudentPermitBinding binding;
    public File selectedFile;
    /**
     * Set before the camera launches, so the file the picture is written into stays reachable
     * through this field after the result arrives.
     */
    public File cameraFile;

    /**
     * All three launchers are registered while the activity is being constructed, because
     * registerForActivityResult must be called before the activity is started. This one runs the
     * GetContent contract, and its String input is the MIME type to pick.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new PermitPhotoResultCallback(this, 0));
    public final ActivityResultLauncher<Uri> cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new PermitPhotoResultCallback(this, 1));
    /**
     * Runs the RequestPermission contract; its String input is the permission name.
     */
    public final ActivityResultLauncher<String> galleryLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermitPhotoResultCallback(this, 2));

    public final void openCamera() {
        try {
            // The timestamp in the name gives each capture its own file in the app cache.
            File file = new File(getCacheDir(), "camera_permit_" + System.currentTimeMillis() + ".jpg");
            this.cameraFile = file;
            // The authority is the package name plus ".fileprovider". It must match a FileProvider
            // declared in the manifest, or getUriForFile throws and the catch below reports the
            // error.
            Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            this.cameraLauncher.launch(uriForFile);
        } catch (Exception e) {
            Toast.makeText(this, "Gagal membuka kamera: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the preview card, the decoded image and a size line. BitmapFactory.decodeFile returns
     * null for a file it cannot decode, which leaves the ImageView with no bitmap.
     */
    public final void showPhotoPreview(File file) {
        ActivityStudentPermitBinding cardBinding = this.binding;
        if (cardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cardBinding = null;
        }
        cardBinding.cardPhotoPreview.setVisibility(0);
        ActivityStudentPermitBinding imageBinding = this.binding;
        if (imageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            imageBinding = null;
        }
        imageBinding.ivProofPreview.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        ActivityStudentPermitBinding infoBinding = this.binding;
        if (infoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            infoBinding = null;
        }
        TextView textView = infoBinding.tvPhotoInfo;
        Object[] formatArgs = new Object[1];
        // File.length() is 0 for a missing file, which gives "0.0 KB".
        double length = file.length();
        // Bytes are divided by 1024 and shown with one decimal using Locale.US, so the separator
        // is a dot. A 153,600-byte file gives "150.0 KB" and a 1,536-byte file gives "1.5 KB".
        formatArgs[0] = Double.valueOf(length / 1024.0d);
        String sizeText = String.format(Locale.US, "%.1f KB", Arrays.copyOf(formatArgs, 1));
        textView.setText("Bukti Foto Terpilih (" + sizeText + ")");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStudentPermitBinding inflatedBinding = ActivityStudentPermitBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        ActivityStudentPermitBinding backBinding = this.binding;
        if (backBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            backBinding = null;
        }
        // PermitClickListener variants 0 to 4 go to back, camera, gallery, remove-photo and
        // submit, in that order.
        backBinding.btnBack.setOnClickListener(new PermitClickListener(this, 0));
        ActivityStudentPermitBinding cameraBinding = this.binding;
        if (cameraBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cameraBinding = null;
        }
        cameraBinding.btnPickCamera.setOnClickListener(new PermitClickListener(this, 1));
        ActivityStudentPermitBinding galleryBinding = this.binding;
        if (galleryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            galleryBinding = null;
        }
        galleryBinding.btnPickGallery.setOnClickListener(new PermitClickListener(this, 2));
        ActivityStudentPermitBinding removeBinding = this.binding;
        if (removeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            removeBinding = null;
        }
        removeBinding.btnRemovePhoto.setOnClickListener(new PermitClickListener(this, 3));
        ActivityStudentPermitBinding submitBinding = this.binding;
        if (submitBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            submitBinding = null;
        }
        submitBinding.btnSubmitPermit.setOnClickListener(new PermitClickListener(this, 4));
    }
}
