/*
 * Serializable response describing one gift card's display details and balance, plus its transfer
 * records; Lombok generates accessors, both constructors and a builder.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import com.quatatec.serviceCard.models.bo.giftCard.ResGiftCardTransferRecordBO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ResGiftCardInfoDTO implements Serializable {

    /**
     * A fixed version id lets Java serialization read instances written before compatible class
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private String giftCardNo;

    private String name;

    private String coverImg;

    private BigDecimal balance;

    private Date validDate;

    private String explanation;

    private List<ResGiftCardTransferRecordBO> transferRecordList;

}
