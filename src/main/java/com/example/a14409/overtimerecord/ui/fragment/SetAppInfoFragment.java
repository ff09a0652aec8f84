/*
 * Shows a start page with one tappable view. Tapping it reports the "P2_enter" event and passes
 * this class's name to an EventNotifier. The notifier comes in through onSelected, so the tap does
 * nothing until onSelected has run. Views are bound in onViewCreated and released in
 * onDestroyView.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.common.event.bus.EventNotifier;
import com.example.a14409.overtimerecord.callback.SelectCallback;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

public class SetAppInfoFragment extends Fragment implements SelectCallback {
    @BindView(R.id.appinfo_start)
    View mSub;

    /**
     * Assigned only by onSelected; while it is null the click handler below skips both the notify
     * and the report.
     */
    private EventNotifier callback;

    Unbinder unbinder = null;

    @Override
    public void onSelected(EventNotifier callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's own layout parameters are not
        // applied.
        return inflater.inflate(R.layout.appinfo_fragment, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Depends on onViewCreated having set unbinder; unbind clears mSub on this fragment.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the listener line, because mSub is null until this call fills
        // it.
        unbinder = ButterKnife.bind(this, view);

        mSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Notify and report happen together, and only when a notifier has been supplied.
                if (null != callback) {
                    String tags = callback + "  " + SetAppInfoFragment.class.getName() ;
                    callback.notifyEvent(SetAppInfoFragment.class.getName());
                    ApiUtils.report("P2_enter");
                }
            }
        });
    }
}
