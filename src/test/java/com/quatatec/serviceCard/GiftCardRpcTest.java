/*
 * Tests the gift card client end to end: ordering, paying, listing, gifting, handing cards between
 * members, cancelling, receiving, and moving a card's value into stored value. The helpers chain
 * calls in the order the service needs them: order creates an unpaid card, buy pays that order and
 * returns the card number, transfer starts a hand-over by GIVER, and receive builds the request by
 * which RECEIVER takes it. Results are checked both in the responses and by reading rows straight
 * through the mappers.
 */
package com.quatatec.serviceCard;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quatatec.serviceCard.enums.GiftCardSendTypeEnum;
import com.quatatec.serviceCard.enums.GiftCardStatusEnum;
import com.quatatec.serviceCard.enums.GiftCardTransferStatusEnum;
import com.quatatec.serviceCard.interfaces.GiftCardStandardServiceFeign;
import com.quatatec.serviceCard.mapper.GiftCardMapper;
import com.quatatec.serviceCard.mapper.GiftCardPurchaseMapper;
import com.quatatec.serviceCard.mapper.GiftCardTransferMapper;
import com.quatatec.serviceCard.mapper.MbrRechargeRecordMapper;
import com.quatatec.serviceCard.models.dto.giftCard.ReqGiftCardDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ReqGiftCardInfoDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ReqGiftCardMemberDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ReqGiftCardReceiveDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ReqGiftCardTransferDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ReqStorageGiftDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ReqTransfer2StorageDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ResGiftCardInfoDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ResGiftCardListDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ResGiftCardPurchaseHisDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ResGiftCardReceiveDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ResGiftCardTransferDTO;
import com.quatatec.serviceCard.models.dto.giftCard.ResGiftCardTransferRecordDTO;
import com.quatatec.serviceCard.models.dto.giftCard.RespTransfer2StorageDTO;
import com.quatatec.serviceCard.models.po.giftCard.GiftCardDefPO;
import com.quatatec.serviceCard.models.po.giftCard.GiftCardPO;
import com.quatatec.serviceCard.models.po.giftCard.GiftCardPurchasePO;
import com.quatatec.serviceCard.models.po.giftCard.GiftCardTransferPO;
import com.quatatec.serviceCard.models.po.giftCard.MbrRechargeRecordPO;
import feign.FeignException;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.List;

