/*
 * Keeps a teacher student row's view binding: the binding's root view becomes the holder's item
 * view, and the binding stays reachable so an adapter can fill the row's child views directly.
 */
package app.teacher.async;

import androidx.recyclerview.widget.RecyclerView;
import id.cyvilix.app.databinding.ItemTeacherStudentBinding;


public final class TeacherStudentViewHolder extends RecyclerView.ViewHolder {
    public final ItemTeacherStudentBinding binding;

    public TeacherStudentViewHolder(ItemTeacherStudentBinding itemTeacherStudentBinding) {
        super(itemTeacherStudentBinding.getRoot());
        this.binding = itemTeacherStudentBinding;
    }
}
