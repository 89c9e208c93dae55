/*
 * Handles clicks on the QRIS payment screen. Modes 0 and 3 or higher close the activity, mode 1
 * calls checkPaymentStatus with false, and mode 2 opens simulatorUrl with an ACTION_VIEW intent
 * when it is set.
 */
package app.attendance.checkout;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.cyvilix.app.ui.student.StudentQrisPaymentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class QrisPaymentClickListener implements View.OnClickListener {
    public final int mode;

    public final StudentQrisPaymentActivity activity;

    public QrisPaymentClickListener(StudentQrisPaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StudentQrisPaymentActivity this$0 = this.activity;
        switch (mode) {
            case 0: {
                int i = StudentQrisPaymentActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                break;
            }
            case 1: {
                int i2 = StudentQrisPaymentActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The argument is false here. What the flag changes is handled inside
                // checkPaymentStatus.
                this$0.checkPaymentStatus(false);
                break;
            }
            case 2: {
                int i3 = StudentQrisPaymentActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String str = this$0.simulatorUrl;
                // A null simulatorUrl makes the click do nothing. Otherwise the string is parsed
                // as it stands, without checks.
                if (str != null) {
                    this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    break;
                }
                break;
            }
            default: {
                int i4 = StudentQrisPaymentActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Every mode not listed, like mode 0, ends at finish().
                this$0.finish();
            }
        }
    }
}
