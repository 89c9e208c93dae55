package app.teacher.async;

import id.cyvilix.app.databinding.ItemTeacherStudentBinding;

import recycler.ItemViewHolder;

/**
 * Holds a student row's binding. Its root view becomes the holder's item view.
 */
public final class TeacherStudentViewHolder extends ItemViewHolder {
    public final ItemTeacherStudentBinding binding;

    public TeacherStudentViewHolder(ItemTeacherStudentBinding itemTeacherStudentBinding) {
        super(itemTeacherStudentBinding.getRoot());
        this.binding = itemTeacherStudentBinding;
    }
}
