/*
 * Shows the reply thread for one feedback subject and lets the user post another reply. The
 * subject id, token and kfNumber come from the launching intent. The id drives an initial load of
 * replies, and each successful reply post triggers the same load again, so the list refreshes.
 * When the server returns no replies, the list is hidden and an empty-state layout is shown
 * instead.
 */
package com.jalbedor.snmi_sugg;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalbedor.baselibrary.utils.ServerAddress;
import com.jalbedor.snmi_sugg.adapter.FeedbackDetalisAdapter;
import com.jalbedor.snmi_sugg.bean.FeedbackReplayBean;
import com.jalbedor.snmi_sugg.view.AdvisoryKfDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SuggestionDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView toolbar_title;
    private EditText feedback_content;
    private TextView feedback_btn;
    private String selectTips = "建议";
    private TextView helper_text;
    private TextView qusion_text;
    private LinearLayout no_content_menu;
    /**
     * Taken from the intent extra "mKfNumber" and passed to the help dialog as is.
     */
    private  String mKfNumber;
    private RecyclerView feedbackdetails_list;
    private FeedbackDetalisAdapter feedbackDetalisAdapter;
    /**
     * Set in initData from the intent; it keys both the reply load and new replies.
     */
    private String SubjectId;
    private String feedback_token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestiondetails);
        mKfNumber=getIntent().getStringExtra("mKfNumber");
        initViews();
        initListener();
        initData();
    }

    /**
     * Builds a new adapter for each successful load. A null or empty detail list switches to
     * no_content_menu. An empty response body leaves both views as they were, and network errors
     * are only logged.
     */
    public void GetReplyBySubjectId(String mSubjectId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("subjectid", mSubjectId);
        OkHttpUtils
                .get()
                .url(ServerAddress.of("http://cs.feedback-service.example/chat/GetReplyBySubjectId"))//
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
                            FeedbackReplayBean feedabackBean = new Gson().fromJson(response, FeedbackReplayBean.class);
                            if (feedabackBean != null && feedabackBean.getDetail() != null && feedabackBean.getDetail().size() > 0) {
                                feedbackDetalisAdapter=new FeedbackDetalisAdapter(SuggestionDetailsActivity.this);
                                feedbackDetalisAdapter.setNewData(feedabackBean.getDetail());
                                feedbackdetails_list.setAdapter(feedbackDetalisAdapter);
                                no_content_menu.setVisibility(View.GONE);
                                feedbackdetails_list.setVisibility(View.VISIBLE);
                            }else{
                                no_content_menu.setVisibility(View.VISIBLE);
                                feedbackdetails_list.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the token, subject id, reply text and an empty parentid. It reloads the thread on any
     * response, since the body is not checked.
     */
    public void InsertReply(String mSubjectcontent) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", feedback_token);
        params.put("subjectid", SubjectId);
        params.put("replycontent", mSubjectcontent);
        params.put("parentid", "");
        OkHttpUtils
                .get()
                .url(ServerAddress.of("http://cs.feedback-service.example/chat/InsertReply"))//
                .params(params)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(SuggestionDetailsActivity.this, "Reply failed to send", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                       //成功后更新界面
                        if (!TextUtils.isEmpty(SubjectId)) {
                            GetReplyBySubjectId(SubjectId);
                        }
                    }
                });
    }
    protected void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        feedback_content = (EditText) findViewById(R.id.feedback_content);
        feedback_btn = (TextView) findViewById(R.id.feedback_btn);
        no_content_menu = (LinearLayout) findViewById(R.id.no_content_menu);
        helper_text = (TextView) findViewById(R.id.helper_text);
        qusion_text = (TextView) findViewById(R.id.qusion_text);
        feedbackdetails_list= (RecyclerView) findViewById(R.id.feedbackdetails_list);
        ///设置下表线
        helper_text.getPaint().setFlags(helper_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        qusion_text.getPaint().setFlags(qusion_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    /**
     * Reads the extras here rather than in onCreate. With no SubjectId nothing loads, and both
     * views keep their layout defaults.
     */
    protected void initData() {
        toolbar_title.setText("Reply Details");
        iv_back.setVisibility(View.VISIBLE);
        SubjectId=getIntent().getStringExtra("SubjectId");
        feedback_token=getIntent().getStringExtra("feedback_token");
        if (!TextUtils.isEmpty(SubjectId)) {
            GetReplyBySubjectId(SubjectId);
        }
    }

    protected void initListener() {
        iv_back.setOnClickListener(this);
        feedback_btn.setOnClickListener(this);
        qusion_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.feedback_btn) {
            String content = feedback_content.getText().toString();
            // Only empty text is blocked; unlike the first screen, there is no token check, so a
            // missing token is sent as a null parameter.
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(SuggestionDetailsActivity.this, "Feedback cannot be empty", Toast.LENGTH_SHORT).show();
                return;
            }
            InsertReply(content);
        } else if (viewId == R.id.qusion_text) {
            ///展示KF号码弹框
            AdvisoryKfDialog advisoryKfDialog=new AdvisoryKfDialog(mKfNumber);
            advisoryKfDialog.showDialog(SuggestionDetailsActivity.this);
        }
    }

}
