/*
 * Holds one journal row's view binding so the list can reach the row's child views directly. The
 * binding's root is the view handed to the base ViewHolder.
 */
package app.attendance.checkout;

import androidx.recyclerview.widget.RecyclerView;
import id.cyvilix.app.databinding.ItemStudentJournalBinding;

public final class JournalViewHolder extends RecyclerView.ViewHolder {
    
    public final ItemStudentJournalBinding binding;
    
    public JournalViewHolder(final ItemStudentJournalBinding binding) {
        super(binding.getRoot());
        
        this.binding = binding;
    }
}
