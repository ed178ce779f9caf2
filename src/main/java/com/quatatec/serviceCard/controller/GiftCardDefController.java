/*
 * Serves gift card definitions to other services. It offers one lookup of a single valid
 * definition and one paged list of definitions that are currently for sale.
 */
package com.quatatec.serviceCard.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quatatec.serviceCard.enums.GiftCardDefinitionStatusEnum;
import com.quatatec.serviceCard.interfaces.GiftCardDefStandardServiceFeign;
import com.quatatec.serviceCard.mapper.GiftCardDefMapper;
import com.quatatec.serviceCard.models.dto.giftCard.ReqStorageActivityDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ResGiftCardListDTO;
import com.quatatec.serviceCard.models.po.giftCard.GiftCardDefPO;
import com.quatatec.utils.responseinfo.ResponseData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.util.Date;

@RestController
@RequestMapping("${feign.client.service-card.path}/giftCardDefRpc")
public class GiftCardDefController implements GiftCardDefStandardServiceFeign {

    @Autowired
    private GiftCardDefMapper giftCardDefMapper;

    @Override
    public ResponseData<GiftCardDefPO> queryGiftCardDef(ReqStorageActivityDTO reqStorageActivityDTO) {
        // Company and brand narrow the lookup only when given, as selectValid does.
        GiftCardDefPO def = giftCardDefMapper.selectValid(reqStorageActivityDTO.getDefinitionId(),
                reqStorageActivityDTO.getSysCompanyId(), reqStorageActivityDTO.getSysBrandId());
        return def == null ? ResponseData.fail("gift card definition not found") : ResponseData.success(def);
    }

    /**
     * On sale means LISTED status, a validDate later than now, and a valid row. saveCreateOrder
     * checks the same rule before it creates a card.
     */
    @Override
    public ResponseData<Page<ResGiftCardListDTO>> getOpenToBuyGiftCardList(String sysCompanyId, String sysBrandId,
                                                                           Integer pageNum, Integer pageSize) {
        Page<GiftCardDefPO> page = giftCardDefMapper.selectPage(new Page<>(pageNum, pageSize),
                Wrappers.<GiftCardDefPO>lambdaQuery()
                        .eq(GiftCardDefPO::getSysCompanyId, sysCompanyId)
                        .eq(GiftCardDefPO::getSysBrandId, sysBrandId)
                        .eq(GiftCardDefPO::getStatus, GiftCardDefinitionStatusEnum.LISTED.getCode())
                        .gt(GiftCardDefPO::getValidDate, new Date())
                        .eq(GiftCardDefPO::getValid, true)
                        .orderByDesc(GiftCardDefPO::getCardGiftDefinitionId));
        // The rows describe definitions, not cards, so card number, balance and transfer record id
        // stay unset.
        return ResponseData.success((Page<ResGiftCardListDTO>) page.convert(def -> ResGiftCardListDTO.builder()
                .name(def.getName())
                .coverImg(def.getCoverImg())
                .denomination(def.getDenomination())
                .sellPrice(def.getSellPrice())
                .validDate(def.getValidDate())
                .cardGiftDefinitionId(def.getCardGiftDefinitionId())
                .transferFriend(def.getTransferFriend())
                .transferStorageCard(def.getTransferStorageCard())
                .build()));
    }
}
