/*
 * Describes one gift card transfer order as a Lombok bean with a builder and accessors; it ties
 * the giving and receiving members to the card, its definition id and the record number, and
 * tracks the order's state and times.
 */
package com.quatatec.serviceCard.models.dto.giftCard;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Date;

/**
 * 找到转增的订单记录给wx返回类
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@ToString
public class RespGiftCardTransferListDTO {

    private static final long serialVersionUID = 1L;
    private Integer type;               //礼品卡类型（1:电子卡 2:实体卡）

    private String transferMember;      //转增人手机号、memberNo
    private String receiveMember;       //接受者 手机号
    private String giftCardNo;          //礼品卡号
    private Long cardGiftDefinitionId; // 礼品卡ID
    private String giftCardName;       // 礼品卡名称

    private Integer status;             // 状态:  -1:已撤回 0:已接受 1:待接受
    private String recordNo;            // 转增单号
    private Date transferDate;          // 赠出的时间
    private Date receiveDate;           // 接受的时间
    /**
     * Boolean wrapper, so it stays null when the builder or setter never sets it.
     */
    private Boolean valid;         // 转增单有效性
}
