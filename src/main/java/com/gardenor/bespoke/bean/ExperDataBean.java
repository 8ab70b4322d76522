/*
 * Wraps the dates on which a trial lesson can be booked; the list is kept as passed in, without
 * copying.
 */
package com.gardenor.bespoke.bean;

import java.util.List;

/**
 * 可约体验课的日期
 */
public class ExperDataBean {

    private List<String> reservationOK;

    public ExperDataBean(List<String> reservationOK) {
        this.reservationOK = reservationOK;
    }

    public List<String> getReservationOK() {
        return reservationOK;
    }
}
