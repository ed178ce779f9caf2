/*
 * Holds gift card purchase search filters plus paging, with Lombok-generated accessors, builder
 * and constructors; only pageNumber is required by Bean Validation, so any filter may be null.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ReqGiftCardPurchaseDTO {

    private String giftCardNo;

    private String giftName;

    private String phone;

    private String recordNo;

    //有效期开始日期
    private Date   validStartDate;

    //有效期结束日期
    private Date   validEndDate;

    /**
     * Bounds of the purchase date range, paired like the validity dates above.
     */
    private Date   purchaseStartDate;

    private Date   purchaseEndDate;

    /**
     * Not validated, so it may be null or empty.
     */
    private List<Long> selectedIds;

    @NotNull
    private Integer     pageNumber;

    private Integer     pageSize = 10;
}
