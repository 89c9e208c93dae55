package tuple;

/**
 * Stand-in name for kotlin.Pair under the made-up name the recovered code calls, with the real
 * property names first and second. It is the same pair as {@link D3.e_2} (b, c), which other readers
 * of the same list cast it to.
 */
public final class StringPair<A, B> extends D3.e_2<A, B> {
    public final A first;
    public final B second;

    public StringPair(A first, B second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
