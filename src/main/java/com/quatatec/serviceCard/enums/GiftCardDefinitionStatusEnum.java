/*
 * Maps each listing state of a gift card definition to a fixed integer code and a display message,
 * both set once by the constructor.
 */
package com.quatatec.serviceCard.enums;

public enum GiftCardDefinitionStatusEnum {
    NOT_LISTED(0,"未上架"),
    LISTED(1,"已上架"),
    EXPIRED(2,"已作废");

    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    GiftCardDefinitionStatusEnum(Integer code, String message){
        this.code=code;
        this.message=message;
    }
}
