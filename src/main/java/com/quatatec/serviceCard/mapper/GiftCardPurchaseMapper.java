/*
 * MyBatis-Plus mapper for the purchase rows that paid card orders produce.
 */
package com.quatatec.serviceCard.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quatatec.serviceCard.models.po.giftCard.GiftCardPurchasePO;

public interface GiftCardPurchaseMapper extends BaseMapper<GiftCardPurchasePO> {
}
