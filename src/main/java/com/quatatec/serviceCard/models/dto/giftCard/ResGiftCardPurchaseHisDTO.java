/*
 * Carries one gift card purchase row to the caller as a plain Lombok bean, built with the
 * generated builder or either constructor.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* ResGiftCardPurchaseHisDTO
* 购卡记录
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ResGiftCardPurchaseHisDTO {

    private String giftCardNo;

    private String name;

    private String coverImg;

    /**
     * BigDecimal keeps the face value in exact decimal form.
     */
    private BigDecimal denomination;

    private Date validDate;

    private Date purchaseDate;

    private BigDecimal payAmount;

    private String remark;

}
