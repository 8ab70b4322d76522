/*
 * Fills a RecyclerView in a menu dialog with one row per menu entry, each inflated through its
 * view binding and showing the entry's title. Tapping any row does the same thing: it dismisses
 * the dialog handed to the constructor. The list is read as given; a null list counts as empty.
 */
package com.gardenor.harmony.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemHarmonyMenuBinding;

import com.gardenor.harmony.bean.CourseDetail;
import com.gardenor.harmony.bean.HarmonyMenuListBean;

import java.util.List;

/**
 * 课程菜单弹窗的列表：每项一行标题，点一项关闭弹窗
 */
public class HarmonyMenuAdapter extends RecyclerView.Adapter<HarmonyMenuAdapter.MenuViewHolder> {

    private final Context context;
    private final List<HarmonyMenuListBean> menus;
    private final DialogInterface dialog;

    /**
     * menus may be null, and getItemCount then reports zero rows.
     */
    public HarmonyMenuAdapter(Context context, CourseDetail courseDetail, List<HarmonyMenuListBean> menus, DialogInterface dialog) {
        this.context = context;
        this.menus = menus;
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; parent is passed only
        // so the root gets fitting layout params.
        return new MenuViewHolder(ItemHarmonyMenuBinding.inflateWithParent(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.binding.tvTitle.setText(menus.get(position).title);
        // Every row has the same action, whatever its position.
        holder.binding.container.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public int getItemCount() {
        // With a null list, no rows are bound, so onBindViewHolder never reads menus.
        return menus == null ? 0 : menus.size();
    }

    /**
     * Holds the row's binding so bind can reach tvTitle and container without lookups.
     */
    static class MenuViewHolder extends RecyclerView.ViewHolder {
        final ItemHarmonyMenuBinding binding;

        MenuViewHolder(ItemHarmonyMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
