package lifecycle;

import androidx.lifecycle.LifecycleOwner;

import androidx.savedstate.SavedStateRegistry;

/**
 * Implementations expose their Host in addition to what LifecycleOwner requires.
 */
public interface HostLifecycleOwner extends LifecycleOwner {
    SavedStateRegistry getHost();
}
