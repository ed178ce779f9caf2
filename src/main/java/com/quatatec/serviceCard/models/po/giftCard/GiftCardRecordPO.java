/*
 * Maps one row of table t_card_gift_record, a gift card transaction record holding company, brand,
 * member, card numbers, amount and remaining balance, to a MyBatis-Plus entity. Lombok generates
 * accessors, equals and hashCode, a builder and both an empty and an all-fields constructor. The
 * id is filled in by the database's auto-increment on insert, and the other fields map to columns
 * by the framework's naming rules.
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

/**
 * <p>
 * 实体类
 * </p>
 */

@Data
@TableName("t_card_gift_record")
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GiftCardRecordPO implements Serializable {

    /**
     * Fixed at 1 so serialized instances keep deserializing after recompiles; changing it makes
     * previously serialized records fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(value = "card_gift_record_id", type = IdType.AUTO)
    private Long cardGiftRecordId;

    /**
     * 企业号
     */
    private Long sysCompanyId;

    /**
     * 品牌号
     */
    private Long sysBrandId;

    /**
     * 交易类型
     */
    private Integer type;

    /**
     * 商户号
     */
    private String merchantNo;

    /**
     * 礼品卡号
     */
    private String giftCardNo;

    /**
     * 会员编码
     */
    private String memberCode;

    /**
     * 会员姓名
     */
    private String memberName;

    /**
     * 会员手机号
     */
    private String memberPhone;

    /**
     * 储值卡号
     */
    private String storageCardNo;

    /**
     * 礼品卡交易单号
     */
    private String orderNo;

    /**
     * 礼品卡关联单号
     */
    private String recordNo;

    /**
     * 交易金额
     */
    private BigDecimal amount;

    /**
     * 余额
     */
    private BigDecimal restAmount;

    /**
     * 礼品卡定义id
     */
    private Long cardGiftDefinitionId;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 更新时间
     */
    private Date modifiedDate;

    /**
     * 是否有效
     */
    private Boolean valid;


}
