/*
 * Request body pairing a gift card number with a member code; Lombok generates accessors,
 * constructors and a builder.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import javax.validation.constraints.NotNull;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ReqTransfer2StorageDTO {

    @NotNull
    private String giftCardNo;

    @NotNull
    private String memberCode;

    /**
     * Unlike the two fields above, the company and brand ids carry no null constraint.
     */
    private Long sysCompanyId;

    private Long sysBrandId;

}
