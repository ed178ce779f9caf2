/*
 * Body for the definition lookup call: three required ids, with no other fields.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 储值活动
 * */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ReqStorageActivityDTO {

    /**
     * Id of the definition to look up, sent along with company and brand.
     */
    @NotNull
    private Long definitionId;

    @NotNull
    private Long sysCompanyId;

    @NotNull
    private Long sysBrandId;


}
