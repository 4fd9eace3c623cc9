/*
 * Shows the account page: a greeting built from the app name and a set of entries that each react
 * to a click. Logging out stores isLogin as false, opens LoginActivity and finishes the host
 * activity so that back does not return here. The other entries open the about, feedback and
 * renovation screens, show a toast, or open the phone dialer.
 */
package com.beldador.fragment.yule2;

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
import com.beldador.renovation.activity.RenovationActivity;
import com.beldador.utils.SharedPreferencesHelper;
import com.beldador.utils.ToastUtils;

public class MyFragment extends BaseFragment {
    private TextView mTv_name;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTv_name=view.findViewById(R.id.tv_name);
        mTv_name.setText(getString(R.string.app_name)+"欢迎你");
        // The flag is written before the new screen starts, and finish() removes the current
        // activity from the back stack, so the user cannot navigate back into the logged-in
        // screens.
        view.findViewById(R.id.tv_exit).setOnClickListener((v)->{
            SharedPreferencesHelper.put(getActivity(), "isLogin", false);
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        });
        view.findViewById(R.id.tv_clear_cache).setOnClickListener((v)->{
            ToastUtils.show(getActivity(),"清理成功");
        });
        view.findViewById(R.id.tv_about_us).setOnClickListener((v)->{
           startActivity(new Intent(getActivity(), AboutActivity.class));
        });
        view.findViewById(R.id.tv_report).setOnClickListener((v)->{
           startActivity(new Intent(getActivity(), OpinionActivity.class));
        });
        view.findViewById(R.id.tv_call_service).setOnClickListener((v)->{
            // ACTION_DIAL only puts the number into the dialer and leaves placing the call to the
            // user, so no call permission is needed.
            Intent intent_call = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "0000-00000000");
            intent_call.setData(data);
            startActivity(intent_call);
        });
        view.findViewById(R.id.tv_renovation).setOnClickListener((v)->{
            startActivity(new Intent(getActivity(), RenovationActivity.class));
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
    }
}
