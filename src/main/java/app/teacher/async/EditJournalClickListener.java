package app.teacher.async;

import android.view.View;

/**
 * The journal-edit click under the name MixedItemAdapter2 builds: it hands the click on to
 * ClickActionListener with the same target, kind and payload (kind 7 opens the journal for editing).
 */
public final class EditJournalClickListener implements View.OnClickListener {
    public final ClickActionListener action;

    public EditJournalClickListener(Object target, int kind, Object payload) {
        this.action = new ClickActionListener(target, kind, payload);
    }

    @Override
    public final void onClick(View view) {
        action.onClick(view);
    }
}
