/*
 * MyBatis-Plus mapper giving basic queries and paging on gift card rows.
 */
package com.quatatec.serviceCard.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quatatec.serviceCard.models.po.giftCard.GiftCardPO;

public interface GiftCardMapper extends BaseMapper<GiftCardPO> {
}
