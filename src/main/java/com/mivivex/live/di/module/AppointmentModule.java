/*
 * Dagger module for the booking screen. It binds AppointmentModel to the contract interface and,
 * once per activity scope, provides the list of bookable dates and a loading dialog.
 */
package com.mivivex.live.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.mvp.contract.AppointmentContract;
import com.mivivex.live.mvp.model.AppointmentModel;

import dagger.Binds;
import dagger.Provides;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@dagger.Module
public abstract class AppointmentModule {

    @Binds
    abstract AppointmentContract.Model bindAppointmentModel(AppointmentModel model);

    /**
     * The days a table can be booked for: today and the following 6 days, "yyyy-MM-dd".
     */
    @ActivityScope
    @Provides
    static List<String> getDateDialog() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Starts from the current date; the time of day is ignored by the format.
        Calendar calendar = Calendar.getInstance();
        List<String> dates = new ArrayList<>();
        // Seven entries: index 0 is today and index 6 is six days later.
        for (int i = 0; i < 7; i++) {
            dates.add(format.format(calendar.getTime()));
            // Adding to DAY_OF_MONTH rolls over months and years, e.g. adding 1 to the last day of
            // a month gives the 1st of the next.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    @ActivityScope
    @Provides
    static LoadingDialog getLoadingDialog() {
        return LoadingDialog.getInstance();
    }
}
