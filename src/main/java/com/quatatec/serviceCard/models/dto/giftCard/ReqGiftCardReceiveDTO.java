/*
 * Carries the data for a member receiving a gift card transferred from another member: company and
 * brand ids, both members' codes, the sender's name, the transfer record id and the card number.
 * Lombok generates accessors, builder and constructors; every field but name carries @NotNull, so
 * bean validation flags it when null.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ReqGiftCardReceiveDTO implements Serializable {

    /**
     * Fixed serialization version; changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    @NotNull
    private Long sysCompanyId;

    @NotNull
    private Long sysBrandId;

    /*转赠会员编号：A，会员code*/
    @NotNull
    private String transferMemberCode;

    /*转赠会员名称*/
    @NotNull
    private String transferMemberName;

    /*接收会员编号：B，会员code*/
    @NotNull
    private String receiveMember;

    /*转赠记录*/
    @NotNull
    private Long transferRecordId;

    /*卡券名称*/
    private String name;

    /*卡券单号*/
    @NotNull
    private String giftCardNo;

}
