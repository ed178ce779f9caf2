/*
 * Maps one row of table t_mbr_recharge_record to a MyBatis-Plus persistence object, with Lombok
 * generating accessors, a builder and both constructors.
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
import java.util.Date;

/**
 * The no-argument constructor lets the mapper create empty instances before filling fields, while
 * the builder relies on the all-arguments constructor.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TableName(value = "t_mbr_recharge_record")
public class MbrRechargeRecordPO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this key through auto-increment, so leave it null when building a
     * record to insert.
     */
    @TableId(value = "mbr_recharge_record_id", type = IdType.AUTO)
    private Long mbrRechargeRecordId;

    private Long sysCompanyId;

    private Long sysBrandId;

    private String name;

    private String cardNo;

    private String serialNumber;

    private Double rechargeMoney;

    private Integer state;

    private Double giveMoney;

    private Double balance;

    /**
     * Stored as java.util.Date, so time zone handling follows the mapper's default conversion.
     */
    private Date paymentDate;

    private Long createUserId;

    private String createUserName;

    private Date createDate;

    private Long modifiedUserId;

    private String modifiedUserName;

    private Date modifiedDate;

    private Boolean valid;

    private String erpId;

    private String storeName;

    private String payVoucherNo;

    private Integer rechargeType;

    private Integer isToAccount;
}
