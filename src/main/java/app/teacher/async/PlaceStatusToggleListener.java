/*
 * Click handler for one row of a place list that toggles that place's status in the adapter's
 * statusByItemId map. Action 0 toggles "active" and any other action toggles "completed". After
 * each change, only the clicked row is redrawn. The row position is captured when the listener is
 * created.
 */
package app.teacher.async;

import android.view.View;

import id.cyvilix.app.data.model.TeacherPlaceDetailData;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;


public final class PlaceStatusToggleListener implements View.OnClickListener {
    public final int action;
    public final TeacherListAdapter adapter;
    public final TeacherPlaceDetailData place;
    public final int position;

    public PlaceStatusToggleListener(TeacherListAdapter adapter, TeacherPlaceDetailData place, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.place = place;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    TeacherListAdapter placeAdapter = this.adapter;
                    Intrinsics.checkNotNullParameter(placeAdapter, "this$0");
                    TeacherPlaceDetailData place = this.place;
                    Intrinsics.checkNotNullParameter(place, "$place");
                    // The map belongs to the adapter and is keyed by place id, so every row of the
                    // same place sees the same status.
                    LinkedHashMap linkedHashMap = (LinkedHashMap) placeAdapter.statusByItemId;
                    Object key = Long.valueOf(place.getId());
                    // Trace: no entry gives "active", "active" gives null, and "completed" gives
                    // "active", so a tap switches directly from the other status.
                    String status = "active";
                    Object currentStatus = linkedHashMap.get(Long.valueOf(place.getId()));
                    // A second tap on the same filter clears it.
                    if (Intrinsics.areEqual(currentStatus, "active")) {
                        status = null;
                    }
                    // Putting null keeps the key in the map with a null value; it does not remove
                    // the key.
                    linkedHashMap.put(key, status);
                    // Redraws only the row at the position captured when this listener was built,
                    // not the whole list.
                    placeAdapter.notifyItemChanged(this.position);
                    break;
                }
            default:
                {
                    TeacherListAdapter placeAdapter = this.adapter;
                    Intrinsics.checkNotNullParameter(placeAdapter, "this$0");
                    TeacherPlaceDetailData place = this.place;
                    Intrinsics.checkNotNullParameter(place, "$place");
                    LinkedHashMap linkedHashMap = (LinkedHashMap) placeAdapter.statusByItemId;
                    Object key = Long.valueOf(place.getId());
                    String status = "completed";
                    Object currentStatus = linkedHashMap.get(Long.valueOf(place.getId()));
                    if (Intrinsics.areEqual(currentStatus, "completed")) {
                        status = null;
                    }
                    linkedHashMap.put(key, status);
                    placeAdapter.notifyItemChanged(this.position);
                    break;
                }
        }
    }
}
