/*
 * Collects capture request options in a mutable bundle and turns them into a CaptureRequestConfig
 * on build through OptionsBundle.from.
 */
package camera;

import androidx.camera.core.ExtendableBuilder;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

public final class CaptureRequestOptionsBuilder implements ExtendableBuilder<CaptureRequestConfig> {
    public final MutableOptionsBundle options = MutableOptionsBundle.create();

    /**
     * Copies every option whose id starts with the camera2 capture-request prefix from the given
     * config into a new builder, with ALWAYS_OVERRIDE priority. Returning true from the callback
     * keeps the search going through all matches, and options outside that prefix are left out.
     */
    public static CaptureRequestOptionsBuilder fromConfig(final Config config) {
        final CaptureRequestOptionsBuilder builder = new CaptureRequestOptionsBuilder();
        config.findOptions("camera2.captureRequest.option.",
                optionName -> {
                    builder.getMutableConfig().insertOption((Config.Option<Object>) optionName,
                            Config.OptionPriority.ALWAYS_OVERRIDE, config.retrieveOption(optionName));

                    return true;
                });

        return builder;
    }

    @Override
    public final MutableConfig getMutableConfig() {
        return options;
    }

    @Override
    public final CaptureRequestConfig build() {
        return new CaptureRequestConfig(OptionsBundle.from(options));
    }
}
