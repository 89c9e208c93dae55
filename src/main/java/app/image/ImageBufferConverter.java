/*
 * Converts an ML Kit InputImage into an NV21-ordered ByteBuffer: a full luma plane followed by
 * interleaved V,U chroma bytes. toYuvBuffer picks a path by frame format. Bitmaps are converted
 * pixel by pixel with integer BT.601 formulas, and NV21 buffers are returned as they are.
 * YUV_420_888 planes are copied in bulk when V and U already overlap in VU order, or else through
 * copyPlaneToBuffer. YV12 data is re-interleaved, and any other format throws MlKitException.
 */
package app.image;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class ImageBufferConverter {

    // Produces NV21 bytes; format -1 is a bitmap, 17 NV21, 35 YUV_420_888, 842094169 YV12
    public static ByteBuffer toYuvBuffer(InputImage frame) throws MlKitException {
        int format = frame.getFormat();
        if (format == -1) {
            Bitmap source = frame.getBitmapInternal();
            Preconditions.checkNotNull(source);
            // Hardware bitmaps do not allow pixel access, so getPixels needs a software ARGB_8888
            // copy first.
            Bitmap bitmap = Build.VERSION.SDK_INT >= 26 && source.getConfig() == Bitmap.Config.HARDWARE
                    ? source.copy(Bitmap.Config.ARGB_8888, source.isMutable()) : source;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int pixelCount = width * height;
            int[] pixels = new int[pixelCount];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int halfHeight = (int) Math.ceil(height / 2.0);
            // The size is the luma plane plus two bytes for each 2x2 block, with odd sizes rounded
            // up; a 3x3 bitmap gets 9 + 2*2*2 = 17 bytes.
            ByteBuffer buffer = ByteBuffer.allocateDirect((halfHeight + halfHeight) * (int) Math.ceil(width / 2.0) + pixelCount);
            int pixelIndex = 0;
            int yIndex = 0;
            // chroma samples follow the luma plane
            int uvIndex = pixelCount;
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int argb = pixels[pixelIndex];
                    int red = argb >> 16 & 0xff;
                    int green = argb >> 8 & 0xff;
                    int blue = argb & 0xff;
                    // Integer BT.601 coefficients scaled by 256: adding 128 rounds before the
                    // shift, chroma is centred on 128 and luma is offset by 16.
                    int u = (blue * 112 + (red * -38 - green * 74) + 128 >> 8) + 128;
                    int v = (red * 112 - green * 94 - blue * 18 + 128 >> 8) + 128;
                    buffer.put(yIndex, (byte) Math.min(255, (blue * 25 + (green * 129 + red * 66) + 128 >> 8) + 16));
                    yIndex++;
                    // Chroma is written on even rows at even running pixel indices, with V before
                    // U as NV21 requires.
                    if (row % 2 == 0 && pixelIndex % 2 == 0) {
                        buffer.put(uvIndex, (byte) Math.min(255, v));
                        buffer.put(uvIndex + 1, (byte) Math.min(255, u));
                        uvIndex += 2;
                    }
                    pixelIndex++;
                }
            }
            return buffer;
        }
        if (format == 17) {
            ByteBuffer nv21 = frame.getByteBuffer();
            Preconditions.checkNotNull(nv21);
            // The frame's own buffer is returned, not a copy.
            return nv21;
        }
        if (format == 35) {
            Image.Plane[] planes;
            if (frame.getMediaImage() == null) {
                planes = null;
            } else {
                planes = frame.getMediaImage().getPlanes();
            }
            Preconditions.checkNotNull(planes);
            int width = frame.getWidth();
            int height = frame.getHeight();
            int ySize = width * height;
            int quarter = ySize / 4;
            byte[] nv21 = new byte[quarter + quarter + ySize];
            ByteBuffer uBuffer = planes[1].getBuffer();
            ByteBuffer vBuffer = planes[2].getBuffer();
            int vPosition = vBuffer.position();
            // V is shifted forward one byte and U loses its last byte before their contents are
            // compared; equal bytes mean both planes view one VU-interleaved block.
            int uLimit = uBuffer.limit();
            ((Buffer) vBuffer).position(vPosition + 1);
            ((Buffer) uBuffer).limit(uLimit - 1);
            int vRemaining = vBuffer.remaining();
            int uvSize = (ySize + ySize) / 4;
            // V and U planes overlap with an offset of one byte, i.e. already in NV21 order
            boolean interleaved = vRemaining == uvSize - 2 && vBuffer.compareTo(uBuffer) == 0;
            ((Buffer) vBuffer).position(vPosition);
            ((Buffer) uBuffer).limit(uLimit);
            // Positions and limits were restored before this point, so the reads below start from
            // each plane's original bounds.
            if (interleaved) {
                planes[0].getBuffer().get(nv21, 0, ySize);
                ByteBuffer uPlaneBuffer = planes[1].getBuffer();
                // One leading V byte is copied, then uvSize - 1 bytes from the U plane fill the
                // rest; for 4x2, ySize is 8 and uvSize is 4, so the bytes land at 8 and 9 to 11.
                planes[2].getBuffer().get(nv21, ySize, 1);
                uPlaneBuffer.get(nv21, ySize + 1, uvSize - 1);
            } else {
                copyPlaneToBuffer(planes[0], width, height, nv21, 0, 1);
                // U goes to the odd offsets after the luma plane and V to the even ones, forming
                // VU pairs.
                copyPlaneToBuffer(planes[1], width, height, nv21, ySize + 1, 2);
                copyPlaneToBuffer(planes[2], width, height, nv21, ySize, 2);
            }
            return ByteBuffer.wrap(nv21);
        }
        if (format != 842094169) {
            throw new MlKitException("Unsupported image format", 13);
        }
        // YV12: copy luma, then interleave the V and U planes
        ByteBuffer source = frame.getByteBuffer();
        Preconditions.checkNotNull(source);
        ((Buffer) source).rewind();
        int limit = source.limit();
        // YV12 holds Y, then V, then U, six quarter-planes in total; a 4x2 frame has limit 12,
        // planeSize 2 and ySize 8.
        int planeSize = limit / 6;
        ByteBuffer result = ByteBuffer.allocateDirect(limit);
        int ySize = planeSize * 4;
        for (int pos = 0; pos < ySize; pos++) {
            result.put(pos, source.get(pos));
        }
        for (int i = 0; i < planeSize + planeSize; i++) {
            // Even i reads the V plane and odd i the U plane, both at index i/2, so i = 0 to 3
            // yields V0, U0, V1, U1.
            int offset = i % 2 * planeSize + ySize;
            result.put(ySize + i, source.get(i / 2 + offset));
        }
        return result;
    }

    /**
     * Copies one plane into outputBuffer, skipping row padding by moving rows with rowStride and
     * pixels with pixelStride, and writes to every outputPixelStride-th byte.
     */
    public static final void copyPlaneToBuffer(Image.Plane plane, int width, int height, byte[] outputBuffer, int outputOffset, int outputPixelStride) {
        ByteBuffer inputBuffer = plane.getBuffer();
        ((Buffer) inputBuffer).rewind();
        int inputBufferSize = inputBuffer.limit();
        // Ceiling division, because the last row may be shorter than rowStride; a 640x480 chroma
        // plane with rowStride 640 gives 240 rows, so colCount = 640 / (480 / 240) = 320.
        int rowCount = ((plane.getRowStride() + inputBufferSize) - 1) / plane.getRowStride();
        // An empty buffer gives zero rows, and nothing is written.
        if (rowCount == 0) {
            return;
        }
        int colCount = width / (height / rowCount);
        int currentRowStart = 0;
        for (int row = 0; row < rowCount; row++) {
            int pos = currentRowStart;
            for (int col = 0; col < colCount; col++) {
                outputBuffer[outputOffset] = inputBuffer.get(pos);
                outputOffset += outputPixelStride;
                pos += plane.getPixelStride();
            }
            currentRowStart += plane.getRowStride();
        }
    }
}
