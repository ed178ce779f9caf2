/*
 * Tests the definition client, which fetches one definition by id, company and brand, and pages
 * the definitions open to buy. Each test seeds its own rows with definition and reads them back
 * over HTTP, and the per-test company keeps other rows out of the totals.
 */
package com.quatatec.serviceCard;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quatatec.serviceCard.interfaces.GiftCardDefStandardServiceFeign;
import com.quatatec.serviceCard.models.dto.giftCard.ReqStorageActivityDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ResGiftCardListDTO;
import com.quatatec.serviceCard.models.po.giftCard.GiftCardDefPO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;

import static com.quatatec.serviceCard.enums.GiftCardDefinitionStatusEnum.LISTED;
import static com.quatatec.serviceCard.enums.GiftCardDefinitionStatusEnum.NOT_LISTED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GiftCardDefRpcTest extends FeignCallerTest {

    @Autowired
    GiftCardDefStandardServiceFeign giftCardDefFeign;

    @Test
    void queryGiftCardDef() {
        GiftCardDefPO def = definition(LISTED, 30, true);
        GiftCardDefPO found = ok(giftCardDefFeign.queryGiftCardDef(
                new ReqStorageActivityDTO(def.getCardGiftDefinitionId(), company, BRAND)));
        assertEquals(def.getCardGiftDefinitionId(), found.getCardGiftDefinitionId());
        assertEquals("TEA", found.getCardNoPrefix());
    }

    @Test
    void getOpenToBuyGiftCardListPagesNewestFirst() {
        // With page 1 of size 1, the total still counts both rows but only one record returns, and
        // it must be the row inserted last, so the list is expected newest first.
        definition(LISTED, 30, false);
        GiftCardDefPO newest = definition(LISTED, 30, true);
        Page<ResGiftCardListDTO> page = ok(giftCardDefFeign.getOpenToBuyGiftCardList(
                company.toString(), BRAND.toString(), 1, 1));
        assertEquals(2, page.getTotal());
        assertEquals(1, page.getRecords().size());
        ResGiftCardListDTO card = page.getRecords().get(0);
        assertEquals(newest.getCardGiftDefinitionId(), card.getCardGiftDefinitionId());
        // compareTo ignores scale, so the stored 90.00 equals 90.
        assertEquals(0, new BigDecimal("90").compareTo(card.getSellPrice()));
        // Only the newest row was made transferable, so this flag also tells the two rows apart.
        assertTrue(card.getTransferFriend());
    }

    @Test
    void refusesUnknownOrOtherBrandAndListsOnlyListedInDate() {
        GiftCardDefPO def = definition(LISTED, 30, true);
        // -1 matches no row, and the next call asks for a real id under the wrong brand; both must
        // come back with FAIL_CODE.
        refused(giftCardDefFeign.queryGiftCardDef(new ReqStorageActivityDTO(-1L, company, BRAND)));
        refused(giftCardDefFeign.queryGiftCardDef(
                new ReqStorageActivityDTO(def.getCardGiftDefinitionId(), company, BRAND + 1)));

        // One row is not listed and the other ran out a day ago, so neither may be counted and def
        // stays the only row on the page.
        definition(NOT_LISTED, 30, true);
        definition(LISTED, -1, true);
        Page<ResGiftCardListDTO> page = ok(giftCardDefFeign.getOpenToBuyGiftCardList(
                company.toString(), BRAND.toString(), 1, 10));
        assertEquals(1, page.getTotal());
        assertEquals(def.getCardGiftDefinitionId(), page.getRecords().get(0).getCardGiftDefinitionId());
    }
}
