/*
 * Carries one transfer into a stored-value card as a Lombok bean: the card number, record number,
 * time and amount.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@ToString
public class RespTransfer2StorageDTO {

    private String storageCardNo;     //储值卡号
    private String recordNo;          //转增单号
    private Date createDate;          //转增时间
    /**
     * BigDecimal keeps the amount exact.
     */
    private BigDecimal amount;        //该转增单的转增金额

}
