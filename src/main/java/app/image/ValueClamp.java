/*
 * Restricts an int to the inclusive range from lowerBound to upperBound, without checking that the
 * bounds are in order.
 */
package app.image;

public abstract class ValueClamp {
    public static int clamp(int value, int lowerBound, int upperBound) {
        if (value < lowerBound) {
            return lowerBound;
        }
        if (value > upperBound) {
            return upperBound;
        }
        return value;
    }
}
