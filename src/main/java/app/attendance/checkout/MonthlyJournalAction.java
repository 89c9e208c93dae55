/*
 * A one-argument function object bound to a StudentMonthlyJournalsActivity, where the mode chooses
 * what happens to the MonthlyJournalMonthItem it receives. Mode 0 asks the user in a confirmation
 * dialog whether to build the month's PDF, and a positive answer is handed to
 * DialogActionListener. Any other mode sends the item's PDF URL through
 * ApiErrorParser.rewriteLocalhostUrl and queues a download with DownloadHelper, or shows a toast
 * when no URL is left. MonthlyJournalAdapter stores two instances as its row callbacks.
 */
package app.attendance.checkout;

import android.widget.Toast;

import app.teacher.async.DialogActionListener;
import app.image.ApiErrorParser;
import app.image.DownloadHelper;

import id.cyvilix.app.data.model.MonthlyJournalMonthItem;
import id.cyvilix.app.ui.student.StudentMonthlyJournalsActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends the Kotlin Lambda with arity 1, so one instance can be stored and called wherever a
 * Function1 is expected.
 */
public final class MonthlyJournalAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects the confirmation dialog. Every other value selects the download path.
     */
    public final int mode;

    public final StudentMonthlyJournalsActivity activity;

    public MonthlyJournalAction(StudentMonthlyJournalsActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both modes return Unit.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StudentMonthlyJournalsActivity this$0 = this.activity;
        switch (mode) {
            case 0: {
                // A non-MonthlyJournalMonthItem argument fails this cast with ClassCastException.
                // A null argument fails the check on the next line.
                MonthlyJournalMonthItem item = (MonthlyJournalMonthItem) obj;
                Intrinsics.checkNotNullParameter(item, "item");
                int i = StudentMonthlyJournalsActivity.INITIAL_VALUE;
                this$0.getClass();
                com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this$0);
                alertDialogBuilder.setTitle("Generate Jurnal Bulanan");
                alertDialogBuilder.setMessage("Apakah Anda ingin membuat dokumen PDF Jurnal & Presensi untuk " + item.getMonthName() + "? File akan disimpan ke Cloud S3.");
                // The positive button delegates to DialogActionListener with code 8 and this item.
                // The negative button has a null listener, so it only dismisses the dialog.
                alertDialogBuilder.setPositiveButton("Ya, Buat", new DialogActionListener(this$0, 8, item));
                alertDialogBuilder.setNegativeButton("Batal", null);
                alertDialogBuilder.show();
                return unit;
            }
            default:
                MonthlyJournalMonthItem item2 = (MonthlyJournalMonthItem) obj;
                Intrinsics.checkNotNullParameter(item2, "item");
                int i2 = StudentMonthlyJournalsActivity.INITIAL_VALUE;
                this$0.getClass();
                String rewriteLocalhostUrl = ApiErrorParser.rewriteLocalhostUrl(item2.getPdfUrl());
                // A null or empty rewritten URL means there is nothing to fetch, so the user is
                // asked to generate again instead.
                if (rewriteLocalhostUrl == null || rewriteLocalhostUrl.length() == 0) {
                    Toast.makeText(this$0, "URL file PDF tidak tersedia. Silakan generate ulang.", Toast.LENGTH_SHORT).show();
                } else {
                    // Only spaces are replaced. For example, a month name "Bulan Satu" gives
                    // "Jurnal_Bulanan_Bulan_Satu.pdf", and any other characters pass through
                    // unchanged.
                    String concat = "Jurnal_Bulanan_" + item2.getMonthName().replace(" ", "_") + ".pdf";
                    DownloadHelper.enqueueDownload(this$0, rewriteLocalhostUrl, "Jurnal Bulanan " + item2.getMonthName(), concat);
                }
                return unit;
        }
    }
}
