/*
 * Gives each gift card transfer state an integer code from 0 to 3 and a display message.
 */
package com.quatatec.serviceCard.enums;

public enum GiftCardTransferStatusEnum {
    /**
     * Named in lowercase, so any lookup by constant name must match wait_receive exactly.
     */
    wait_receive(0,"转赠中"),
    CANCEL(1,"已取消"),
    RECEIVED(2,"已领取"),
    EXPIRED(3,"已过期");

    private Integer code;
    private String message;

    GiftCardTransferStatusEnum(Integer code,String message){
        this.code=code;
        this.message=message;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
