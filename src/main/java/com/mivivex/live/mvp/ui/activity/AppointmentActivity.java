/*
 * Collects a seat booking for the shop whose id arrives in the "id" extra. The date is chosen from
 * an injected list through an XPopup bottom list. Name and phone are required. People and remarks
 * are sent trimmed, exactly as typed. On submit the form goes to the presenter's seatReservations,
 * and a successful reply comes back through seatSuccess, which shows the reservation in an
 * AppointmentDialog.
 */
package com.mivivex.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.mivivex.live.R;
import com.mivivex.live.app.dialog.AppointmentDialog;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.di.component.DaggerAppointmentComponent;
import com.mivivex.live.mvp.contract.AppointmentContract;
import com.mivivex.live.mvp.model.entity.SeatReservations;
import com.mivivex.live.mvp.presenter.AppointmentPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * 预约订座: date from the module's list, people, name, phone and remarks.
 */
public class AppointmentActivity extends BaseActivity<AppointmentPresenter> implements AppointmentContract.View {
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.editPeople)
    EditText editPeople;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editRemarks)
    EditText editRemarks;
    /**
     * initData reads dates.get(0), so the injected list must hold at least one entry when the
     * screen opens.
     */
    @Inject
    List<String> dates;
    @Inject
    LoadingDialog loadingDialog;
    private String id;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAppointmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_appointment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("预约订座");
        // startAppointmentActivity always puts this extra; a launch without it leaves id null.
        id = getIntent().getStringExtra("id");
        textDate.setText(dates.get(0));
    }

    @OnClick({R.id.textDate, R.id.btnSubmit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.textDate) {
            // The picked text is written straight into textDate, and that text is what submit
            // later sends as the date.
            new XPopup.Builder(this).asBottomList("请选择预约日期", dates.toArray(new String[0]),
                    (position, text) -> textDate.setText(text)).show();
            return;
        }
        // Only textDate and btnSubmit are bound, so reaching here means submit was tapped.
        String name = editName.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入联系电话");
            return;
        }
        // People is not checked, so an empty string is sent if left blank; the argument order is
        // id, date, people, name, phone, remarks.
        mPresenter.seatReservations(id, textDate.getText().toString(), editPeople.getText().toString().trim(),
                name, phone, editRemarks.getText().toString().trim());
    }

    @Override
    public void seatSuccess(SeatReservations seatReservations) {
        // The reply's data is shown in a custom popup, and the screen stays open.
        new XPopup.Builder(this).asCustom(new AppointmentDialog(this, seatReservations.getData())).show();
    }

    @Override
    public void showLoading() {
        // An empty message is passed, so the dialog shows no text.
        loadingDialog.setDialog(this, "");
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Puts the shop id under the "id" key that initData reads.
     */
    public static void startAppointmentActivity(Context context, String id) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
