/*
 * Holds the details shown to a member receiving a transferred gift card; Lombok generates
 * accessors, equals, hashCode, a builder and both constructors.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class ResGiftCardReceiveDTO implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form readable while the fields stay unchanged.
     */
    private static final long serialVersionUID = 1L;
    private Long sysCompanyId;
    private Long sysBrandId;
    //出让会员code
    private String memberCode;
    //出让会员名称
    private String memberName;
    //礼品卡名称
    private String name;
    //卡号
    private String giftCardNo;
    //封面图片
    private String coverImg;
    //转赠日期
    private String transferDate;
}
