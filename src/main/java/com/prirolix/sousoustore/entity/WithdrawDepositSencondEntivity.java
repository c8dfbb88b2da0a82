/*
 * Serializable holder for one withdrawal record: the amount in withdrawDeposit, a time, a status
 * and a number, all kept as strings. Records can be built empty and filled by setters, or built at
 * once with the four-argument constructor.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class WithdrawDepositSencondEntivity implements Serializable {
    private String number;
    private String status;
    private String time;
    private String withdrawDeposit;

    public WithdrawDepositSencondEntivity() {
    }

    /**
     * Parameter order is amount, time, status, number, the reverse of the field declarations;
     * passing them in field order would swap number into the amount and status into the time.
     */
    public WithdrawDepositSencondEntivity(String withdrawDeposit, String time, String status, String number) {
        this.withdrawDeposit = withdrawDeposit;
        this.time = time;
        this.status = status;
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWithdrawDeposit() {
        return withdrawDeposit;
    }

    public void setWithdrawDeposit(String withdrawDeposit) {
        this.withdrawDeposit = withdrawDeposit;
    }


}
