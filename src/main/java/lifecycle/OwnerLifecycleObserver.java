/*
 * Observes lifecycle events for a SavedStateRegistry holder. onStateChanged ignores the source and
 * the event and only checks that the held registry is non-null, throwing if it is null.
 */
package lifecycle;


import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.savedstate.SavedStateRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerLifecycleObserver implements LifecycleEventObserver {
    public final SavedStateRegistry owner;

    public OwnerLifecycleObserver(SavedStateRegistry host) {
        this.owner = host;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
    }
}
