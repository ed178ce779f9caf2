/*
 * Request body identifying one gift card and its member within a company and brand; shared by
 * info, cancel, order and payment calls.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
public class ReqGiftCardInfoDTO implements Serializable {
    /**
     * Fixed serial version.
     */
    private static final long serialVersionUID = 1L;

    @NotNull
    private Long sysCompanyId;

    @NotNull
    private Long sysBrandId;

    @NotNull
    private String  giftCardNo;

    @NotNull
    private Long cardGiftDefinitionId;

    private String  memberName;

    private String  momberPhone;

    @NotNull
    private String  memberCode;

    /**
     * Unconstrained, so it may be null.
     */
    private Long  giftCardId;
}
