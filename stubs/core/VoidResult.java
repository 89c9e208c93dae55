package core;

import kotlin.Unit;

/** Hand-on for kotlin.Unit under the renamed name the recovered code returns: INSTANCE is Unit.INSTANCE. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
