/*
 * Holds three strings, time, service_money and service_money_number, set through the
 * three-argument constructor or the setters and printed by toString; nothing converts or checks
 * them.
 */
package com.prirolix.sousoustore.entity;

public class TestEntity {
    private  String time;
    private String service_money;
    private String service_money_number;
    /**
     * All three fields stay null here, and toString prints them as the text "null".
     */
    public TestEntity() {
        super();
    }
    public TestEntity(String time,String service_money,String service_money_number){
        this.time=time;
        this.service_money=service_money;
        this.service_money_number=service_money_number;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getService_money() {
        return service_money;
    }

    public void setService_money(String service_money) {
        this.service_money = service_money;
    }

    public String getService_money_number() {
        return service_money_number;
    }

    public void setService_money_number(String service_money_number) {
        this.service_money_number = service_money_number;
    }

    @Override
    public String toString() {
        return "TestEntity [time=" + time + ", service_money=" + service_money + ", service_money_number="
                + service_money_number + "]";
    }
}
