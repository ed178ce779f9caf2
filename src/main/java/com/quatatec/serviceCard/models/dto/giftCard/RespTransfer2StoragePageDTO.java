/*
 * Response data for a gift card to stored-value card transfer, holding the receiving card number
 * and the gift card amount moved into it.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * Lombok generates the accessors, a builder and both constructors.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RespTransfer2StoragePageDTO {

    /**
     * 转入的储值卡卡号
     */
    private String storageCardNo;

    /**
     * 转入的礼品卡金额
     */
    private BigDecimal giftCardBalance;
}
