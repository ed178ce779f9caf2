/*
 * Returns a gift card transfer's trace id and transfer-record id as nullable Long values, with a
 * Lombok-generated builder and accessors.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class ResGiftCardTransferDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long traceId;
    private Long cardGiftTransferRecordId;
}
