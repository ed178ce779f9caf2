/*
 * Maps the MyBatis-Plus entity for table t_card_gift_definition: one gift card type with its face
 * value, sale price, card number prefix, cover, description, expiry, status and audit fields. Two
 * flags say whether members may give the card to a friend and whether they may move its amount
 * into a stored-value card. The key card_gift_definition_id uses IdType.AUTO, so the database's
 * auto-increment supplies it on insert. The @NotNull checks run only when Bean Validation is
 * applied to an instance. Jackson writes and reads validDate as yyyy-MM-dd HH:mm:ss in GMT+8.
 */
package com.quatatec.serviceCard.models.po.giftCard;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * Lombok generates accessors, equals/hashCode, toString, a builder, a no-argument constructor and
 * an all-fields constructor.
 */
@Data
@TableName("t_card_gift_definition")
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GiftCardDefPO implements Serializable {
    /**
     * A fixed serialization version keeps serialized instances readable across compatible changes
     * to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 卡类id
     */
    @TableId(value = "card_gift_definition_id", type = IdType.AUTO)
    private Long cardGiftDefinitionId;

    /**
     * 公司id
     */
    private Long sysCompanyId;

    /**
     * 品牌id
     */
    private Long sysBrandId;



    /**
     * 卡名
     */
    @NotNull
    private String name;

    /**
     * 封面
     */
    @NotNull
    private String coverImg;

    /**
     * 卡号前缀
     */
    @NotNull
    private String cardNoPrefix;


    /**
     * 礼品卡金额
     */
    @NotNull
    private BigDecimal denomination;

    /**
     * 售价
     */
    @NotNull
    private BigDecimal sellPrice;

    /**
     * 会员可以转赠朋友
     */
    @NotNull
    private Boolean transferFriend;

    /**
     * 会员可以将金额转赠储值卡
     */
    @NotNull
    private Boolean transferStorageCard;

    /**
     * 卡说明
     */
    private String explanation;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 有效截止日期
     */
    @NotNull
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date validDate;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建用户id
     */
    private Long createUserId;

    /**
     * 创建用户名
     */
    private String createUserName;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 修改用户id
     */
    private Long modifiedUserId;

    /**
     * 修改用户名
     */
    private String modifiedUserName;

    /**
     * 修改时间
     */
    private Date modifiedDate;

    /**
     * 是否有效
     */
    private Boolean valid;

}
