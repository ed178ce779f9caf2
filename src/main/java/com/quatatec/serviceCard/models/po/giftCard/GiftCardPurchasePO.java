/*
 * Maps one row of t_card_gift_purchase_history for MyBatis-Plus, recording a member's gift card
 * purchase: the card definition, card number, face value, amount paid, sales receipt number and
 * validity. Lombok generates the accessors, equals/hashCode, toString, a builder and an all-args
 * constructor.
 */
package com.quatatec.serviceCard.models.po.giftCard;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
@Builder
@AllArgsConstructor
@EqualsAndHashCode
@ToString

@TableName(value ="t_card_gift_purchase_history")
public class GiftCardPurchasePO implements Serializable {

    /**
     * Fixed so serialized instances stay readable after compatible field changes.
     */
    private static final long serialVersionUID =  1L;

    /**
     * 主键
     */
    @TableId(value = "card_gift_purchase_history_id", type = IdType.AUTO)
    private  Long  cardGiftPurchaseHistoryId;

    /**
     * 所属公司
     */
    private  Long   sysCompanyId;

    /**
     * 所属品牌
     */
    private  Long   sysBrandId;

    /**
     * 礼品卡类别
     */
    private  Integer  type;

    /**
     * 礼品卡号
     */
    private  String  giftCardNo;

    /**
     * 礼品卡名
     */
    private  String  giftCardName;

    /**
     * 购卡会员code
     */
    private  String   memberCode;

    /**
     * 购卡会员 name
     */
    private  String  memberName;

    /**
     * 购卡会员 phone
     */
    private  String  memberPhone;

    /**
     * 金额 或面值
     */
    private  BigDecimal denomination;

    /**
     * 封面图地址
     */
    private  String  coverImg;

    /**
     * 付款金额
     */
    private  BigDecimal   payAmount;

    /**
     * 销售小票号
     */
    private  String  recordNo;

    /**
     * 礼品卡定义id
     */
    private  Long   cardGiftDefinitionId;

    /**
     * 备注
     */
    private  String  remark;

    /**
     * 创建时间
     */
    private  Date    createDate;

    /**
     * 失效时间
     */
    private  Date  validDate;

    /**
     * 是否有效
     */
    private  Boolean  valid;

  /**
   * Restores the no-arg form used by code that creates an empty instance and then fills its
   * fields.
   */
  public GiftCardPurchasePO(){
}



}
