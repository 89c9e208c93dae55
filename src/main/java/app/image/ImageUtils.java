/*
 * Turns image sources into size-bounded JPEG files in the app cache directory. saveUriAsImageFile
 * and createAvatarFile first copy URI content to a timestamped temp file. Files are then decoded
 * with power-of-two downsampling, rotated per EXIF orientation, and fed to compressBitmapToFile,
 * whose loop lowers JPEG quality and then dimensions until the bytes fit. createAvatarFile also
 * crops to 3:4 and caps width at 600 px before compressing to 100 KB. Checked exceptions leave the
 * public methods unchecked via sneakyThrow.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

/**
 * Utility class for image compression, Bitmap manipulation (EXIF rotation, center-cropping),
 * and avatar file creation.
 */
public abstract class ImageUtils {

    /**
     * Compresses a Bitmap down to the specified target size in bytes.
     * Automatically applies dynamic JPEG Quality Scaling and Dimension Downsizing.
     */
    public static File compressBitmapToFile(Context context, Bitmap originalBitmap, long targetMaxBytes, String outputFileName) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(originalBitmap, "originalBitmap");
            Intrinsics.checkNotNullParameter(outputFileName, "outputFileName");

            // Quality falls 80, 65, 50, 35, 20; after the pass at 20, the next pass shrinks the
            // bitmap instead.
            int currentQuality = 80;
            Bitmap currentBitmap = originalBitmap;
            byte[] compressedBytes;

