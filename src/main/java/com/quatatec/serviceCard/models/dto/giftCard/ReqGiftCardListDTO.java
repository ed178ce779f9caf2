/*
 * Holds list filters for gift cards (company, brand, number, phone, name, status, validity dates,
 * ids); only the page number is required.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class ReqGiftCardListDTO {
    private Long sysCompanyId;
    private Long sysBrandId;
    private String giftCardNo;
    private String phone;
    private String name;
    private Integer status;
    private Date validStartDate;
    private Date validEndDate;
    private List<Long> selectedIds;
    @NotNull
    private Integer pageNumber;
    /**
     * The builder ignores this 10 default, so built instances carry null.
     */
    private Integer pageSize = 10;
}
