/*
 * Declarative Feign client for the gift card definition RPC endpoints on the service named by the
 * feign.client.service-card properties. Each method becomes an HTTP call under the configured base
 * path plus /giftCardDefRpc, and the body comes back wrapped in ResponseData. The two calls share
 * no state and need no particular order.
 */
package com.quatatec.serviceCard.interfaces;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quatatec.serviceCard.models.dto.giftCard.ReqStorageActivityDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ResGiftCardListDTO;
import com.quatatec.serviceCard.models.po.giftCard.GiftCardDefPO;
import com.quatatec.utils.responseinfo.ResponseData;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * No contextId is given, so the client's name is the resolved service name; the other client on
 * the same service sets its own.
 */
@FeignClient(value = "${feign.client.service-card.name}", path = "${feign.client.service-card.path}/giftCardDefRpc")
public interface GiftCardDefStandardServiceFeign {

    /**
     * Sends the definition id, company id and brand id as a JSON body, all marked NotNull, and
     * expects one GiftCardDefPO back.
     */
    @PostMapping("/queryGiftCardDef")
    public ResponseData<GiftCardDefPO> queryGiftCardDef(@RequestBody @Validated ReqStorageActivityDTO reqStorageActivityDTO);

    /**
     * GET call with four query parameters for company, brand and paging; the result arrives as a
     * MyBatis-Plus Page of ResGiftCardListDTO.
     */
    @RequestMapping(value = "/getOpenToBuyGiftCardList", method = RequestMethod.GET,produces = "application/json")
    public ResponseData<Page<ResGiftCardListDTO>> getOpenToBuyGiftCardList(@RequestParam("sysCompanyId") String sysCompanyId,
                                                                             @RequestParam("sysBrandId") String sysBrandId,
                                                                             @RequestParam("pageNum") Integer pageNum,
                                                                             @RequestParam("pageSize")Integer pageSize);



}
