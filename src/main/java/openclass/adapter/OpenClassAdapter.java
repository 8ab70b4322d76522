/*
 * Shows a list of OpenClassBean items in a RecyclerView, one OpenClassItemView per row:
 * onCreateViewHolder builds the view and onBindViewHolder hands it the item at that row's
 * position.
 */
package openclass.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.openclass.school.view.OpenClassItemView;

import java.util.List;

public class OpenClassAdapter extends RecyclerView.Adapter<OpenClassAdapter.OpenClassViewHolder> {
    /**
     * Stored by reference, not copied; a null list counts as empty.
     */
    private List<? extends OpenClassBean> items;

    public OpenClassAdapter(List<? extends OpenClassBean> list) {
        items = list;
    }

    @Override
    public void onBindViewHolder(OpenClassViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates holders that wrap an
        // OpenClassItemView.
        OpenClassItemView view = (OpenClassItemView)holder.itemView;
        view.setItemData(items.get(i));
    }

    @Override
    public OpenClassViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        OpenClassItemView view = new OpenClassItemView(viewGroup.getContext());
        return new OpenClassViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    public static class OpenClassViewHolder extends RecyclerView.ViewHolder {

        public OpenClassViewHolder(View itemView) {
            super(itemView);
        }
    }
}
