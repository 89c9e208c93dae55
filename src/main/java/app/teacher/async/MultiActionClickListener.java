/*
 * Handles clicks for three kinds of list item in one class, choosing the behaviour by the kind
 * passed last to the constructor. The other three arguments arrive as plain objects and are cast
 * in onClick, so the caller must pass the types each kind expects. Kind 0 hands a student and a
 * place to the owning adapter's callback, kind 1 downloads a student's monthly journal PDF, and
 * any other kind handles a dashboard media item.
 */
package app.teacher.async;

import app.image.ApiErrorParser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.image.DownloadHelper;
import id.cyvilix.app.data.model.DashboardMediaItem;
import id.cyvilix.app.data.model.MonthlyJournalMonthItem;
import id.cyvilix.app.data.model.StudentProfileData;
import id.cyvilix.app.data.model.TeacherPlaceDetailData;
import id.cyvilix.app.ui.teacher.TeacherStudentsActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * 0 or 1 selects a branch in onClick; every other value falls to the media branch.
     */
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object extra;

    public MultiActionClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
        this.extra = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TeacherListAdapter teacherListAdapter = (TeacherListAdapter) this.owner;
                Intrinsics.checkNotNullParameter(teacherListAdapter, "this$0");
                StudentProfileData studentProfileData = (StudentProfileData) this.item;
                Intrinsics.checkNotNullParameter(studentProfileData, "$student");
                TeacherPlaceDetailData teacherPlaceDetailData = (TeacherPlaceDetailData) this.extra;
                Intrinsics.checkNotNullParameter(teacherPlaceDetailData, "$place");
                teacherListAdapter.onStudentPlaceAction.invoke(studentProfileData, teacherPlaceDetailData);
                return;
            }
            case 1: {
                MonthlyJournalMonthItem monthItem = (MonthlyJournalMonthItem) this.owner;
                // An unresolved or empty URL sends the click to the toast below instead of
                // downloading.
                String pdfUrl = ApiErrorParser.resolveUrl(monthItem.getPdfUrl());
                TeacherStudentsActivity activity = (TeacherStudentsActivity) this.extra;
                if (pdfUrl != null && pdfUrl.length() != 0) {
                    StudentProfileData studentProfileData = (StudentProfileData) this.item;
                    String name = studentProfileData.getName();
                    // Falls back to the student id when no name is set
                    Object namePart = name != null ? StringsKt.replace(name, " ", "_", false) : Long.valueOf(studentProfileData.getId());
                    String monthPart = StringsKt.replace(monthItem.getMonthName(), " ", "_", false);
                    // With month "Maret" this gives "Jurnal_Bulanan_Budi_Santoso_Maret.pdf", so
                    // the saved file name has no spaces while the title passed alongside keeps
                    // them.
                    String fileName = "Jurnal_Bulanan_" + namePart + "_" + monthPart + ".pdf";
                    DownloadHelper.download(activity, pdfUrl, "Jurnal Bulanan " + monthItem.getMonthName() + " - " + studentProfileData.getName(), fileName);
                } else {
                    Toast.makeText(activity, "URL PDF tidak valid", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // The context is cast here but only used when the adapter has no click callback.
                Context context = (Context) this.extra;
                DashboardMediaAdapter mediaAdapter = (DashboardMediaAdapter) this.owner;
                Intrinsics.checkNotNullParameter(mediaAdapter, "this$0");
                DashboardMediaItem mediaItem = (DashboardMediaItem) this.item;
                Intrinsics.checkNotNullParameter(mediaItem, "$item");
                Function1 onItemClick = mediaAdapter.onItemClick;
                // A set callback takes over completely, and the link is then never opened here.
                if (onItemClick != null) {
                    onItemClick.invoke(mediaItem);
                } else {
                    // Without a click callback, open the item's link in an external app
                    String targetUrl = mediaItem.getTargetUrl();
                    if (targetUrl != null && targetUrl.length() != 0) {
                        try {
                            // Any exception from starting the activity, such as no app able to
                            // view the link, is caught and the click simply does nothing.
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mediaItem.getTargetUrl())));
                        } catch (Exception unused) {
                        }
                    }
                }
                return;
            }
        }
    }
}
