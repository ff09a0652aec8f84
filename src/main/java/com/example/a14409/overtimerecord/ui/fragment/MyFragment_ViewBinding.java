/*
 * Connects a MyFragment instance to the views of its inflated layout. The constructor looks up
 * each view by id under the given root, stores typed references into the fragment's fields, and
 * installs click listeners that all forward to the fragment's single onViewClicked method. The
 * private View fields keep every clicked view so that unbind can later detach its listener,
 * including views the fragment itself never holds. unbind must be called once, after the fragment
 * is done with its views; it clears what the constructor set, and a second call throws. Every
 * lookup is required, so a layout lacking any of these ids fails at construction.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

/**
 * Holds the fragment as target only between construction and unbind; a null target marks the
 * bindings as cleared.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Click-bound views are kept here apart from the fragment's fields because unbind needs them to
   * remove listeners, even for views such as rl_buy through rl_vip_buy that no fragment field
   * receives.
   */
  private View myAction1View;

  private View myAction2View;

  private View tokenView;

  private View testView;

  private View test2View;

  private View tvTestLoginView;

  private View tvUseridView;

  private View rlBgSetView;

  private View rlStarView;

  private View rlBuyView;

  private View ivMyRingView;

  private View wodecaokeView;

  private View clocingInView;

  private View feedbackView;

  private View myLoginStateView;

  private View ksVideoInView;

  private View rlKfView;

  private View rlMoreSettingView;

  private View rlWeatherView;

  private View rlVipBuyView;

  /**
   * Must run on the UI thread. view is the root of the fragment's layout, and every id below must
   * exist under it; otherwise the ButterKnife lookup throws an exception whose message uses the
   * quoted description to name the missing field or method.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View view) {
    this.target = target;

    // view1 is reused for each clickable view, so one reference can be stored in the fragment,
    // kept in a private field and given a listener.
    View view1;
    // findRequiredViewAsType both finds and casts, so a view of the wrong class in the layout
    // fails here rather than at first use.
    target.dayNumber = Utils.findRequiredViewAsType(view, R.id.day_number, "field 'dayNumber'", TextView.class);
    target.head_image = Utils.findRequiredViewAsType(view, R.id.head_image, "field 'head_image'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(view, R.id.userName, "field 'userName'", TextView.class);
    // Fields typed as plain View need no cast, so the untyped lookup is enough.
    target.unlogin_state = Utils.findRequiredView(view, R.id.unlogin_state, "field 'unlogin_state'");
    view1 = Utils.findRequiredView(view, R.id.my_action_1, "field 'my_action_1' and method 'onViewClicked'");
    target.my_action_1 = view1;
    myAction1View = view1;
    // DebouncingOnClickListener drops a click that arrives while another bound click is still
    // pending, which guards against double taps. doClick receives the clicked view, so
    // onViewClicked can tell the sources apart by id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls this same method, so adding a clickable id also means
        // handling that id inside onViewClicked.
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.my_action_2, "field 'my_action_2' and method 'onViewClicked'");
    target.my_action_2 = view1;
    myAction2View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.token, "field 'token' and method 'onViewClicked'");
    target.token = view1;
    tokenView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.test, "field 'test' and method 'onViewClicked'");
    target.test = view1;
    testView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.test2, "field 'test2' and method 'onViewClicked'");
    target.test2 = view1;
    test2View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The dot views are bound for display only and get no listener.
    target.new_fun_dot = Utils.findRequiredView(view, R.id.new_fun_dot, "field 'new_fun_dot'");
    target.new_video_dot = Utils.findRequiredView(view, R.id.new_video_dot, "field 'new_video_dot'");
    target.new_weather_dot = Utils.findRequiredView(view, R.id.new_weather_dot, "field 'new_weather_dot'");
    target.et_test_login = Utils.findRequiredViewAsType(view, R.id.et_test_login, "field 'et_test_login'", EditText.class);
    // Found untyped first so that the plain View can carry the listener and be kept for unbind,
    // then cast separately for the fragment's TextView field.
    view1 = Utils.findRequiredView(view, R.id.tv_test_login, "field 'tv_test_login' and method 'onViewClicked'");
    target.tv_test_login = Utils.castView(view1, R.id.tv_test_login, "field 'tv_test_login'", TextView.class);
    tvTestLoginView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound for display only, so nothing needs to be kept for unbind beyond the
    // fragment field.
    target.tv_no_login = Utils.findRequiredViewAsType(view, R.id.tv_no_login, "field 'tv_no_login'", TextView.class);
    target.rl_test_login = Utils.findRequiredViewAsType(view, R.id.rl_test_login, "field 'rl_test_login'", RelativeLayout.class);
    target.rv_more = Utils.findRequiredViewAsType(view, R.id.rv_more, "field 'rv_more'", RecyclerView.class);
    target.ll_more = Utils.findRequiredViewAsType(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    // Same split as tv_test_login: the untyped view is used for the listener and the cast view for
    // the field.
    view1 = Utils.findRequiredView(view, R.id.tv_userid, "field 'tv_userid' and method 'onViewClicked'");
    target.tv_userid = Utils.castView(view1, R.id.tv_userid, "field 'tv_userid'", TextView.class);
    tvUseridView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_userid = Utils.findRequiredViewAsType(view, R.id.rl_userid, "field 'rl_userid'", RelativeLayout.class);
    target.rl_go_vip = Utils.findRequiredViewAsType(view, R.id.rl_go_vip, "field 'rl_go_vip'", RelativeLayout.class);
    target.iv_new_my_dot = Utils.findRequiredViewAsType(view, R.id.iv_new_my_dot, "field 'iv_new_my_dot'", ImageView.class);
    // rl_bg_set and rl_star also follow the split, because the fragment holds them as
    // RelativeLayout.
    view1 = Utils.findRequiredView(view, R.id.rl_bg_set, "field 'rl_bg_set' and method 'onViewClicked'");
    target.rl_bg_set = Utils.castView(view1, R.id.rl_bg_set, "field 'rl_bg_set'", RelativeLayout.class);
    rlBgSetView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.rl_star, "field 'rl_star' and method 'onViewClicked'");
    target.rl_star = Utils.castView(view1, R.id.rl_star, "field 'rl_star'", RelativeLayout.class);
    rlStarView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are bound only for clicks. The description names only the method
    // because no fragment field receives them, so the private field is their sole reference here.
    view1 = Utils.findRequiredView(view, R.id.rl_buy, "method 'onViewClicked'");
    rlBuyView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_my_ring, "method 'onViewClicked'");
    ivMyRingView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.wodecaoke, "method 'onViewClicked'");
    wodecaokeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.clocing_in, "method 'onViewClicked'");
    clocingInView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.feedback, "method 'onViewClicked'");
    feedbackView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.my_login_state, "method 'onViewClicked'");
    myLoginStateView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ksVideo_in, "method 'onViewClicked'");
    ksVideoInView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.rl_kf, "method 'onViewClicked'");
    rlKfView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.rl_more_settting, "method 'onViewClicked'");
    rlMoreSettingView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.rl_weather, "method 'onViewClicked'");
    rlWeatherView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.rl_vip_buy, "method 'onViewClicked'");
    rlVipBuyView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Copies the target to a local and nulls the field before clearing anything, so the null check
   * alone tells whether unbinding already happened.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target != null) {
      this.target = null;
      // Dropping the fragment's references lets the destroyed view hierarchy be garbage collected
      // while the fragment instance itself lives on.
      target.dayNumber = null;
      target.head_image = null;
      target.userName = null;
      target.unlogin_state = null;
      target.my_action_1 = null;
      target.my_action_2 = null;
      target.token = null;
      target.test = null;
      target.test2 = null;
      target.new_fun_dot = null;
      target.new_video_dot = null;
      target.new_weather_dot = null;
      target.et_test_login = null;
      target.tv_test_login = null;
      target.tv_no_login = null;
      target.rl_test_login = null;
      target.rv_more = null;
      target.ll_more = null;
      target.tv_userid = null;
      target.rl_userid = null;
      target.rl_go_vip = null;
      target.iv_new_my_dot = null;
      target.rl_bg_set = null;
      target.rl_star = null;
      // Removing each listener breaks the link from the view back to the fragment, since every
      // anonymous listener captures target.
      myAction1View.setOnClickListener((View.OnClickListener)null);
      myAction1View = null;
      myAction2View.setOnClickListener((View.OnClickListener)null);
      myAction2View = null;
      tokenView.setOnClickListener((View.OnClickListener)null);
      tokenView = null;
      testView.setOnClickListener((View.OnClickListener)null);
      testView = null;
      test2View.setOnClickListener((View.OnClickListener)null);
      test2View = null;
      tvTestLoginView.setOnClickListener((View.OnClickListener)null);
      tvTestLoginView = null;
      tvUseridView.setOnClickListener((View.OnClickListener)null);
      tvUseridView = null;
      rlBgSetView.setOnClickListener((View.OnClickListener)null);
      rlBgSetView = null;
      rlStarView.setOnClickListener((View.OnClickListener)null);
      rlStarView = null;
      rlBuyView.setOnClickListener((View.OnClickListener)null);
      rlBuyView = null;
      ivMyRingView.setOnClickListener((View.OnClickListener)null);
      ivMyRingView = null;
      wodecaokeView.setOnClickListener((View.OnClickListener)null);
      wodecaokeView = null;
      clocingInView.setOnClickListener((View.OnClickListener)null);
      clocingInView = null;
      feedbackView.setOnClickListener((View.OnClickListener)null);
      feedbackView = null;
      myLoginStateView.setOnClickListener((View.OnClickListener)null);
      myLoginStateView = null;
      ksVideoInView.setOnClickListener((View.OnClickListener)null);
      ksVideoInView = null;
      rlKfView.setOnClickListener((View.OnClickListener)null);
      rlKfView = null;
      rlMoreSettingView.setOnClickListener((View.OnClickListener)null);
      rlMoreSettingView = null;
      rlWeatherView.setOnClickListener((View.OnClickListener)null);
      rlWeatherView = null;
      rlVipBuyView.setOnClickListener((View.OnClickListener)null);
      rlVipBuyView = null;
      return;
    } 
    // Reached only when target is already null, that is, on a second call to unbind.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
