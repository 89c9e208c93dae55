package com.google.android.material.datepicker;

/**
 * Stand-in for a Material date-picker internal under the renamed name (renamed by the release build)
 * that ActivityClickListener (case 8) casts its owner to. No public library member stands for it and
 * no app code creates one: this holds only the member the branch calls, so the listener compiles, and
 * it cannot be built.
 */
public final class n_2 {
    private n_2() {
    }

    public void L() {
        throw new UnsupportedOperationException("library internals");
    }
}
