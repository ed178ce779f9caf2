/*
 * Holds one gift card row of table t_card_gift for MyBatis-Plus, with each field mapped to a
 * column; Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.quatatec.serviceCard.models.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@TableName("t_card_gift")
@Data
public class GiftCardPO implements Serializable{
    /**
     * Fixed serialization version for Java serialization of this class.
     */
    private static final long serialVersionUID=1L;

    /**
     * Primary key card_gift_id; with IdType.AUTO the database assigns it on insert, so it stays
     * null until then and MyBatis-Plus writes the generated key back.
     */
    @TableId(value = "card_gift_id",type = IdType.AUTO)
    private Long cardGiftId;

    private Long sysCompanyId;

    private Long sysBrandId;

    //卡类型名称
    private String name;

    //卡号
    private String giftCardNo;

    //卡封面图
    private String coverImg;

    //面额
    private BigDecimal denomination;

    //卡余额
    private BigDecimal balance;

    //标准单位卖价
    private BigDecimal sellPrice;

    //持卡会员的会员卡
    private String memberCode;

    //礼品卡类别id
    private Long cardGiftDefinitionId;

    //送人类型(0,购买;1,接收)
    private Integer sendType;

    //如果为接收：购买者的会员卡号
    private String purchaserMemberCode;

    //如果为接收：购买者的支付流水id
    private Long sendBusinessId;

    //送人状态(0,可送人;1,不可送人)
    private Integer status;

    //最后转卡日期
    private Date lastTransferDate;

    //最后转卡人名称
    private String lastTransferName;

    //备注
    private String remark;

    private Long createUserId;

    private String createUserName;

    private Date createDate;

    private Long modifiedUserId;

    private String modifiedUserName;

    private Date modifiedDate;

    private Boolean valid;
}
