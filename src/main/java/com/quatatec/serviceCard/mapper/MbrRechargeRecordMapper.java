/*
 * MyBatis-Plus mapper for the stored-value recharge rows written when a card's balance is moved.
 */
package com.quatatec.serviceCard.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quatatec.serviceCard.models.po.giftCard.MbrRechargeRecordPO;

public interface MbrRechargeRecordMapper extends BaseMapper<MbrRechargeRecordPO> {
}
