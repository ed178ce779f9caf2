/*
 * MyBatis-Plus mapper for a gift card's balance change records, read by card number.
 */
package com.quatatec.serviceCard.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quatatec.serviceCard.models.po.giftCard.GiftCardRecordPO;

public interface GiftCardRecordMapper extends BaseMapper<GiftCardRecordPO> {
}
