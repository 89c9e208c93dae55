package app.teacher.async;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/**
 * The commission list adapter under the name WalletClickListener builds: it hands every member on
 * to MixedItemAdapter2 in its commission layout (type 0).
 */
public final class CommissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MixedItemAdapter2 rows;

    public CommissionAdapter(List list) {
        this.rows = new MixedItemAdapter2(list);
    }

    @Override
    public int getItemCount() {
        return rows.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        rows.onBindViewHolder(viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return rows.onCreateViewHolder(viewGroup, viewType);
    }
}
