/*
 * Carries one change to a gift card: card number, changed amount, remark, time and a type code,
 * with Lombok generating the accessors, a builder and both constructors.
 */
package com.quatatec.serviceCard.models.bo.giftCard;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ResGiftCardTransferRecordBO implements Serializable{

    private static final long serialVersionUID = 1L;

    //礼品卡号
    private String giftCardNo;

    //变更金额
    private BigDecimal chageAmount;

    //备注
    private String remark;

    //变更时间
    private Date changeDate;

    //类型   0转储值卡 1消费,2充值
    private Integer type;
}
