package app.widget;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.chip.ChipGroup;

/**
 * Hand-on for ChipGroup.OnCheckedStateChangeListener under the made-up name the recovered code
 * implements: {@code onCheckedStateChanged(group, ids)} is onCheckedChanged, which the real callback
 * hands on to with the checked ids as an ArrayList.
 */
public interface ChipSelectionListener extends ChipGroup.OnCheckedStateChangeListener {
    void onCheckedStateChanged(ChipGroup group, ArrayList checkedIds);

    @Override
    default void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        onCheckedStateChanged(group, checkedIds instanceof ArrayList ? (ArrayList) checkedIds : new ArrayList<>(checkedIds));
    }
}
