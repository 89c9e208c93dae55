/*
 * Keeps one period row's binding next to its root view, so the adapter reaches the row's views
 * directly.
 */
package app.teacher.async;

import androidx.recyclerview.widget.RecyclerView;
import id.cyvilix.app.databinding.ItemTeacherPeriodBinding;

public final class PeriodViewHolder extends RecyclerView.ViewHolder {
    public final ItemTeacherPeriodBinding binding;

    public PeriodViewHolder(ItemTeacherPeriodBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
