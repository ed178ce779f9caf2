/*
 * Gives each way a gift card is obtained a fixed integer code and a display message, both exposed
 * through getters and set at construction.
 */
package com.quatatec.serviceCard.enums;

public enum GiftCardSendTypeEnum {
    RECHARGE_GIFT(0,"储值送礼"),
    PURCHASE(1,"手动购买"),
    RECEIVE_TRANSFER(2,"受赠");

    private Integer code;

    private String message;

    GiftCardSendTypeEnum(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
