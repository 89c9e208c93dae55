package lifecycle;

import runtime.Intrinsics;

import androidx.lifecycle.k_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.s_2;

import state.Host;

/**
 * Observer bound to one Host. Its callback reads neither the source nor the event.
 */
public final class OwnerLifecycleObserver implements q_2 {
    public final Host owner;

    public OwnerLifecycleObserver(Host host) {
        this.owner = host;
    }

    @Override // androidx.lifecycle.q_2
    public final void b(s_2 source, k_2 event) {
        Intrinsics.e("this$0", this.owner);
    }
}