            while (true) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Each pass re-encodes the current bitmap into a fresh in-memory buffer, so only
                // the last attempt's bytes are written out.
                currentBitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, outputStream);
                compressedBytes = outputStream.toByteArray();

                Intrinsics.checkNotNullExpressionValue(compressedBytes, "toByteArray(...)");
                if (compressedBytes.length <= targetMaxBytes) {
                    break;
                }
                // Quality steps down by 15 only while above 25, so once it reaches 20 further size
                // cuts come from downscaling.
                if (currentQuality > 25) {
                    currentQuality -= 15;
                } else {
                    // Each side shrinks to 75 percent but not below 100 px; for example, 1000x800
                    // becomes 750x600, and a 50 px side is enlarged to 100.
                    int newWidth = Math.max(100, (int) (currentBitmap.getWidth() * 0.75));
                    int newHeight = Math.max(100, (int) (currentBitmap.getHeight() * 0.75));

                    // Once both sides sit at the 100 px floor nothing can shrink further, so the
                    // loop stops and writes the last bytes even if they exceed targetMaxBytes; a
                    // target of zero or less always ends here.
                    if (newWidth == currentBitmap.getWidth() && newHeight == currentBitmap.getHeight()) {
                        break;
                    }

                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(currentBitmap, newWidth, newHeight, true);
                    Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(...)");

                    // Intermediate scaled copies are recycled once replaced, but the caller's
                    // original bitmap is left alone.
                    if (!currentBitmap.equals(originalBitmap)) {
                        currentBitmap.recycle();
                    }

                    currentBitmap = scaledBitmap;
                    // Quality resets to 65 after each downscale, so the smaller bitmap gets its
                    // own quality ramp.
                    currentQuality = 65;
                }
            }

            // The output goes into the cache directory under the caller's name; an existing file
            // with that name is truncated and overwritten.
            File outputFile = new File(context.getCacheDir(), outputFileName);
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            FileOutputStream autoCloseable = fileOutputStream;
            // This try plus closeFinally mirrors try-with-resources: on failure the stream is
            // closed with the error attached, then the error is rethrown.
            try {
                autoCloseable.write(compressedBytes);
                autoCloseable.flush();
            } catch (Throwable exception) {
                kotlin.io.CloseableKt.closeFinally(autoCloseable, exception);
                throw exception;
            }
            kotlin.io.CloseableKt.closeFinally(autoCloseable, null);

            return outputFile;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException propagate unwrapped, even though the method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compresses a local image file, aiming to keep it under maxBytes.
     */
    public static File compressImageFile(Context context, File inputFile, long maxBytes) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(inputFile, "inputFile");

        String inputPath = inputFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(inputPath, "getAbsolutePath(...)");

        // Decoding is downsampled toward 1024x1024 before rotation to keep the bitmap small; the
        // decoded size may still exceed that bound.
        Bitmap sampled = decodeSampledBitmap(inputPath, 1024, 1024);

        String absPath = inputFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absPath, "getAbsolutePath(...)");

        // Orientation is read from the file, since a decoded Bitmap carries no EXIF data.
        Bitmap rotated = applyExifRotation(absPath, sampled);

        String outputFileName = "compressed_" + System.currentTimeMillis() + ".jpg";
        return compressBitmapToFile(context, rotated, maxBytes, outputFileName);
    }

    /**
     * Compresses an image from a ContentUri and saves it as a compressed JPEG to local app cache.
     */
    public static File saveUriAsImageFile(Context context, Uri uri, long maxBytes) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");

        // openInputStream may return null; the temp file then stays empty, and decoding it later
        // fails with a null-check exception.
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        File tempRawFile = new File(context.getCacheDir(), "raw_" + System.currentTimeMillis() + ".tmp");
        FileOutputStream outputStream = new FileOutputStream(tempRawFile);
        FileOutputStream autoCloseable = outputStream;
        // Both streams are closed on every path, the output first, with any copy failure attached
        // before it is rethrown.
        try {
            if (inputStream != null) {
                kotlin.io.ByteStreamsKt.copyTo(inputStream, autoCloseable, 8192);
            }
        } catch (Throwable exception) {
            kotlin.io.CloseableKt.closeFinally(autoCloseable, exception);
            kotlin.io.CloseableKt.closeFinally(inputStream, exception);
            throw exception;
        }
        kotlin.io.CloseableKt.closeFinally(autoCloseable, null);
        kotlin.io.CloseableKt.closeFinally(inputStream, null);

        // The temp copy is deleted only after compression returns; the result is a separate
        // compressed_ file.
        File resultFile = compressImageFile(context, tempRawFile, maxBytes);
        tempRawFile.delete();
        return resultFile;
    }

    /**
     * Decodes, center-crops to 3:4 ratio, resizes to a maximum of 600px,
     * and compresses the avatar under 100KB.
     */
    public static File createAvatarFile(Context context, Uri uri) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "uri");

            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            File tempRawFile = new File(context.getCacheDir(), "raw_profile_" + System.currentTimeMillis() + ".tmp");
            FileOutputStream outputStream = new FileOutputStream(tempRawFile);
            FileOutputStream autoCloseable = outputStream;
            try {
                if (inputStream != null) {
                    kotlin.io.ByteStreamsKt.copyTo(inputStream, autoCloseable, 8192);
                }
            } catch (Throwable exception) {
                kotlin.io.CloseableKt.closeFinally(autoCloseable, exception);
                kotlin.io.CloseableKt.closeFinally(inputStream, exception);
                throw exception;
            }
            kotlin.io.CloseableKt.closeFinally(autoCloseable, null);
            kotlin.io.CloseableKt.closeFinally(inputStream, null);

            String absPath = tempRawFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absPath, "getAbsolutePath(...)");

            // The 1200x1600 sampling bounds share the 3:4 ratio of the crop that follows.
            Bitmap sampledBitmap = decodeSampledBitmap(absPath, 1200, 1600);

            String absolutePath = tempRawFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");

            Bitmap rotatedBitmap = applyExifRotation(absolutePath, sampledBitmap);

            int width = rotatedBitmap.getWidth();
            int height = rotatedBitmap.getHeight();
            float targetRatio = 3.0f / 4.0f;
            float currentRatio = (float) width / (float) height;

            Bitmap croppedBitmap;
            // Wider than 3:4: keep the full height and trim equal amounts from both sides; for
            // example, 1200x1200 yields cropWidth 900 starting at x 150.
            if (currentRatio > targetRatio) {
                int cropWidth = (int) (targetRatio * height);
                croppedBitmap = Bitmap.createBitmap(rotatedBitmap, (width - cropWidth) / 2, 0, cropWidth, height);
            } else {
                // At or taller than 3:4: keep the full width and take a window of width/0.75 rows;
                // for example, 900x1600 gives cropHeight 1200 and extraHeight 400.
                int cropHeight = (int) ((float) width / targetRatio);
                int extraHeight = height - cropHeight;
                // Keep the crop window nearer the top of the image
                int top = (int) (extraHeight * 0.3f);
                if (top < 0) {
                    top = 0;
                }
                // If the window would run past the bottom edge, it starts at extraHeight instead,
                // so it ends exactly at the last row.
                croppedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, top + cropHeight <= height ? top : extraHeight, width, cropHeight);
            }

            Intrinsics.checkNotNull(croppedBitmap);

            // Only crops wider than 600 px are scaled, keeping the aspect ratio; for example,
            // 900x1200 becomes 600x800. Smaller crops are not enlarged.
            if (croppedBitmap.getWidth() > 600) {
                float scaleFactor = 600.0f / (float) croppedBitmap.getWidth();
                int scaledHeight = (int) (croppedBitmap.getHeight() * scaleFactor);
                croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, 600, scaledHeight, true);
            }

            Intrinsics.checkNotNull(croppedBitmap);

            long targetMaxBytes = 102400; // 100KB limit
            String outputFileName = "avatar_3x4_" + System.currentTimeMillis() + ".jpg";
            // Under this limit the compression loop may still fall back to shrinking the avatar
            // below 600 px wide.
            File compressedAvatar = compressBitmapToFile(context, croppedBitmap, targetMaxBytes, outputFileName);

            // The raw temp copy is removed only after compression succeeds.
            tempRawFile.delete();
            return compressedAvatar;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Two-pass decode: the first pass reads only the dimensions, and the second decodes with a
     * power-of-two inSampleSize.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(filePath, options);

        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Doubles while both halved dimensions divided by the sample stay at or above the
            // request. Example: 4000x3000 toward 1024x1024 gives 2, decoding about 2000x1500.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        // A file that cannot be decoded yields null here, and the check below then throws
        // NullPointerException.
        Bitmap decodedBitmap = BitmapFactory.decodeFile(filePath, options);
        Intrinsics.checkNotNullExpressionValue(decodedBitmap, "decodeFile(...)");
        return decodedBitmap;
    }

    public static Bitmap applyExifRotation(String filePath, Bitmap bitmap) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt("Orientation", 1);
            Matrix matrix = new Matrix();
            // Only EXIF values 3, 6 and 8 rotate (180, 90 and 270 degrees); normal, missing and
            // mirrored orientations return the input unchanged.
            switch (orientation) {
                case 3:
                    matrix.postRotate(180.0f);
                    break;
                case 6:
                    matrix.postRotate(90.0f);
                    break;
                case 8:
                    matrix.postRotate(270.0f);
                    break;
                default:
                    return bitmap;
            }
            // Builds a new filtered bitmap; the input bitmap is not recycled and remains the
            // caller's.
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            Intrinsics.checkNotNull(rotatedBitmap);
            return rotatedBitmap;
        } catch (Exception e) {
            // Any failure to read EXIF, such as an unreadable file, falls back to the unrotated
            // bitmap.
            return bitmap;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op at runtime, so the original throwable is thrown
        // unchanged; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
