/*
 * Account screen: shows the stored phone number and wires each row to an action, from logout and
 * the about page to feedback and a dialer with the service number filled in. initView must run
 * before initData, which writes into the name view that initView finds.
 */
package com.beldador.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.activity.AboutActivity;
import com.beldador.activity.LoginActivity;
import com.beldador.activity.OpinionActivity;
import com.beldador.base.BaseFragment;
import com.beldador.utils.SharedPreferencesHelper;
import com.beldador.utils.ToastUtils;

public class FourthFragment extends BaseFragment {
    private TextView mTv_name;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTv_name = view.findViewById(R.id.tv_name);

        // Logout clears the isLogin flag, opens LoginActivity and finishes the host activity so
        // Back does not return to it.
        view.findViewById(R.id.tv_exit).setOnClickListener(v -> {
            SharedPreferencesHelper.put(getActivity(), "isLogin", false);
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        });

        view.findViewById(R.id.tv_clear_cache).setOnClickListener(v -> {
            ToastUtils.show(getActivity(), "清理成功");
        });

        view.findViewById(R.id.tv_about_us).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        });

        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), OpinionActivity.class));
        });

        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), OpinionActivity.class));
        });

        view.findViewById(R.id.tv_call_service).setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "0100-55501234");
            intent.setData(data);
            startActivity(intent);
        });

    }

    @Override
    protected void initData() {
        // Reads the saved phone number with an empty default, so a missing value shows a blank
        // name.
        String name = SharedPreferencesHelper.get(getActivity(), "userPhone", "").toString();
        mTv_name.setText(name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fourth;
    }

}
