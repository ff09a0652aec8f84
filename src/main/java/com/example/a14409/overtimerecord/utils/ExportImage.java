/*
 * Exports a list of overtime records as a picture. After the user confirms in a DeleteDialog on
 * the current top activity, a print layout is inflated off-screen and filled through a
 * TimeInfoAdapter. A header shows the start-to-end date range, then the view is rendered to a
 * bitmap and saved to the gallery. Both steps return quietly when there is no top activity.
 */
package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.adapter.TimeInfoAdapter;
import com.example.a14409.overtimerecord.ui.view.DeleteDialog;
import com.jalbedor.world.overtimerecord.R;

import java.io.File;
import java.util.List;

public class ExportImage {

    public static void outOvertime(List<Overtime> overtime, long start, long end) {
        final List<Overtime> overtimes = overtime;
        Activity context = ActivityUtils.getTopActivity();
        if (context == null) {
            return;
        }
        //询问窗口
        DeleteDialog dialog = new DeleteDialog(context, "Export will save the overtime record as a picture to the mobile phone album, confirm the operation?？", new DeleteDialog.DeleteListenerAdapter() {
            @Override
            public void onY() {
                // The list and range captured here are used only when the user confirms. Declining
                // exports nothing.
                printPicture(overtimes, start, end);
            }
        });
        dialog.show();
    }

    private static void printPicture(List<Overtime> overtimes, long start, long end) {
        Activity context = ActivityUtils.getTopActivity();
        if (context == null) {
            return;
        }
        // Inflated with no parent, so the view exists only to be drawn into the bitmap.
        View view = View.inflate(context, R.layout.print_infolist, null);

        BaseQuickAdapter<Overtime, BaseViewHolder> adapter = new TimeInfoAdapter();

        RecyclerView r2 = (RecyclerView) view.findViewById(R.id.infolist);
        r2.setAdapter(adapter);

        ((TextView) view.findViewById(R.id.data)).setText(DateUtils.l2s(start, DateUtils.FORMAT_TYPE_DATE_2) + " - " + DateUtils.l2s(end, DateUtils.FORMAT_TYPE_DATE_2));

        // The data is set after the adapter is attached, so the rows are bound before the view is
        // rendered.
        adapter.setNewData(overtimes);

        Bitmap t = ImageUtils.view2Bitmap(view);

        if (t != null) {
            try {
                // The same cache file name is used on every export.
                com.jalbedor.baselibrary.utils.ImageUtils.saveImageToGallery(context, t, new File(PathUtils.getExternalAppCachePath(), "temp" + "_" + "print" + ".png"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs even when saving threw, since the exception is only printed. It is skipped only
            // when no bitmap was produced.
            com.xuexiang.xui.widget.b.b_2.d(context, "The export is successful, please enter the gallery to view").show();
        }
    }

}
