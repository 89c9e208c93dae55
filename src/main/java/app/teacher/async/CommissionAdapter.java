package app.teacher.async;

import android.view.ViewGroup;

import java.util.List;

/**
 * The commission list adapter under the name WalletClickListener builds: it hands every member on
 * to MixedItemAdapter2 in its commission layout (type 0).
 */
public final class CommissionAdapter extends v0.y_2 {
    public final MixedItemAdapter2 rows;

    public CommissionAdapter(List list) {
        this.rows = new MixedItemAdapter2(list);
    }

    @Override
    public int a() {
        return rows.a();
    }

    @Override
    public void d(v0.V_2 viewHolder, int i) {
        rows.d(viewHolder, i);
    }

    @Override
    public v0.V_2 e(ViewGroup viewGroup) {
        return rows.e(viewGroup);
    }
}
