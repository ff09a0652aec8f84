// Stand-in for the XUI UI library's simple-list adapter (obfuscated name a_2), written from the
// app's calls: a RecyclerView adapter over MaterialSimpleListItem rows whose clicks name the dialog.
package com.xuexiang.xui.widget.dialog.materialdialog.simplelist;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

public class a_2 extends RecyclerView.Adapter<a_2.Holder> {

    /** Item-click listener (obfuscated name). */
    public interface a_3 {
        void a(MaterialDialog dialog, int index, MaterialSimpleListItem item);
    }

    private final List<MaterialSimpleListItem> items;
    private a_3 listener;
    private MaterialDialog dialog;

    public a_2(List<MaterialSimpleListItem> items) {
        this.items = items;
    }

    /** Sets the item-click listener. */
    public void h(a_3 listener) {
        this.listener = listener;
    }

    /** Called by MaterialDialog when it is built around this adapter. */
    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView with fixed padding, text size and colour, unlike the
        // library's adapter, which inflates a row layout that also holds an icon.
        TextView view = new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        view.setPadding(0, pad, 0, pad);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF212121);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MaterialSimpleListItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.content);
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.a(dialog, index, items.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
