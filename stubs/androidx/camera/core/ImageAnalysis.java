// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (no camera device under Robolectric).
// Only the members the camera screens call; it keeps the analyzer set, and deliverFrame (called by
// the ProcessCameraProvider stand-in) runs it on its executor with one blank YUV frame.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis() {
        super(null);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void deliverFrame() throws Exception {
        FutureTask<Void> task = new FutureTask<>(() -> analyzer.analyze(new AndroidImageProxy(new Frame())), null);
        executor.execute(task);
        task.get();
    }

    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, UseCaseConfigFactory factory) {
        // Returns null in this stub, whereas CameraX's ImageAnalysis returns its default
        // configuration.
        return null;
    }

    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(Config config) {
        return null;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        /**
         * This stub ignores the strategy and returns itself; CameraX's builder applies it to how
         * frames are dropped when the analyzer falls behind.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }

    /** A 2x2 YUV_420_888 frame. */
    private static final class Frame extends Image {
        private final Plane[] planes = {new FramePlane(4), new FramePlane(1), new FramePlane(1)};

        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        public int getWidth() {
            return 2;
        }

        public int getHeight() {
            return 2;
        }

        public long getTimestamp() {
            return System.nanoTime();
        }

        public int getTransform() {
            return 0;
        }

        public int getScalingMode() {
            return 0;
        }

        public Plane[] getPlanes() {
            return planes;
        }

        public void close() {
        }
    }

    private static final class FramePlane extends Image.Plane {
        private final ByteBuffer buffer;

        FramePlane(int size) {
            buffer = ByteBuffer.allocateDirect(size);
        }

        public int getRowStride() {
            return 2;
        }

        public int getPixelStride() {
            return 1;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
