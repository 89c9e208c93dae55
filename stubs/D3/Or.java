package D3;

/**
 * Hand-on for kotlin.Triple under the renamed name the recovered code builds (renamed by the release
 * build); kotlin.Triple is final, so this holds its three values under the fields the code reads.
 */
public final class Or {
    public final Object first;
    public final Object second;
    public final Object third;

    public Or(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
