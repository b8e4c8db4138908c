/*
 * Reply of ApiService.seatReservations. data holds date_time_at and number_of_people as strings,
 * and AppointmentPresenter hands the whole reply to seatSuccess only on code 200.
 */
package com.mivivex.live.mvp.model.entity;

public class SeatReservations extends CurJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String date_time_at;
        private String number_of_people;

        public String getDate_time_at() {
            return date_time_at;
        }

        public String getNumber_of_people() {
            return number_of_people;
        }
    }
}
