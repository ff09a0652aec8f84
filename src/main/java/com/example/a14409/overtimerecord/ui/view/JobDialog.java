/*
 * A dialog whose card can be saved as an image: a long press on cv_root or cv_save calls
 * saveImage. With write-storage permission, saveImage draws cv_root into a bitmap, passes it
 * through ImageUtils.bitmapRadius and hands it to ImageUtils.saveImageToGallery with a new file in
 * the external cache directory. Without that permission it only calls show on the result of b_2.d,
 * and nothing here asks for the permission.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.SizeUtils;
import com.jalbedor.baselibrary.utils.ImageUtils;
import com.jalbedor.world.overtimerecord.R;
import com.xuexiang.xui.widget.b.b_2;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class JobDialog extends AppCompatDialog {
    private TextView longClickTip;
    private ImageView closeButton;
    CardView cardRoot,cardSave;
    private Context context;


    public JobDialog(@NonNull Context context) {
        super(context,R.style.SmDialog);
        this.context = context;
    }

    private void dismissOnClose(View view){
        dismiss();
    }



    /**
     * 保存图片
     */
    private void saveImage() {
        if (EasyPermissions.hasPermissions(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The hint and close button are hidden only while cv_root is drawn into the bitmap, so
            // they stay out of the saved image and reappear right after.
            longClickTip.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);

            Bitmap bitmap = ImageUtils.view2Bitmap(cardRoot, 0);
            longClickTip.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);


            Bitmap bitmapRadius = ImageUtils.bitmapRadius(bitmap,5, SizeUtils.dp2px(5), true);

            // The millisecond timestamp in the name gives saves made at different moments
            // different files, so one save does not overwrite another.
            File file = new File(context.getExternalCacheDir(), "save_temp" + System.currentTimeMillis() + ".PNG");
            ImageUtils.saveImageToGallery(getContext(),bitmapRadius,file);
            b_2.d(context,"保存成功，请查看图库").show();
        }else {
            b_2.d(context,"无保存文件的权限").show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_job);
        longClickTip=findViewById(R.id.tv_long_click);
        closeButton=findViewById(R.id.close);
        cardSave=findViewById(R.id.cv_save);
        (cardRoot=findViewById(R.id.cv_root)).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                saveImage();
                // Returning false leaves the long press unconsumed, so the view may still deliver
                // a normal click when the finger is released.
                return false;
            }
        });

        cardSave.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveImage();
                return false;
            }
        });

        findViewById(R.id.close).setOnClickListener(view -> dismissOnClose(view));
    }
}
