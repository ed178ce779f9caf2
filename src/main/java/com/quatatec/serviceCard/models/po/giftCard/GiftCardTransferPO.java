/*
 * MyBatis-Plus persistent object for one row of t_card_gift_transfer_record, recording a gift card
 * passed from one member to another. It pairs the sender's and receiver's identity and phone with
 * a copy of the card's number, definition id, name, denomination, cover and expiry, plus a status,
 * record number, transfer and receive times and a validity flag. Lombok generates accessors, a
 * builder and constructors.
 */
package com.quatatec.serviceCard.models.po.giftCard;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("t_card_gift_transfer_record")
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GiftCardTransferPO implements Serializable {
    /**
     * A fixed value keeps serialized instances readable after recompiling, as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * AUTO leaves the key to the database, so the field is null before insert and MyBatis-Plus
     * fills it after insert.
     */
    @TableId(value="card_gift_transfer_record_id", type= IdType.AUTO)
    private Long cardGiftTransferRecordId;

    /**
     * 系统企业id
     */
    private Long sysCompanyId;

    /**
     * 系统品牌id
     */
    private Long sysBrandId;

    /**
     * 转赠/转让
     */
    private Integer type;

    /**
     * 转赠/转让会员
     */
    private String transferMember;

    /**
     * 转赠/转让会员名称
     */
    private String transferMemberName;

    /**
     * 转赠/转让会员手机号
     */
    private String transferMemberPhone;

    /**
     * 收礼人
     */
    private String receiveMember;

    /**
     * 收礼人名称
     */
    private String receiveMemberName;

    /**
     * 收礼人手机号
     */
    private String receiveMemberPhone;

    /**
     * 卡号
     */
    private String giftCardNo;

    /**
     * 礼品卡定义id
     */
    private Long cardGiftDefinitionId;

    /**
     * 礼品名称
     */
    private String giftCardName;

    /**
     * 面值
     */
    private BigDecimal denomination;

    /**
     * 礼品封面
     */
    private String coverImg;

    /**
     * 过期时间
     */
    private Date validDate;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 流水号
     */
    private String recordNo;

    /**
     * 转赠/转让时间
     */
    private Date transferDate;

    /**
     * 领取时间
     */
    private Date receiveDate;

    /**
     * 是否有效
     */
    private Boolean valid;

}
