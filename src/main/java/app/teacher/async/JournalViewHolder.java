package app.teacher.async;

import androidx.recyclerview.widget.RecyclerView;
import id.cyvilix.app.databinding.ItemTeacherJournalBinding;

/**
 * <p> ViewHolder yang membungkus ItemTeacherJournalBinding untuk item jurnal pada daftar
 * review Guru. </p>
 */
public final class JournalViewHolder extends RecyclerView.ViewHolder {
    /**
     * The binding is kept so the adapter can reach the item's views directly.
     */
    public final ItemTeacherJournalBinding binding;

    public JournalViewHolder(final ItemTeacherJournalBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
