/*
 * Carries a request to store gift card definitions for a member; bean validation rejects a null
 * member code, business id or definition id list, while company and brand ids are optional.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class ReqStorageGiftDTO {

    /**
     * 会员编号
     */
    @NotNull
    private String memberCode;

    /**
     * 业务id
     */
    @NotNull
    private Long sendBusinessId;

    /**
     * 卡券定义id
     */
    @NotNull
    private List<Long> cardGiftDefinitionIds;


    /**
     * 企业id
     */
    private Long sysCompanyId;

    /**
     * 品牌id
     */
    private Long sysBrandId;

}
