/*
 * Value holder for one app's display name, package name and installed flag, with equality and
 * hashing over all three fields and null allowed for both strings.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class FakeGpsAppInfo {
    public final boolean isInstalled;
    public final String appName;
    public final String packageName;

    public FakeGpsAppInfo(String appName, String packageName, boolean isInstalled) {
        // The constructor takes appName, packageName and isInstalled, a different order from the
        // fields and toString.
        this.isInstalled = isInstalled;
        this.appName = appName;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FakeGpsAppInfo)) return false;
        FakeGpsAppInfo that = (FakeGpsAppInfo) other;
        if (this.isInstalled != that.isInstalled) return false;
        if (!Intrinsics.areEqual(this.appName, that.appName)) return false;
        if (!Intrinsics.areEqual(this.packageName, that.packageName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.isInstalled);

        // A null string hashes as 0, consistent with areEqual treating two nulls as equal.
        result = result * 31 + (this.appName == null ? 0 : this.appName.hashCode());
        // Multiplying here and adding the package hash below is the usual result * 31 + hash step
        // split in two.
        result = result * 31;

        int packageHash = this.packageName == null ? 0 : this.packageName.hashCode();

        result += packageHash;
        return result;
    }

    @Override
    public String toString() {
        return "FakeGpsAppInfo(isInstalled=" + isInstalled + ", appName=" + appName + ", packageName=" + packageName + ")";
    }
}
