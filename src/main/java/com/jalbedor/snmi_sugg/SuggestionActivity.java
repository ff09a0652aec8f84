/*
 * Runs a feedback screen with two tabs: a form that posts a categorized message, and a list of the
 * user's earlier submissions. On creation it registers the device to get a token and looks up
 * topic and channel ids for the app package. Both results arrive asynchronously into fields that
 * submission and the list read later. Submission outcomes and the help link are passed to a class
 * named in the launching intent, which is created by reflection and checked against an interface.
 * Tapping a listed submission opens the details screen with its subject id, the token and
 * kfNumber.
 */
package com.jalbedor.snmi_sugg;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.jalbedor.baselibrary.utils.ServerAddress;
import com.jalbedor.snmi_sugg.Interface.KfInterface;
import com.jalbedor.snmi_sugg.Interface.SuggestionInterface;
import com.jalbedor.snmi_sugg.adapter.FeedbackAdapter;
import com.jalbedor.snmi_sugg.bean.FeedabackUserBean;
import com.jalbedor.snmi_sugg.bean.FeedbackTopicBean;
import com.jalbedor.snmi_sugg.bean.FeedbackTopicDetailsBean;
import com.jalbedor.snmi_sugg.utils.ApiReportedUtils;
import com.jalbedor.snmi_sugg.utils.AppLoginUtils;
import com.jalbedor.snmi_sugg.view.AdvisoryKfDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SuggestionActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView toolbar_title;
    private EditText feedback_content;
    private EditText feedback_contact;
    private TextView feedback_btn;
    private RadioGroup radiogroup;
    /**
     * Starts with the label of the default radio button and is replaced by the radio listener; it
     * is embedded in the submitted text.
     */
    private String selectTips = "建议";
    private TextView helper_text;
    private TextView feedback_text;
    private TextView Myfeedback_text;
    private ScrollView feedback_menu;
    private RecyclerView feedback_list;
    private FeedbackAdapter feedbackAdapter;
    /**
     * Null until the device registration response arrives; both submission and loading the
     * submission list skip their work while it is empty.
     */
    private String mfeedback_token;
    ///协助
    private TextView qusion_text;
    /**
     * Read from the intent extra "kfNumber"; when empty, the help link falls back to the reflected
     * class in className.
     */
    private  String kfNumber;
    /**
     * Class name from the intent extra "clzName", used for the success, failure and help
     * callbacks.
     */
    private String className;
    /**
     * Filled by GetTopicByPkgName; if they are still empty at submit time, they are simply left
     * out of the request.
     */
    private String channelId,topicId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        kfNumber=getIntent().getStringExtra("kfNumber");
        className=getIntent().getStringExtra("clzName");
        initViews();
        initListener();
        initData();
    }

    /**
     * Loads the token's submissions into feedbackAdapter. It depends on startMyFeedback, its only
     * caller, having created the adapter first. The item click listener is set again on every
     * successful load.
     */
    public void GetSubjectList(String token) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        OkHttpUtils
                .get()
                .url(ServerAddress.of("http://cs.feedback-service.example/chat/GetSubjectByToken"))//
                .params(params)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(SuggestionActivity.this, "Loading failed", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            FeedbackTopicDetailsBean feedabackBean = new Gson().fromJson(response, FeedbackTopicDetailsBean.class);
                            if (feedabackBean != null && feedabackBean.getDetail() != null) {
                                List<FeedbackTopicDetailsBean.FeedbackTopic> mDatas = feedabackBean.getDetail();
                                feedbackAdapter.setNewData(mDatas);
                                feedbackAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                       // The position indexes the adapter's current data, which is
                                       // the list just set above.
                                       FeedbackTopicDetailsBean.FeedbackTopic feedback= (FeedbackTopicDetailsBean.FeedbackTopic) adapter.getData().get(position);
                                        Intent intent=new Intent(SuggestionActivity.this,SuggestionDetailsActivity.class);
                                        intent.putExtra("SubjectId",feedback.getSubjectId());
                                        intent.putExtra("feedback_token",mfeedback_token);
                                        intent.putExtra("mKfNumber",kfNumber);
                                        startActivity(intent);
                                    }
                                });

                            }
                        }
                    }
                });
    }

    /**
     * On error the ids stay null, and submission then posts without channelid and topicid.
     */
    public void GetTopicByPkgName() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("PkgName", AppLoginUtils.getPackageName(this));
        OkHttpUtils
                .get()
                .url(ServerAddress.of("http://cs.feedback-service.example/chat/GetTopicByPkgName"))//
                .params(params)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            FeedbackTopicBean feedabackBean = new Gson().fromJson(response, FeedbackTopicBean.class);
                            if (feedabackBean != null && feedabackBean.getDetail() != null) {
                                topicId=feedabackBean.getDetail().getTopicId();
                                channelId=feedabackBean.getDetail().getChannelId();
                            }
                        }
                    }
                });
    }


    /**
     * Registers the device id and package name and keeps the returned token. On failure the token
     * stays null, so the submit button and the submission list do nothing until the screen is
     * recreated.
     */
    public void getUserLoginToken() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("DeviceId", AppLoginUtils.getAndroidId(this));
        params.put("PkgName", AppLoginUtils.getPackageName(this));
        OkHttpUtils
                .get()
                .url(ServerAddress.of("http://cs.feedback-service.example/user/DeviceRegist"))//
                .params(params)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(SuggestionActivity.this, "Network error, please try again", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Guards the Gson parse, so a malformed body only logs and leaves the
                        // token unchanged.
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                FeedabackUserBean User = new Gson().fromJson(response, FeedabackUserBean.class);
                                if (User != null) {
                                    mfeedback_token = User.getToken();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Loads the class without running its static initializers, then returns null unless it is a
     * subtype of type. Otherwise it calls the no-argument constructor. A null or unknown name, or
     * a failing constructor, throws to the caller. For example, a class that does not implement
     * SuggestionInterface yields null, and the instanceof check in the callers skips the call.
     */
    private static Object newInstanceOf(String clzName, Class<?> type) throws Exception {
        Class<?> clz = Class.forName(clzName, false, SuggestionActivity.class.getClassLoader());
        if (!type.isAssignableFrom(clz)) {
            return null;
        }
        return clz.newInstance();
    }

    /**
     * Any reflection failure is caught and printed, so a bad className never interrupts the
     * failure toast.
     */
    public void goReqFailed(String clzName) {
        try {
            Object libInterface = newInstanceOf(clzName, SuggestionInterface.class);
            if (libInterface instanceof SuggestionInterface) {
                ((SuggestionInterface) libInterface).doReqFailed(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as goReqFailed, calling doReqSuccessed instead.
     */
    public void goReqSuccess(String clzName) {
        try {
            Object libInterface = newInstanceOf(clzName, SuggestionInterface.class);
            if (libInterface instanceof SuggestionInterface) {
                ((SuggestionInterface) libInterface).doReqSuccessed(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        feedback_content = (EditText) findViewById(R.id.feedback_content);
        feedback_contact = (EditText) findViewById(R.id.feedback_contact);
        feedback_btn = (TextView) findViewById(R.id.feedback_btn);
        radiogroup = (RadioGroup) findViewById(R.id.radiogroup_sdk);
        helper_text = (TextView) findViewById(R.id.helper_text);
        qusion_text = (TextView) findViewById(R.id.qusion_text);
        feedback_text = (TextView) findViewById(R.id.feedback_text);
        Myfeedback_text = (TextView) findViewById(R.id.Myfeedback_text);
        feedback_menu = (ScrollView) findViewById(R.id.feedback_menu);
        feedback_list = (RecyclerView) findViewById(R.id.feedback_list);
        ///设置下表线
        helper_text.getPaint().setFlags(helper_text.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        qusion_text.getPaint().setFlags(qusion_text.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    /**
     * The token and topic requests run concurrently with no ordering between them; submission only
     * checks for the token.
     */
    protected void initData() {
        toolbar_title.setText("feedback");
        iv_back.setVisibility(View.VISIBLE);
        getUserLoginToken();
        GetTopicByPkgName();
        ApiReportedUtils.setSdkReport(AppLoginUtils.getAppName(this), AppLoginUtils.getVersionName(this), AppLoginUtils.getPackageName(this), "SuggestionSdK");
    }

    protected void initListener() {
        iv_back.setOnClickListener(this);
        feedback_btn.setOnClickListener(this);
        qusion_text.setOnClickListener(this);
        feedback_text.setOnClickListener(this);
        Myfeedback_text.setOnClickListener(this);
        // A checked id matching none of the four buttons leaves selectTips as it was.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.suggest_rb) {
                    selectTips = "建议";
                } else if (checkedId == R.id.complaint_rb) {
                    selectTips = "投诉";
                } else if (checkedId == R.id.fault_rb) {
                    selectTips = "故障";
                } else if (checkedId == R.id.rest_rb) {
                    selectTips = "其他";
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.feedback_btn) {
            String content = feedback_content.getText().toString();
            String contact = feedback_contact.getText().toString();
            // Empty content is rejected with a toast before the token check, so the user gets that
            // message even while the token is missing.
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(SuggestionActivity.this, "Feedback cannot be empty", Toast.LENGTH_SHORT).show();
                return;
            }
            // Returns without any message while registration has not yet produced a token.
            if (TextUtils.isEmpty(mfeedback_token)) {
                return;
            }
            // Worked example: content "hi", default tip, package "com.x", contact "123", version
            // name "1.0", code 5 gives "hi_类型:建议_com.x电话:123_1.0_5". There is no separator between
            // the package and the phone label.
            String subjectContent= content + "_" + "类型:" + selectTips +"_"+getPackageName()+"电话:"+
                    contact+"_"+AppLoginUtils.getVersionName(this)+"_"+AppLoginUtils.getVersionCode(this);
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(channelId)) {
                params.put("channelid", channelId);
            }
            if (!TextUtils.isEmpty(mfeedback_token)) {
                params.put("token", mfeedback_token);
            }
            if (!TextUtils.isEmpty(topicId)) {
                params.put("topicid", topicId);
            }
            params.put("subjectcontent", subjectContent);
            PostFormBuilder builder = OkHttpUtils.post();
            builder.params(params);
            builder.url(ServerAddress.of("http://cs.feedback-service.example/chat/InsertSubject"))
                    .build()
                    .execute(new StringCallback() {
                        // Network errors are reported to the reflected class before the toast.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            goReqFailed(className);
                            Toast.makeText(SuggestionActivity.this, "Submission Failed", Toast.LENGTH_SHORT).show();
                        }
                        // Any response counts as success; the body is not inspected.
                        @Override
                        public void onResponse(String response, int id) {
                            goReqSuccess(className);
                            Toast.makeText(SuggestionActivity.this, "Submitted successfully", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else if (viewId == R.id.qusion_text) {
            // A non-empty kfNumber shows the built-in dialog; otherwise the reflected KfInterface
            // class handles the help request.
            if(!TextUtils.isEmpty(kfNumber)){
                AdvisoryKfDialog advisoryKfDialog=new AdvisoryKfDialog(kfNumber);
                advisoryKfDialog.showDialog(SuggestionActivity.this);
            }else{
                showKf(className);
            }
        } else if (viewId == R.id.feedback_text) {
            starteedabck();
        } else if (viewId == R.id.Myfeedback_text) {
            startMyFeedback();
        }
    }
    /**
     * Same reflection pattern as goReqSuccess; nothing is shown if the class is missing or does
     * not implement KfInterface.
     */
    public void showKf(String clzName) {
        try {
            Object libInterface = newInstanceOf(clzName, KfInterface.class);
            if (libInterface instanceof KfInterface) {
                ((KfInterface) libInterface).showDialog(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Creates a fresh adapter on every tap, so the list is empty until GetSubjectList returns.
     * Without a token it stays empty.
     */
    public void startMyFeedback() {
        Myfeedback_text.setTextColor(getResources().getColor(R.color.text_bg_color));
        feedback_text.setTextColor(getResources().getColor(R.color.text_bg_color_default));
        feedback_menu.setVisibility(View.GONE);
        feedback_menu.setVisibility(View.GONE);
        feedback_list.setVisibility(View.VISIBLE);
        feedbackAdapter = new FeedbackAdapter(this);
        feedback_list.setAdapter(feedbackAdapter);
        if (!TextUtils.isEmpty(mfeedback_token)) {
            GetSubjectList(mfeedback_token);
        }
    }

    /**
     * Only swaps visibility and tab colors; the form fields keep what the user typed.
     */
    public void starteedabck() {
        feedback_text.setTextColor(getResources().getColor(R.color.text_bg_color));
        Myfeedback_text.setTextColor(getResources().getColor(R.color.text_bg_color_default));
       feedback_list.setVisibility(View.GONE);
        feedback_menu.setVisibility(View.VISIBLE);
    }
}
