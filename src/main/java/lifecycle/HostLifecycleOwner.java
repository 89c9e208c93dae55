package lifecycle;

import androidx.lifecycle.s_2;

import state.Host;

/**
 * Implementations expose their Host in addition to what s_2 requires.
 */
public interface HostLifecycleOwner extends s_2 {
    Host getHost();
}
