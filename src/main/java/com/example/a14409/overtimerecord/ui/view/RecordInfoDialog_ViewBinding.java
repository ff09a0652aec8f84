/*
 * ButterKnife binding for RecordInfoDialog. The constructor fills the four view fields and
 * forwards debounced clicks on tv_ok to target.onClick. unbind, which can succeed only once,
 * clears those fields and the listener.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class RecordInfoDialog_ViewBinding implements Unbinder {
  private RecordInfoDialog target;

  private View okView;

  @UiThread
  public RecordInfoDialog_ViewBinding(RecordInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must match these four fields.
    target.iv_center = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.rl_day = Utils.findRequiredViewAsType(source, R.id.rl_day, "field 'rl_day'", RelativeLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the dialog's fields be cleared after this.target is nulled; after unbind,
    // the dialog's view fields are null.
    RecordInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_center = null;
    target.tv_day = null;
    target.rl_day = null;
    target.tv_info = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
