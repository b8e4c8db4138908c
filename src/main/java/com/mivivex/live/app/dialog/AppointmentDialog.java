package com.mivivex.live.app.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.mivivex.live.R;
import com.mivivex.live.mvp.model.entity.SeatReservations;
import com.lxj.xpopup.core.CenterPopupView;

public class AppointmentDialog extends CenterPopupView {
    @BindView(R.id.textDes)
    TextView textDes;
    private   Context context;
    private SeatReservations.DataBean dataBean;
    public AppointmentDialog(@NonNull Context context, SeatReservations.DataBean dataBean) {
        super(context);
        this.context=context;
        this.dataBean=dataBean;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must happen before textDes is used below, and after super.onCreate() has
        // inflated the layout; until then textDes is null.
        ButterKnife.bind(this);
        // The text is built from the reservation passed to the constructor, one line for the date
        // and one for the party size; create() writes the finished spans into textDes.
        SpanUtils.with(textDes).append("预约日期:").appendLine(dataBean.getDate_time_at())
                .append("就餐人数:")
                .append(dataBean.getNumber_of_people())
                .create();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_appointment;
    }

    /**
     * The confirm button only closes the dialog and sends nothing back.
     */
    @OnClick(R.id.btnSure)
    public void onViewClicked() {
        dismiss();
    }
}
