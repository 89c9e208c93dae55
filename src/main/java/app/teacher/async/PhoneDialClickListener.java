/*
 * Opens the phone dialer for a student's number when a view is clicked. The two constructors
 * differ only in argument order, which sets kind to 0 or 1. Both kinds start the same dial intent
 * and differ only in the label used by the null check.
 */
package app.teacher.async;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.cyvilix.app.data.model.StudentProfileData;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneDialClickListener implements View.OnClickListener {
    public final int kind;
    public final Context $context;
    public final StudentProfileData $student;

    public PhoneDialClickListener(Context context, StudentProfileData studentProfileData) {
        this.kind = 0;
        this.$context = context;
        this.$student = studentProfileData;
    }

    public PhoneDialClickListener(StudentProfileData studentProfileData, Context context) {
        this.kind = 1;
        this.$student = studentProfileData;
        this.$context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Context context = this.$context;
                StudentProfileData studentProfileData = this.$student;
                Intrinsics.checkNotNullParameter(studentProfileData, "$student");
                // A failure to start the dialer, for example when no app handles the intent, is
                // caught, so the click is ignored instead of crashing.
                try {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    // The dial action pre-fills the number in the dialer app without placing the
                    // call.
                    intent.setData(Uri.parse("tel:" + studentProfileData.getPhone()));
                    context.startActivity(intent);
                } catch (Exception unused) {
                }
                return;
            }
            default: {
                Context context = this.$context;
                StudentProfileData studentProfileData = this.$student;
                Intrinsics.checkNotNullParameter(studentProfileData, "$item");
                try {
                    // This is the same intent as kind 0, built with the data URI passed to the
                    // constructor.
                    context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + studentProfileData.getPhone())));
                } catch (Exception unused) {
                }
                return;
            }
        }
    }
}
