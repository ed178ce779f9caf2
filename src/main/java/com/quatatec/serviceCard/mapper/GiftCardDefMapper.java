/*
 * Reads and writes gift card definition rows through MyBatis-Plus and adds selectValid, the
 * definition lookup that both controllers share before they sell, gift, list or move a card.
 */
package com.quatatec.serviceCard.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.quatatec.serviceCard.models.po.giftCard.GiftCardDefPO;

public interface GiftCardDefMapper extends BaseMapper<GiftCardDefPO> {

    /**
     * The valid definition with that id, of that company and brand where they are given.
     */
    default GiftCardDefPO selectValid(Long definitionId, Long sysCompanyId, Long sysBrandId) {
        // Built on selectOne, so the id is expected to match at most one valid row.
        return selectOne(Wrappers.<GiftCardDefPO>lambdaQuery()
                .eq(GiftCardDefPO::getCardGiftDefinitionId, definitionId)
                .eq(sysCompanyId != null, GiftCardDefPO::getSysCompanyId, sysCompanyId)
                .eq(sysBrandId != null, GiftCardDefPO::getSysBrandId, sysBrandId)
                .eq(GiftCardDefPO::getValid, true));
    }
}
