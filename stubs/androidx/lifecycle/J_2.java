package androidx.lifecycle;

/**
 * Hand-on for androidx.lifecycle.LifecycleOwnerKt under the renamed name the recovered code calls
 * (renamed by the release build). The member hands on to the real library member.
 */
public final class J_2 {
    private J_2() {
    }

    /** LifecycleOwnerKt.getLifecycleScope(owner). */
    public static LifecycleCoroutineScope c(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
