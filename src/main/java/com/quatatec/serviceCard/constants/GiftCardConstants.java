/*
 * Shared constants: a date-time pattern, a gift card code, a fixed remark and a transfer record
 * prefix.
 */
package com.quatatec.serviceCard.constants;

public class GiftCardConstants {

    /**
     * Pattern in java.text/java.time style, e.g. 2024-01-05 09:03:07 under 24-hour time.
     */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String GIFT_CARD_CODE = "standardGiftCard";

    public static final String STORAGE_GIFT_REMARK = "储值送礼";

    public static final String TRANSFER_STORAGE_RECORD_PREFIX = "LPK2STORE";
}
