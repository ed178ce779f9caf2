/*
 * Row object for table t_card_gift_record: Lombok supplies accessors, equals/hashCode, both
 * constructors and a builder, and MyBatis-Plus maps the remaining fields to its columns.
 */
package com.quatatec.serviceCard.models.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@TableName("t_card_gift_record")
public class GiftCardRecordPO {
    /**
     * The database assigns this key on insert, so new records leave it null, and MyBatis-Plus
     * fills in the generated value after the insert.
     */
    @TableId(value = "card_gift_record_id", type = IdType.AUTO)
    private Long cardGiftRecordId;
    private Long sysCompanyId;
    private Long sysBrandId;
    private Integer type;
    private String merchantNo;
    private String giftCardNo;
    private String memberCode;
    private String orderNo;
    private String recordNo;
    private BigDecimal amount;
    private BigDecimal restAmount;
    private Long cardGiftDefinitionId;
    private String remark;
    private Date createDate;
    private Date modifiedDate;
    private Boolean valid;
}
