/*
 * Pairs each gift card record type with an integer code from 0 to 2 and a message, matching the
 * type codes used by the transfer record.
 */
package com.quatatec.serviceCard.enums;

public enum GiftCardRecordTypeEnum {
    TRANSFER_2_STORAGE(0,"转储值卡"),
    CONSUME(1,"消费"),
    RECHARGE(2,"充值");

    private Integer code;

    private String message;

    GiftCardRecordTypeEnum(Integer code, String message) {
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
