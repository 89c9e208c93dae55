/*
 * RecyclerView adapter for teacher screens with two layouts, fixed by the constructor used. Mode 0
 * binds place cards whose student section is filtered by a per-place status; mode 1 binds one card
 * per student with attendance, journal and completion details. onCreateViewHolder and
 * onBindViewHolder both switch on the same viewType field, so each holder is cast to the type its
 * own mode created. Row data is read from items by position and is not changed here. Clicks go to
 * listener objects built with this adapter or a context, the row's data and an action index.
 */
package app.teacher.async;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.util.DateFormatter;
import id.cyvilix.app.R;
import id.cyvilix.app.data.model.AttendanceStatsData;
import id.cyvilix.app.data.model.JournalStatsData;
import id.cyvilix.app.data.model.PklPlaceData;
import id.cyvilix.app.data.model.StudentProfileData;
import id.cyvilix.app.data.model.TeacherPlaceDetailData;
import id.cyvilix.app.databinding.ItemTeacherPlaceBinding;
import id.cyvilix.app.databinding.ItemTeacherStudentBinding;
import kotlin.Function;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class TeacherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0 = list of places with their students, 1 = list of students
    public final int viewType;
    /**
     * Rows in display order, indexed directly by position. They hold TeacherPlaceDetailData in
     * mode 0 and StudentProfileData in mode 1, as the casts in onBindViewHolder require.
     */
    public final List items;
    public final Function1 onPlaceAction;
    /**
     * Declared as the bare Function type because the two constructors store different handler
     * types here; callers cast it to the arity they need, as moveStudent does with Function2.
     */
    public final Function onItemClick;
    public final Function1 onStudentAction;
    public final Function1 onJournalAction;
    /**
     * Mode 0 puts a new empty LinkedHashMap here, looked up by place id, and binding compares its
     * values with "active" and "completed". Mode 1 stores a StudentActionHandler here instead, and
     * only mode 0 reads this field as a map.
     */
    public final Object statusByItemId;
    /**
     * The move-student callback that MultiActionClickListener 0 calls with the student and the place:
     * in the places layout that is onItemClick (TeacherPlaceActions 1, the move confirmation).
     */
    public final Function2 onStudentPlaceAction = this::moveStudent;

    /**
     * Passes both arguments through unchanged and returns whatever the onItemClick function
     * returns.
     */
    private Object moveStudent(Object student, Object place) {
        return ((Function2) onItemClick).invoke(student, place);
    }

    /**
     * Places-list constructor: sets viewType 0 and starts with an empty status map, so every place
     * first binds with its student section hidden.
     */
    public TeacherListAdapter(ArrayList items, TeacherPlaceCallback onPlaceAction, TeacherPlaceActions onItemClick, TeacherPlaceCallback onStudentAction, TeacherPlaceCallback onJournalAction) {
        super();
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.onPlaceAction = onPlaceAction;
        this.onItemClick = onItemClick;
        this.onStudentAction = onStudentAction;
        this.onJournalAction = onJournalAction;
        this.statusByItemId = new LinkedHashMap();
    }

    /**
     * Students-list constructor: sets viewType 1. The five handlers are stored in parameter order,
     * and the fifth goes into statusByItemId.
     */
    public TeacherListAdapter(ArrayList items, StudentActionHandler onPlaceAction, StudentActionHandler onStudentAction, StudentActionHandler onJournalAction, StudentActionHandler onItemClick, StudentActionHandler statusByItemId) {
        super();
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.onPlaceAction = onPlaceAction;
        this.onStudentAction = onStudentAction;
        this.onJournalAction = onJournalAction;
        this.onItemClick = onItemClick;
        this.statusByItemId = statusByItemId;
    }

    @Override
    public final int getItemCount() {
        // Both modes show one row per element of items.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Binds a holder made by onCreateViewHolder for the same viewType; the casts to
     * PlaceViewHolder and TeacherStudentViewHolder rely on that pairing.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StringBuilder mentorPhoneText;
        String label;
        List filtered;
        String nisDetail;
        switch (this.viewType) {
            case 0:
                PlaceViewHolder placeViewHolder = (PlaceViewHolder) holder;
                final TeacherPlaceDetailData teacherPlaceDetailData = (TeacherPlaceDetailData) this.items.get(position);
                final Context context = placeViewHolder.itemView.getContext();
                ItemTeacherPlaceBinding itemTeacherPlaceBinding = placeViewHolder.binding;
                itemTeacherPlaceBinding.tvPlaceName.setText(teacherPlaceDetailData.getName());
                TextView addressView = itemTeacherPlaceBinding.tvPlaceAddress;
                String address = teacherPlaceDetailData.getAddress();
                // A null address shows a fixed placeholder, while an empty address is shown as it
                // is.
                if (address == null) {
                    address = "Alamat tidak tersedia";
                }
                addressView.setText(address);
                String mentorName = teacherPlaceDetailData.getMentorName();
                // Null and empty mentor names both give the undecided label. Otherwise the phone
                // is added in parentheses only when it is non-empty: name X with phone 0800 gives
                // Instruktur DUDI: X (0800), and name X alone gives Instruktur DUDI: X.
                if (mentorName == null || mentorName.length() == 0) {
                    label = "Instruktur DUDI: Belum ditentukan";
                } else {
                    StringBuilder mentorText = new StringBuilder("Instruktur DUDI: ");
                    mentorText.append(teacherPlaceDetailData.getMentorName());
                    String mentorPhone = teacherPlaceDetailData.getMentorPhone();
                    if (mentorPhone == null || mentorPhone.length() == 0) {
                        mentorPhoneText = new StringBuilder("");
                    } else {
                        mentorPhoneText = new StringBuilder(" (");
                        mentorPhoneText.append(teacherPlaceDetailData.getMentorPhone());
                        mentorPhoneText.append(')');
                    }
                    mentorText.append((Object) mentorPhoneText);
                    label = mentorText.toString();
                }
                itemTeacherPlaceBinding.tvMentorInfo.setText(label);
                // ClickActionListener receives this adapter for action 5 but the context for
                // action 6, and the place in both cases.
                itemTeacherPlaceBinding.btnEditPlace.setOnClickListener(new ClickActionListener(this, 5, teacherPlaceDetailData));
                itemTeacherPlaceBinding.tvUniqueCode.setText(teacherPlaceDetailData.getUniqueCode());
                itemTeacherPlaceBinding.btnCopyCode.setOnClickListener(new ClickActionListener(context, 6, teacherPlaceDetailData));
                Button toggleActiveButton = itemTeacherPlaceBinding.btnToggleActive;
                // The counts on both toggle buttons come from the place's own count fields, not
                // from counting its students list.
                toggleActiveButton.setText("🟢 Siswa Aktif (" + teacherPlaceDetailData.getActiveStudentsCount() + ')');
                Button toggleCompletedButton = itemTeacherPlaceBinding.btnToggleCompleted;
                StringBuilder completedText = new StringBuilder("🎓 Siswa Lulus (");
                completedText.append(teacherPlaceDetailData.getCompletedStudentsCount());
                completedText.append(')');
                toggleCompletedButton.setText(completedText.toString());
                // A place that was never put in the map gives null, which hides the whole student
                // section below.
                String status = (String) ((LinkedHashMap) this.statusByItemId).get(teacherPlaceDetailData.getId());
                List students = teacherPlaceDetailData.getStudents();
                if (students == null) {
                    students = CollectionsKt.emptyList();
                }
                // A student counts as completed when pklStatus is "completed", isCompleted holds
                // or isCertificateGenerated holds. The active filter is the exact negation, so
                // each student falls into exactly one of the two lists.
                if (Intrinsics.areEqual(status, "active")) {
                    filtered = new ArrayList();
                    for (Object item : students) {
                        StudentProfileData candidate = (StudentProfileData) item;
                        if (!Intrinsics.areEqual(candidate.getPklStatus(), "completed") && !candidate.isCompleted() && !candidate.isCertificateGenerated()) {
                            filtered.add(item);
                        }
                    }
                } else if (Intrinsics.areEqual(status, "completed")) {
                    filtered = new ArrayList();
                    for (Object item : students) {
                        StudentProfileData candidate = (StudentProfileData) item;
                        if (Intrinsics.areEqual(candidate.getPklStatus(), "completed") || candidate.isCompleted() || candidate.isCertificateGenerated()) {
                            filtered.add(item);
                        }
                    }
                } else {
                    // Any other non-null status yields no students. The labels below then take the
                    // completed wording, because they only test for "active".
                    filtered = CollectionsKt.emptyList();
                }
                // 8 and 0 are View.GONE and View.VISIBLE. With no status the container is hidden
                // but not emptied.
                if (status == null) {
                    itemTeacherPlaceBinding.tvStudentsTitle.setVisibility(8);
                    itemTeacherPlaceBinding.layoutStudentsContainer.setVisibility(8);
                    itemTeacherPlaceBinding.tvNoStudents.setVisibility(8);
                } else {
                    itemTeacherPlaceBinding.tvStudentsTitle.setVisibility(0);
                    // The title counts the filtered list; for example two active students give
                    // Daftar Siswa Aktif (2):.
                    itemTeacherPlaceBinding.tvStudentsTitle.setText(status.equals("active") ? "Daftar Siswa Aktif (" + filtered.size() + "):" : "Daftar Siswa Lulus (" + filtered.size() + "):");
                    // The container is emptied first because the holder may be recycled from
                    // another place; without this, rows from earlier binds would pile up above the
                    // new ones.
                    itemTeacherPlaceBinding.layoutStudentsContainer.removeAllViews();
                    if (filtered.isEmpty()) {
                        itemTeacherPlaceBinding.layoutStudentsContainer.setVisibility(8);
                        itemTeacherPlaceBinding.tvNoStudents.setVisibility(0);
                        itemTeacherPlaceBinding.tvNoStudents.setText(status.equals("active") ? "Tidak ada siswa yang sedang aktif di DUDI ini." : "Belum ada siswa yang lulus dari DUDI ini.");
                    } else {
                        itemTeacherPlaceBinding.tvNoStudents.setVisibility(8);
                        itemTeacherPlaceBinding.layoutStudentsContainer.setVisibility(0);
                        Iterator studentIterator = filtered.iterator();
                        while (studentIterator.hasNext()) {
                            final StudentProfileData student = (StudentProfileData) studentIterator.next();
                            // Each student row is built in code: a horizontal LinearLayout
                            // (orientation 0) with gravity 16, which is Gravity.CENTER_VERTICAL.
                            // Its vertical padding is 12, in pixels, since setPadding takes
                            // pixels.
                            LinearLayout row = new LinearLayout(context);
                            row.setOrientation(0);
                            row.setPadding(0, 12, 0, 12);
                            row.setGravity(16);
                            LinearLayout infoColumn = new LinearLayout(context);
                            infoColumn.setOrientation(1);
                            // Width 0 with weight 1 lets the info column take all the width the
                            // buttons leave; -2 is WRAP_CONTENT.
                            infoColumn.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                            TextView nameView = new TextView(context);
                            String name = student.getName();
                            if (name == null) {
                                name = "Siswa";
                            }
                            nameView.setText(name);
                            nameView.setTextSize(14.0f);
                            nameView.setTextColor(context.getColor(R.color.on_surface_high));
                            // Style 1 is Typeface.BOLD, and a null typeface makes TextView use the
                            // default family in that style.
                            nameView.setTypeface(null, 1);
                            // The three detail parts are NIS, major and phone. Any absent part
                            // becomes an empty string, which the filter below drops.
                            String[] details = new String[3];
                            String nis = student.getNis();
                            String phoneDetail = "";
                            if (nis == null || nis.length() == 0) {
                                nisDetail = "";
                            } else {
                                StringBuilder nisText = new StringBuilder("NIS: ");
                                nisText.append(student.getNis());
                                nisDetail = nisText.toString();
                            }
                            details[0] = nisDetail;
                            String major = student.getMajor();
                            if (major == null) {
                                major = "";
                            }
                            details[1] = major;
                            String phone = student.getPhone();
                            if (phone != null && phone.length() != 0) {
                                StringBuilder phoneText = new StringBuilder("📞 ");
                                phoneText.append(student.getPhone());
                                phoneDetail = phoneText.toString();
                            }
                            details[2] = phoneDetail;
                            Iterable detailParts = ArraysKt.toList(details);
                            ArrayList nonEmptyParts = new ArrayList();
                            for (Object part : detailParts) {
                                if (((String) part).length() > 0) {
                                    nonEmptyParts.add(part);
                                }
                            }
                            // A limit of -1 means no truncation, so the ... marker never appears.
                            // For example NIS 12345, an empty major and phone 0800 give NIS: 12345
                            // • 📞 0800.
                            String detailText = CollectionsKt.joinToString(nonEmptyParts, " • ", "", "", -1, "...", null);
                            TextView detailView = new TextView(context);
                            detailView.setText(detailText);
                            detailView.setTextSize(12.0f);
                            detailView.setTextColor(context.getColor(R.color.on_surface_medium));
                            String studentPhone = student.getPhone();
                            // The detail line gets a dial listener only when a phone exists. This
                            // TextView is new on every bind, so there is no earlier listener to
                            // clear.
                            if (studentPhone != null && studentPhone.length() != 0) {
                                detailView.setOnClickListener(new PhoneDialClickListener(context, student));
                            }
                            infoColumn.addView(nameView);
                            infoColumn.addView(detailView);
                            // Students in the active list already fail isCompleted and
                            // isCertificateGenerated, so this line appears on every active row.
                            if (status.equals("active") && !student.isCompleted() && !student.isCertificateGenerated()) {
                                TextView subscriptionView = new TextView(context);
                                subscriptionView.setTextSize(11.0f);
                                subscriptionView.setPadding(0, 4, 0, 0);
                                // Subscribers see the end date formatted by DateFormatter.
                                // Everyone else sees their trial usage, for example 🟡 Mode Trial
                                // (3 presensi, 1 jurnal).
                                if (student.isSubscriptionActive()) {
                                    Locale locale = DateFormatter.indonesiaLocale;
                                    subscriptionView.setText("🟢 Berlangganan s/d ".concat(DateFormatter.formatDateLong(student.getSubscriptionUntil())));
                                    subscriptionView.setTextColor(0xff166534);
                                } else {
                                    StringBuilder trialText = new StringBuilder("🟡 Mode Trial (");
                                    trialText.append(student.getTrialAttendanceCount());
                                    trialText.append(" presensi, ");
                                    trialText.append(student.getTrialJournalCount());
                                    trialText.append(" jurnal)");
                                    subscriptionView.setText(trialText.toString());
                                    subscriptionView.setTextColor(0xff854d0e);
                                }
                                infoColumn.addView(subscriptionView);
                            }
                            row.addView(infoColumn);
                            if (status.equals("active")) {
                                // Active rows get move and score buttons; rows under any other
                                // status get PDF and edit buttons.
                                Button moveButton = new Button(context, null, android.R.attr.buttonStyleSmall);
                                moveButton.setText("🔄 Pindah");
                                moveButton.setTextSize(11.0f);
                                moveButton.setTextColor(context.getColor(R.color.error));
                                moveButton.setBackgroundColor(0xfffee2e2);
                                // Listener index 0 also receives the place, which the two-argument
                                // move callback onStudentPlaceAction needs.
                                moveButton.setOnClickListener(new MultiActionClickListener(this, student, teacherPlaceDetailData, 0));
                                row.addView(moveButton);
                                Button scoreButton = new Button(context, null, android.R.attr.buttonStyleSmall);
                                scoreButton.setText("⭐ Nilai");
                                scoreButton.setTextSize(11.0f);
                                scoreButton.setBackgroundColor(0xffeff6ff);
                                scoreButton.setTextColor(context.getColor(R.color.secondary));
                                scoreButton.setOnClickListener(new StudentClickListener(this, student, 0));
                                LinearLayout.LayoutParams scoreParams = new LinearLayout.LayoutParams(-2, -2);
                                // Start margins are in pixels: 12 before the score button and 8
                                // before the edit button.
                                scoreParams.setMarginStart(12);
                                scoreButton.setLayoutParams(scoreParams);
                                row.addView(scoreButton);
                            } else {
                                Button pdfButton = new Button(context, null, android.R.attr.buttonStyleSmall);
                                pdfButton.setText("📄 PDF");
                                pdfButton.setTextSize(11.0f);
                                pdfButton.setBackgroundColor(0xffecfdf5);
                                pdfButton.setTextColor(context.getColor(R.color.success));
                                pdfButton.setOnClickListener(new StudentClickListener(this, student, 1));
                                row.addView(pdfButton);
                                Button editButton = new Button(context, null, android.R.attr.buttonStyleSmall);
                                editButton.setText("✏️ Edit");
                                editButton.setTextSize(11.0f);
                                editButton.setBackgroundColor(0xfffef3c7);
                                editButton.setTextColor(0xffb45309);
                                editButton.setOnClickListener(new StudentClickListener(this, student, 2));
                                LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(-2, -2);
                                editParams.setMarginStart(8);
                                editButton.setLayoutParams(editParams);
                                row.addView(editButton);
                            }
                            itemTeacherPlaceBinding.layoutStudentsContainer.addView(row);
                            // A full-width (-1, MATCH_PARENT) divider 1 pixel high follows every
                            // row, including the last.
                            View divider = new View(context);
                            divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
                            divider.setBackgroundColor(0xffe2e8f0);
                            itemTeacherPlaceBinding.layoutStudentsContainer.addView(divider);
                        }
                    }
                }
                // Both toggle listeners receive this adapter, the place and its adapter position,
                // with index 0 on the active button and 1 on the completed button.
                itemTeacherPlaceBinding.btnToggleActive.setOnClickListener(new PlaceStatusToggleListener(this, teacherPlaceDetailData, position, 0));
                itemTeacherPlaceBinding.btnToggleCompleted.setOnClickListener(new PlaceStatusToggleListener(this, teacherPlaceDetailData, position, 1));
                return;
            default:
                // Mode 1 binds one student card. A missing name, school or place falls back to a
                // fixed label.
                TeacherStudentViewHolder teacherStudentViewHolder = (TeacherStudentViewHolder) holder;
                final StudentProfileData studentProfile = (StudentProfileData) this.items.get(position);
                final Context itemContext = teacherStudentViewHolder.itemView.getContext();
                ItemTeacherStudentBinding itemTeacherStudentBinding = teacherStudentViewHolder.binding;
                TextView studentNameView = itemTeacherStudentBinding.tvStudentName;
                String studentName = studentProfile.getName();
                if (studentName == null) {
                    studentName = "Siswa PKL";
                }
                studentNameView.setText(studentName);
                String studentNis = studentProfile.getNis();
                if (studentNis == null || studentNis.length() == 0) {
                    label = "NIS: -";
                } else {
                    StringBuilder nisLabel = new StringBuilder("NIS: ");
                    nisLabel.append(studentProfile.getNis());
                    label = nisLabel.toString();
                }
                String studentMajor = studentProfile.getMajor();
                // Major falls back to the class name and then to a fixed label; only null triggers
                // the fallback, so an empty major is kept. For example NIS 12345 with no major and
                // class XII gives NIS: 12345 • XII.
                if (studentMajor == null) {
                    studentMajor = studentProfile.getClassName();
                    if (studentMajor == null) {
                        studentMajor = "Kompetensi Keahlian";
                    }
                }
                itemTeacherStudentBinding.tvStudentNis.setText(label + " • " + studentMajor);
                String school = studentProfile.getSchool();
                if (school == null) {
                    school = "SMK";
                }
                itemTeacherStudentBinding.tvStudentSchool.setText(school);
                String studentPhoneNumber = studentProfile.getPhone();
                // The listener is cleared when there is no phone; otherwise a recycled holder
                // would keep the previous student's dial listener.
                if (studentPhoneNumber == null || studentPhoneNumber.length() == 0) {
                    itemTeacherStudentBinding.tvStudentPhone.setText("📞 No. HP: -");
                    itemTeacherStudentBinding.tvStudentPhone.setOnClickListener(null);
                } else {
                    StringBuilder phoneLabel = new StringBuilder("📞 ");
                    phoneLabel.append(studentProfile.getPhone());
                    itemTeacherStudentBinding.tvStudentPhone.setText(phoneLabel.toString());
                    itemTeacherStudentBinding.tvStudentPhone.setOnClickListener(new PhoneDialClickListener(studentProfile, itemContext));
                }
                PklPlaceData pklPlace = studentProfile.getPklPlace();
                String placeName = pklPlace == null ? null : pklPlace.getName();
                if (placeName == null) {
                    placeName = "Belum Bergabung DUDI";
                }
                itemTeacherStudentBinding.tvPlaceName.setText(placeName);
                String avatarUrl = studentProfile.getAvatarUrl();
                // Without an avatar the initials view is shown, and Glide.clear cancels any load
                // still pending for this ImageView. This stops a recycled holder from later
                // receiving another student's picture.
                if (avatarUrl == null || avatarUrl.length() == 0) {
                    itemTeacherStudentBinding.tvAvatarInitials.setVisibility(0);
                    Glide.with(itemContext).clear(itemTeacherStudentBinding.ivStudentAvatar);
                    itemTeacherStudentBinding.ivStudentAvatar.setImageDrawable(null);
                } else {
                    itemTeacherStudentBinding.tvAvatarInitials.setVisibility(8);
                    ((RequestBuilder) Glide.with(itemContext).load(studentProfile.getAvatarUrl()).circleCrop()).into(itemTeacherStudentBinding.ivStudentAvatar);
                }
                AttendanceStatsData attendanceStats = studentProfile.getAttendanceStats();
                // Missing stats count as zeros. For example H 3, S 0, I 1, A 0 give Presensi: H: 3
                // | S: 0 | I: 1 | A: 0.
                int hadir = attendanceStats == null ? 0 : attendanceStats.getHadir();
                int sakit = attendanceStats == null ? 0 : attendanceStats.getSakit();
                int izin = attendanceStats == null ? 0 : attendanceStats.getIzin();
                int alpa = attendanceStats == null ? 0 : attendanceStats.getAlpa();
                StringBuilder attendanceText = new StringBuilder("Presensi: H: ").append(hadir).append(" | S: ").append(sakit).append(" | I: ");
                attendanceText.append(izin);
                attendanceText.append(" | A: ");
                attendanceText.append(alpa);
                itemTeacherStudentBinding.tvAttendanceSummary.setText(attendanceText.toString());
                JournalStatsData journalStats = studentProfile.getJournalStats();
                // Without journal stats this reads Jurnal: 0 (0 diulas).
                int total = journalStats == null ? 0 : journalStats.getTotal();
                int approved = journalStats != null ? journalStats.getApproved() : 0;
                itemTeacherStudentBinding.tvJournalSummary.setText("Jurnal: " + total + " (" + approved + " diulas)");
                // Listener indices 0 to 2 are set for every student; 3 and 4 are set only for
                // completed students and 5 only for active ones.
                itemTeacherStudentBinding.btnStudentAttendances.setOnClickListener(new StudentItemClickListener(this, studentProfile, 0));
                itemTeacherStudentBinding.btnStudentJournals.setOnClickListener(new StudentItemClickListener(this, studentProfile, 1));
                itemTeacherStudentBinding.btnStudentMonthlyJournals.setOnClickListener(new StudentItemClickListener(this, studentProfile, 2));
                // Here completion depends only on isCompleted or isCertificateGenerated, while the
                // places list also checks pklStatus.
                if (studentProfile.isCompleted() || studentProfile.isCertificateGenerated()) {
                    itemTeacherStudentBinding.tvStatusBadge.setText("Lulus PKL");
                    itemTeacherStudentBinding.tvStatusBadge.setTextColor(itemContext.getColor(R.color.success));
                    itemTeacherStudentBinding.tvStatusBadge.setBackgroundColor(0xffecfdf5);
                    itemTeacherStudentBinding.layoutCompletedInfo.setVisibility(0);
                    Number averageScore = studentProfile.getAverageScore();
                    // String.format without a locale uses the device default, so 87.25 shows as
                    // 87.3, or as 87,3 under a comma-decimal locale.
                    String format = averageScore == null ? "-" : String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(averageScore.doubleValue())}, 1));
                    itemTeacherStudentBinding.tvScoreAndCertificate.setText("🎉 Lulus PKL | Nilai Rata-rata: " + format + " / 100");
                    TextView certificateView = itemTeacherStudentBinding.tvCertificateNumber;
                    String certificateNumber = studentProfile.getCertificateNumber();
                    if (certificateNumber == null) {
                        certificateNumber = "Telah Terbit";
                    }
                    certificateView.setText("No. Sertifikat: ".concat(certificateNumber));
                    // Both branches set the visibility of tvSubscriptionStatus, btnAssess,
                    // layoutCompletedActions and layoutCompletedInfo, so a recycled holder never
                    // keeps the other state's layout.
                    itemTeacherStudentBinding.tvSubscriptionStatus.setVisibility(8);
                    itemTeacherStudentBinding.btnAssess.setVisibility(8);
                    itemTeacherStudentBinding.layoutCompletedActions.setVisibility(0);
                    itemTeacherStudentBinding.btnViewCertificate.setOnClickListener(new StudentItemClickListener(this, studentProfile, 3));
                    itemTeacherStudentBinding.btnEditCertificate.setOnClickListener(new StudentItemClickListener(this, studentProfile, 4));
                    // The early return skips the active-student setup below.
                    return;
                }
                itemTeacherStudentBinding.tvStatusBadge.setText("Aktif PKL");
                itemTeacherStudentBinding.tvStatusBadge.setTextColor(itemContext.getColor(R.color.secondary));
                itemTeacherStudentBinding.tvStatusBadge.setBackgroundColor(0xffeff6ff);
                itemTeacherStudentBinding.layoutCompletedInfo.setVisibility(8);
                itemTeacherStudentBinding.tvSubscriptionStatus.setVisibility(0);
                // Same subscription-or-trial choice as the places list, worded with sampai instead
                // of s/d and with a background tint added.
                if (studentProfile.isSubscriptionActive()) {
                    Locale locale = DateFormatter.indonesiaLocale;
                    String subscriptionUntil = DateFormatter.formatDateLong(studentProfile.getSubscriptionUntil());
                    itemTeacherStudentBinding.tvSubscriptionStatus.setText("🟢 Berlangganan sampai ".concat(subscriptionUntil));
                    itemTeacherStudentBinding.tvSubscriptionStatus.setTextColor(0xff166534);
                    itemTeacherStudentBinding.tvSubscriptionStatus.setBackgroundColor(0xfff0fdf4);
                } else {
                    StringBuilder trialLabel = new StringBuilder("🟡 Mode Trial (");
                    trialLabel.append(studentProfile.getTrialAttendanceCount());
                    trialLabel.append(" presensi, ");
                    trialLabel.append(studentProfile.getTrialJournalCount());
                    trialLabel.append(" jurnal)");
                    itemTeacherStudentBinding.tvSubscriptionStatus.setText(trialLabel.toString());
                    itemTeacherStudentBinding.tvSubscriptionStatus.setTextColor(0xff854d0e);
                    itemTeacherStudentBinding.tvSubscriptionStatus.setBackgroundColor(0xfffefce8);
                }
                itemTeacherStudentBinding.btnAssess.setVisibility(0);
                itemTeacherStudentBinding.layoutCompletedActions.setVisibility(8);
                itemTeacherStudentBinding.btnAssess.setOnClickListener(new StudentItemClickListener(this, studentProfile, 5));
                return;
        }
    }

    /**
     * The layout comes from the adapter's viewType field, not the itemViewType argument, so all
     * rows of one adapter share one layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // attachToRoot false leaves it to the RecyclerView to add the inflated view.
                ItemTeacherPlaceBinding inflate = ItemTeacherPlaceBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new PlaceViewHolder(inflate);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                ItemTeacherStudentBinding studentInflate = ItemTeacherStudentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(studentInflate, "inflate(...)");
                return new TeacherStudentViewHolder(studentInflate);
        }
    }
}
