/*
 * Holds a member lookup with paging; Lombok generates accessors, a builder and constructors, and
 * Bean Validation requires every field except pageSize.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ReqGiftCardMemberDTO {
    @NotNull
    private Long sysCompanyId;

    @NotNull
    private Long sysBrandId;

    @NotNull
    private String memberCode;

    @NotNull
    private Integer pageNumber;

    private Integer pageSize = 10;

}
