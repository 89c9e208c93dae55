package endicon;

/**
 * Stand-in for the dropdown-menu end icon of TextInputLayout (Material's
 * DropdownMenuEndIconDelegate), under the made-up name ActivityClickListener (case 5) casts its
 * owner to. The library keeps that class private to its package, so nothing can hand on to it and
 * no app code creates one: this holds only the members the branch reads, so the listener compiles,
 * and it cannot be built.
 */
public final class DoubleTapTracker {
    private DoubleTapTracker() {
    }

    public void showHideDropdown() {
        throw new UnsupportedOperationException("library internals");
    }
}
