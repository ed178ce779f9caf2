/*
 * Holds one gift card's transfer record as a plain bean; Lombok generates the constructors,
 * builder, accessors, equals, hashCode and toString, and Serializable lets instances be
 * serialized.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

//礼品卡的转增记录
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@ToString
public class ResGiftCardTransferRecordDTO implements Serializable {
    /**
     * Serialization version; changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String giftCardNo;//礼品卡号
    private String name;//名称
    private String coverImg;//封面图
    private BigDecimal denomination;// 面额/库存余额
    private Date validDate;// 有效日期
    private Date transferDate;//转增时间
    private String transfer;//转增者名称（手机号）
    private Integer status;//状态
    private Integer type;// 1:电子卡 2:实体卡

}
