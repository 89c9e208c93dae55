package lang;

/**
 * Hand-on for kotlin.Unit under the renamed name the recovered code declares its results as (renamed
 * by the release build); kotlin.Unit is final, so this holds its own single value {@code a}.
 */
public final class Unit {
    public static final Unit a = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
