/*
 * Carries a gift card lookup for one member within a company and brand, with optional paging; the
 * @NotNull fields are checked only when Bean Validation runs.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@ToString
@Builder
@NoArgsConstructor
public class ReqGiftCardDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @NotNull
    private Long sysCompanyId;
    @NotNull
    private Long sysBrandId;
    @NotNull
    private String memberCode;
    @NotNull
    private Integer type;
    private Integer pageNumber;
    private Integer pageSize = 10;
}
