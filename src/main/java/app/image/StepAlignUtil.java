/*
 * Computes the last element of an integer progression running from num toward target with a signed
 * step.
 */
package app.image;

public abstract class StepAlignUtil {
    // Last value reached when stepping from num toward target by step
    public static int alignToStep(int num, int target, int step) {
        // Java's % keeps the sign of the dividend, so both remainders are normalized into 0 to
        // step - 1; for num 0, target 10, step 3, sr is 1, nr is 0, diff is 1, and the result is
        // 9.
        if (step > 0) {
            if (num < target) {
                int sr = target % step;
                if (sr < 0) {
                    sr += step;
                }
                int nr = num % step;
                if (nr < 0) {
                    nr += step;
                }
                int diff = (sr - nr) % step;
                return target - (diff < 0 ? diff + step : diff);
            }
        } else if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        } else if (num > target) {
            int toStopStep = -step;
            int nr2 = num % toStopStep;
            if (nr2 < 0) {
                nr2 += toStopStep;
            }
            int sr2 = target % toStopStep;
            if (sr2 < 0) {
                sr2 += toStopStep;
            }
            int diff2 = (nr2 - sr2) % toStopStep;
            return target + (diff2 < 0 ? diff2 + toStopStep : diff2);
        }
        // Reached when num is already at or past target in the step's direction.
        return target;
    }
}