import static com.quatatec.serviceCard.enums.GiftCardDefinitionStatusEnum.LISTED;
import static com.quatatec.serviceCard.enums.GiftCardDefinitionStatusEnum.NOT_LISTED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GiftCardRpcTest extends FeignCallerTest {

    /**
     * GIVER buys and hands over cards and RECEIVER takes them; requests also carry the per-test
     * company, so these fixed codes do not mix across tests.
     */
    static final String GIVER = "M1";

    static final String RECEIVER = "M2";

    @Autowired
    GiftCardStandardServiceFeign giftCardFeign;

    @Autowired
    GiftCardMapper giftCardMapper;

    @Autowired
    GiftCardTransferMapper giftCardTransferMapper;

    @Autowired
    GiftCardPurchaseMapper giftCardPurchaseMapper;

    @Autowired
    MbrRechargeRecordMapper mbrRechargeRecordMapper;

    /**
     * Returns the builder unbuilt so callers can add giftCardId first; giftCardNo is null when
     * ordering and set when a call targets an existing card.
     */
    private ReqGiftCardInfoDTO.ReqGiftCardInfoDTOBuilder info(GiftCardDefPO def, String giftCardNo) {
        return ReqGiftCardInfoDTO.builder().sysCompanyId(company).sysBrandId(BRAND).memberCode(GIVER)
                .memberName("Ann").momberPhone("555").cardGiftDefinitionId(def.getCardGiftDefinitionId())
                .giftCardNo(giftCardNo);
    }

    /**
     * The payload is the new card's id, used with selectById and as giftCardId when paying.
     */
    private Long order(GiftCardDefPO def) {
        return Long.valueOf(ok(giftCardFeign.saveCreateOrder(info(def, null).build())));
    }

    /**
     * An order must exist before paied can run; the payload of paied is the card number, which the
     * tests then use as the key to card rows.
     */
    private String buy(GiftCardDefPO def) {
        return ok(giftCardFeign.paied(info(def, null).giftCardId(order(def)).build()));
    }

    /**
     * The response carries the transfer record id and a traceId, which later steps and lookups
     * use.
     */
    private ResGiftCardTransferDTO transfer(String giftCardNo) {
        return ok(giftCardFeign.transfer(new ReqGiftCardTransferDTO(company, BRAND, GIVER, giftCardNo)));
    }

    /**
     * Takes the record id from a transfer response, so it can only follow a successful transfer.
     */
    private ReqGiftCardReceiveDTO receive(ResGiftCardTransferDTO transfer, String giftCardNo) {
        return new ReqGiftCardReceiveDTO(company, BRAND, GIVER, "Ann", RECEIVER,
                transfer.getCardGiftTransferRecordId(), null, giftCardNo);
    }

    /**
     * Reads the row straight from the database, not through the client; selectOne expects at most
     * one card per number.
     */
    private GiftCardPO card(String giftCardNo) {
        return giftCardMapper.selectOne(Wrappers.<GiftCardPO>lambdaQuery().eq(GiftCardPO::getGiftCardNo, giftCardNo));
    }

    private ReqGiftCardMemberDTO member(String memberCode) {
        return new ReqGiftCardMemberDTO(company, BRAND, memberCode, 1, 10);
    }

    @Test
    void saveCreateOrder() {
        // A new order is unpaid (pay status 0), unused and of purchase send type, its balance
        // equals its denomination, and its number starts with the definition's TEA prefix.
        GiftCardPO card = giftCardMapper.selectById(order(definition(LISTED, 30, true)));
        assertEquals(0, card.getPayStatus());
        assertEquals(GiftCardStatusEnum.UN_USE.getCode(), card.getStatus());
        assertEquals(GiftCardSendTypeEnum.PURCHASE.getCode(), card.getSendType());
        assertEquals(0, card.getDenomination().compareTo(card.getBalance()));
        assertEquals("555", card.getMemberPhone());
        assertTrue(card.getGiftCardNo().startsWith("TEA"));
    }

    @Test
    void getGiftCardById() {
        GiftCardDefPO def = definition(LISTED, 30, true);
        ResGiftCardListDTO card = ok(giftCardFeign.getGiftCardById(order(def).toString()));
        assertEquals(def.getCardGiftDefinitionId(), card.getCardGiftDefinitionId());
        // An unpaid card that was never handed over has no transfer record id, and the storage
        // flag comes from the transferable definition.
        assertTrue(card.getTransferStorageCard());
        assertNull(card.getTransferRecordId());
    }

    @Test
    void paied() {
        String giftCardNo = buy(definition(LISTED, 30, true));
        // Paying sets pay status to 1 and writes a purchase row for GIVER at 90, the sell price,
        // not the 100 denomination.
        assertEquals(1, card(giftCardNo).getPayStatus());
        GiftCardPurchasePO purchase = giftCardPurchaseMapper.selectOne(Wrappers.<GiftCardPurchasePO>lambdaQuery()
                .eq(GiftCardPurchasePO::getGiftCardNo, giftCardNo));
        assertEquals(0, new BigDecimal("90").compareTo(purchase.getPayAmount()));
        assertEquals(GIVER, purchase.getMemberCode());
    }

    @Test
    void getMyGiftCardListsPaidCardsOfThatStatus() {
        GiftCardDefPO def = definition(LISTED, 30, true);
        String giftCardNo = buy(def);
        // A second, unpaid order of the same definition is not listed, so the total is 1 even
        // though GIVER holds two cards.
        order(def);
        Page<ResGiftCardListDTO> page = ok(giftCardFeign.getMyGiftCard(
                new ReqGiftCardDTO(company, BRAND, GIVER, GiftCardStatusEnum.UN_USE.getCode(), 1, 10)));
        assertEquals(1, page.getTotal());
        assertEquals(giftCardNo, page.getRecords().get(0).getGiftCardNo());
    }

    @Test
    void getGiftCardPurchaseHistory() {
        String giftCardNo = buy(definition(LISTED, 30, true));
        Page<ResGiftCardPurchaseHisDTO> page = ok(giftCardFeign.getGiftCardPurchaseHistory(member(GIVER)));
        assertEquals(1, page.getTotal());
        assertEquals(giftCardNo, page.getRecords().get(0).getGiftCardNo());
        assertEquals("Tea card", page.getRecords().get(0).getName());
    }

    @Test
    void storageGift() {
        // Gifting is expected to work on a NOT_LISTED definition, unlike ordering; the same id
        // given twice yields two cards, whose numbers come back joined by commas.
        GiftCardDefPO def = definition(NOT_LISTED, 30, true);
        String[] giftCardNos = ok(giftCardFeign.storageGift(new ReqStorageGiftDTO(RECEIVER, 7L,
                List.of(def.getCardGiftDefinitionId(), def.getCardGiftDefinitionId()), company, BRAND))).split(",");
        assertEquals(2, giftCardNos.length);
        GiftCardPO card = card(giftCardNos[1]);
        // Gifted cards count as paid, and the business id 7 passed in is stored on each card.
        assertEquals(1, card.getPayStatus());
        assertEquals(GiftCardSendTypeEnum.RECHARGE_GIFT.getCode(), card.getSendType());
        assertEquals(7L, card.getSendBusinessId());
    }

    @Test
    void transfer() {
        String giftCardNo = buy(definition(LISTED, 30, true));
        ResGiftCardTransferDTO transfer = transfer(giftCardNo);
        // Starting a transfer moves the card to TRANSFER and leaves a record waiting for receipt,
        // named after the giver from the order.
        assertEquals(GiftCardStatusEnum.TRANSFER.getCode(), card(giftCardNo).getStatus());
        GiftCardTransferPO record = giftCardTransferMapper.selectById(transfer.getCardGiftTransferRecordId());
        assertEquals(GiftCardTransferStatusEnum.wait_receive.getCode(), record.getStatus());
        assertEquals("Ann", record.getTransferMemberName());
        // Looking a card up by the traceId must report the same transfer record id.
        assertEquals(transfer.getCardGiftTransferRecordId(),
                ok(giftCardFeign.getGiftCardById(transfer.getTraceId().toString())).getTransferRecordId());
    }

    @Test
    void getReceiveTransfer() {
        String giftCardNo = buy(definition(LISTED, 30, true));
        ResGiftCardReceiveDTO receive = ok(giftCardFeign.getReceiveTransfer(
                transfer(giftCardNo).getCardGiftTransferRecordId()));
        assertEquals(GIVER, receive.getMemberCode());
        assertEquals(giftCardNo, receive.getGiftCardNo());
        // The transfer date comes as text in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(receive.getTransferDate().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    void receiveTransfer() {
        String giftCardNo = buy(definition(LISTED, 30, true));
        ResGiftCardTransferDTO transfer = transfer(giftCardNo);
        // After receipt the card belongs to RECEIVER, keeps GIVER as purchaser, goes back to
        // UN_USE with the RECEIVE_TRANSFER send type, and the record turns RECEIVED.
        ok(giftCardFeign.receiveTransfer(receive(transfer, giftCardNo)));
        GiftCardPO card = card(giftCardNo);
        assertEquals(RECEIVER, card.getMemberCode());
        assertEquals(GIVER, card.getPurchaserMemberCode());
        assertEquals(GiftCardStatusEnum.UN_USE.getCode(), card.getStatus());
        assertEquals(GiftCardSendTypeEnum.RECEIVE_TRANSFER.getCode(), card.getSendType());
        assertEquals(GiftCardTransferStatusEnum.RECEIVED.getCode(),
                giftCardTransferMapper.selectById(transfer.getCardGiftTransferRecordId()).getStatus());
    }

    @Test
    void cancelTransfer() {
        GiftCardDefPO def = definition(LISTED, 30, true);
        String giftCardNo = buy(def);
        ResGiftCardTransferDTO transfer = transfer(giftCardNo);
        // Cancel is addressed by card number, not by record id; it returns the card to UN_USE and
        // marks the record CANCEL.
        ok(giftCardFeign.cancelTransfer(info(def, giftCardNo).build()));
        assertEquals(GiftCardStatusEnum.UN_USE.getCode(), card(giftCardNo).getStatus());
        assertEquals(GiftCardTransferStatusEnum.CANCEL.getCode(),
                giftCardTransferMapper.selectById(transfer.getCardGiftTransferRecordId()).getStatus());
    }

    @Test
    void getGiftCardTransferRecordOfGiverAndReceiver() {
        String giftCardNo = buy(definition(LISTED, 30, true));
        ok(giftCardFeign.receiveTransfer(receive(transfer(giftCardNo), giftCardNo)));
        // A single transfer shows in the records of both members, each naming the giver.
        for (String memberCode : List.of(GIVER, RECEIVER)) {
            Page<ResGiftCardTransferRecordDTO> page = ok(giftCardFeign.getGiftCardTransferRecord(member(memberCode)));
            assertEquals(1, page.getTotal());
            assertEquals("Ann", page.getRecords().get(0).getTransfer());
        }
    }

    @Test
    void transfer2Storage() {
        String giftCardNo = buy(definition(LISTED, 30, true));
        // Moving the 100 balance to stored value: the storage card number is the member code, the
        // card's balance drops to zero, and it becomes EXPIRED.
        RespTransfer2StorageDTO storage = ok(giftCardFeign.transfer2Storage(
                new ReqTransfer2StorageDTO(giftCardNo, GIVER, company, BRAND)));
        assertEquals(GIVER, storage.getStorageCardNo());
        assertEquals(0, new BigDecimal("100").compareTo(storage.getAmount()));
        GiftCardPO card = card(giftCardNo);
        assertEquals(0, card.getBalance().signum());
        assertEquals(GiftCardStatusEnum.EXPIRED.getCode(), card.getStatus());
        // The recharge row is found by the record number the call returned; its money is a Double,
        // hence 100D.
        MbrRechargeRecordPO recharge = mbrRechargeRecordMapper.selectOne(Wrappers.<MbrRechargeRecordPO>lambdaQuery()
                .eq(MbrRechargeRecordPO::getSerialNumber, storage.getRecordNo()));
        assertEquals(100D, recharge.getRechargeMoney());
    }

    @Test
    void getGiftCardInfoWithItsRecords() {
        GiftCardDefPO def = definition(LISTED, 30, true);
        String giftCardNo = buy(def);
        // Company and brand are null here, yet the call must still succeed.
        ok(giftCardFeign.transfer2Storage(new ReqTransfer2StorageDTO(giftCardNo, GIVER, null, null)));
        ResGiftCardInfoDTO info = ok(giftCardFeign.getGiftCardInfo(info(def, giftCardNo).build()));
        assertEquals("For tea", info.getExplanation());
        // The move to stored value shows as the card's single transfer record, with a change
        // amount of 100.
        assertEquals(1, info.getTransferRecordList().size());
        assertEquals(0, new BigDecimal("100").compareTo(info.getTransferRecordList().get(0).getChageAmount()));
    }

    @Test
    void refusesWhatTheRulesForbidAndChangesNothing() {
        GiftCardDefPO def = definition(LISTED, 30, true);
        // Orders on a definition that is not listed, or that ran out a day ago, are refused.
        refused(giftCardFeign.saveCreateOrder(info(definition(NOT_LISTED, 30, true), null).build()));
        refused(giftCardFeign.saveCreateOrder(info(definition(LISTED, -1, true), null).build()));

        Long giftCardId = order(def);
        ok(giftCardFeign.paied(info(def, null).giftCardId(giftCardId).build()));
        // A second payment of the same order is refused, and the count of purchase rows for this
        // company shows it wrote nothing.
        refused(giftCardFeign.paied(info(def, null).giftCardId(giftCardId).build()));
        assertEquals(1, giftCardPurchaseMapper.selectCount(Wrappers.<GiftCardPurchasePO>lambdaQuery()
                .eq(GiftCardPurchasePO::getSysCompanyId, company)));

        // A card of a non-transferable definition can neither be handed over nor moved to stored
        // value, and it stays UN_USE.
        String forbidden = buy(definition(LISTED, 30, false));
        refused(giftCardFeign.transfer(new ReqGiftCardTransferDTO(company, BRAND, GIVER, forbidden)));
        refused(giftCardFeign.transfer2Storage(new ReqTransfer2StorageDTO(forbidden, GIVER, company, BRAND)));
        assertEquals(GiftCardStatusEnum.UN_USE.getCode(), card(forbidden).getStatus());

        String giftCardNo = buy(def);
        ResGiftCardTransferDTO transfer = transfer(giftCardNo);
        ok(giftCardFeign.cancelTransfer(info(def, giftCardNo).build()));
        // After a cancel, a second cancel and a late receipt are both refused, and the card stays
        // with GIVER.
        refused(giftCardFeign.cancelTransfer(info(def, giftCardNo).build()));
        refused(giftCardFeign.receiveTransfer(receive(transfer, giftCardNo)));
        assertEquals(GIVER, card(giftCardNo).getMemberCode());

        // One unknown id in the list refuses the whole gift, and no card for RECEIVER in this
        // company may be left, so the valid id before it leaves no row either.
        refused(giftCardFeign.storageGift(new ReqStorageGiftDTO(RECEIVER, 7L,
                List.of(def.getCardGiftDefinitionId(), -1L), company, BRAND)));
        assertEquals(0, giftCardMapper.selectCount(Wrappers.<GiftCardPO>lambdaQuery()
                .eq(GiftCardPO::getMemberCode, RECEIVER).eq(GiftCardPO::getSysCompanyId, company)));

        // A null member code yields HTTP 400, which the Feign client throws as
        // FeignException.BadRequest instead of decoding a ResponseData.
        assertThrows(FeignException.BadRequest.class, () -> giftCardFeign.transfer(
                new ReqGiftCardTransferDTO(company, BRAND, null, giftCardNo)));
    }
}
