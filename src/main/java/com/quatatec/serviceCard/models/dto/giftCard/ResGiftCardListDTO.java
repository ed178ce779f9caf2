/*
 * Carries one gift card's display and transfer details as a serializable value; Lombok generates
 * accessors, equality, a builder and both constructors, so it can be built fluently or filled by
 * frameworks needing a no-argument constructor.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ResGiftCardListDTO implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable after changes to the class, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String name;//礼品卡名称
    private String giftCardNo;//礼品卡编号
    private String coverImg;//礼品卡封面图
    private BigDecimal denomination;//面额
    private BigDecimal balance;//余额
    private Date validDate;//有效期
    private Long cardGiftDefinitionId;//礼品卡定义ID
    private Boolean transferFriend;//是否可转赠给好友
    private Boolean transferStorageCard;//是否可转为储值卡
    private Long transferRecordId;//转赠记录ID
    private BigDecimal sellPrice;// 售价

}
