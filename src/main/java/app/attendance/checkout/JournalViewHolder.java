package app.attendance.checkout;

import id.cyvilix.app.databinding.ItemStudentJournalBinding;

/**
 * Holds the journal item binding, whose root is the row view.
 */
public final class JournalViewHolder extends v0.V_2 {
    
    public final ItemStudentJournalBinding binding;
    
    public JournalViewHolder(final ItemStudentJournalBinding binding) {
        super(binding.getRoot());
        
        this.binding = binding;
    }
}
