/*
 * Lists the usage states of a gift card, each holding an integer code from 0 to 2 and a message
 * set by the constructor.
 */
package com.quatatec.serviceCard.enums;

public enum GiftCardStatusEnum {
    UN_USE(0,"未使用"),
    TRANSFER(1,"转赠中"),
    EXPIRED(2,"不可用");

    private Integer code;
    private String message;

    GiftCardStatusEnum(Integer code, String message) {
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
