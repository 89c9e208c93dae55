/*
 * Wraps a Config so it can be passed as a ReadableConfig; getConfig returns the instance given to
 * the constructor.
 */
package camera;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

public class CaptureRequestConfig implements ReadableConfig {
    public final Config config;

    public CaptureRequestConfig(Config config) {
        this.config = config;
    }

    @Override
    public final Config getConfig() {
        return config;
    }
}
