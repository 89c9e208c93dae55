/*
 * Immutable snapshot of one face-check reading: whether a face was found, its Y-axis rotation,
 * four posture flags and an instruction text. Equality and hashing cover all seven fields, so two
 * readings are equal only when every flag, the rotation and the instruction match.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class FaceState {
    public final boolean isFaceFound;
    public final float rotationY;
    public final boolean isCentered;
    public final boolean isTurnedLeft;
    public final boolean isTurnedRight;
    public final boolean isBlinking;
    public final String instruction;

    public FaceState(boolean isFaceFound, float rotationY, boolean isCentered, boolean isTurnedLeft, boolean isTurnedRight, boolean isBlinking, String instruction) {
        this.isFaceFound = isFaceFound;
        this.rotationY = rotationY;
        this.isCentered = isCentered;
        this.isTurnedLeft = isTurnedLeft;
        this.isTurnedRight = isTurnedRight;
        this.isBlinking = isBlinking;
        this.instruction = instruction;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FaceState)) return false;
        FaceState faceState = (FaceState) other;
        if (this.isFaceFound != faceState.isFaceFound) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode so equal states hash alike.
        if (Float.compare(this.rotationY, faceState.rotationY) != 0) return false;
        if (this.isCentered != faceState.isCentered) return false;
        if (this.isTurnedLeft != faceState.isTurnedLeft) return false;
        if (this.isTurnedRight != faceState.isTurnedRight) return false;
        if (this.isBlinking != faceState.isBlinking) return false;
        if (!Intrinsics.areEqual(this.instruction, faceState.instruction)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order equals checks them, each step multiplying by 31 before
        // adding the next hash.
        int result = Boolean.hashCode(this.isFaceFound);
        result = result * 31 + Float.hashCode(this.rotationY);
        result = result * 31 + Boolean.hashCode(this.isCentered);
        result = result * 31 + Boolean.hashCode(this.isTurnedLeft);
        result = result * 31 + Boolean.hashCode(this.isTurnedRight);
        result = result * 31 + Boolean.hashCode(this.isBlinking);
        // instruction must be non-null here, as its hashCode is called directly, though equals
        // accepts null through areEqual.
        result = result * 31 + this.instruction.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The rotation appears under the label rotY.
        return "FaceState(isFaceFound=" + isFaceFound + ", rotY=" + rotationY + ", isCentered=" + isCentered + ", isTurnedLeft=" + isTurnedLeft + ", isTurnedRight=" + isTurnedRight + ", isBlinking=" + isBlinking + ", instruction=" + instruction + ")";
    }
}
