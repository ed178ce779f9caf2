/*
 * Holds a company id, brand id, member code and gift card number, each marked @NotNull so bean
 * validation flags any missing one. Lombok supplies accessors, builder and both constructors.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ReqGiftCardTransferDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @NotNull
    private Long sysCompanyId;

    @NotNull
    private Long sysBrandId;

    @NotNull
    private String memberCode;

    @NotNull
    private String giftCardNo;

}
