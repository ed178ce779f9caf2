/*
 * Serves the gift card RPC endpoints: selling and paying for cards, gifting cards to a member,
 * listing a member's cards and histories, handing a card to another member, and moving a card's
 * balance onto the member's stored-value card. A card's status moves through a small cycle. A new
 * card is UN_USE. transfer sets it to TRANSFER, and either receiveTransfer or cancelTransfer
 * returns it to UN_USE. transfer2Storage ends it at EXPIRED. Each endpoint that writes more than
 * one row runs in one transaction, so the card row and its transfer, record or purchase rows
 * commit or roll back together.
 */
package com.quatatec.serviceCard.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quatatec.serviceCard.constants.GiftCardConstants;
import com.quatatec.serviceCard.enums.GiftCardDefinitionStatusEnum;
import com.quatatec.serviceCard.enums.GiftCardRecordTypeEnum;
import com.quatatec.serviceCard.enums.GiftCardSendTypeEnum;
import com.quatatec.serviceCard.enums.GiftCardStatusEnum;
import com.quatatec.serviceCard.enums.GiftCardTransferStatusEnum;
import com.quatatec.serviceCard.interfaces.GiftCardStandardServiceFeign;
import com.quatatec.serviceCard.mapper.GiftCardDefMapper;
import com.quatatec.serviceCard.mapper.GiftCardMapper;
import com.quatatec.serviceCard.mapper.GiftCardPurchaseMapper;
import com.quatatec.serviceCard.mapper.GiftCardRecordMapper;
import com.quatatec.serviceCard.mapper.GiftCardTransferMapper;
import com.quatatec.serviceCard.mapper.MbrRechargeRecordMapper;
import com.quatatec.serviceCard.models.bo.giftCard.ResGiftCardTransferRecordBO;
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
import com.quatatec.serviceCard.models.po.giftCard.GiftCardRecordPO;
import com.quatatec.serviceCard.models.po.giftCard.GiftCardTransferPO;
import com.quatatec.serviceCard.models.po.giftCard.MbrRechargeRecordPO;
import com.quatatec.utils.responseinfo.ResponseData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@RestController
@RequestMapping("${feign.client.service-card.path}/giftCardRpc")
public class GiftCardController implements GiftCardStandardServiceFeign {

    /**
     * Pay status of a card created by saveCreateOrder; paied accepts only cards still in this
     * state, so it moves each card out of it at most once.
     */
    private static final Integer UNPAID = 0;

    /**
     * Only cards with this pay status appear in getMyGiftCard; storageGift creates its cards
     * already in this state, and paied sets it.
     */
    private static final Integer PAID = 1;

    @Autowired
    private GiftCardMapper giftCardMapper;

    @Autowired
    private GiftCardDefMapper giftCardDefMapper;

    @Autowired
    private GiftCardTransferMapper giftCardTransferMapper;

    @Autowired
    private GiftCardPurchaseMapper giftCardPurchaseMapper;

    @Autowired
    private GiftCardRecordMapper giftCardRecordMapper;

    @Autowired
    private MbrRechargeRecordMapper mbrRechargeRecordMapper;

    /**
     * Lists a member's paid, valid cards whose status equals the request's type, newest card id
     * first.
     */
    @Override
    public ResponseData<Page<ResGiftCardListDTO>> getMyGiftCard(ReqGiftCardDTO reqGiftCardDTO) {
        Page<GiftCardPO> page = giftCardMapper.selectPage(
                new Page<>(reqGiftCardDTO.getPageNumber(), reqGiftCardDTO.getPageSize()),
                Wrappers.<GiftCardPO>lambdaQuery()
                        .eq(GiftCardPO::getSysCompanyId, reqGiftCardDTO.getSysCompanyId())
                        .eq(GiftCardPO::getSysBrandId, reqGiftCardDTO.getSysBrandId())
                        .eq(GiftCardPO::getMemberCode, reqGiftCardDTO.getMemberCode())
                        .eq(GiftCardPO::getPayStatus, PAID)
                        .eq(GiftCardPO::getStatus, reqGiftCardDTO.getType())
                        .eq(GiftCardPO::getValid, true)
                        .orderByDesc(GiftCardPO::getCardGiftId));
        // convert swaps only the records, so total and page numbers still count GiftCardPO rows;
        // toListDTO runs two more queries for each row on the page.
        return ResponseData.success((Page<ResGiftCardListDTO>) page.convert(this::toListDTO));
    }

    /**
     * Starts handing a card to a friend; the receiver completes it with receiveTransfer, or the
     * giver undoes it with cancelTransfer.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResponseData<ResGiftCardTransferDTO> transfer(ReqGiftCardTransferDTO reqGiftCardTransferDTO) {
        GiftCardPO card = giftCardMapper.selectOne(memberCard(reqGiftCardTransferDTO.getSysCompanyId(),
                reqGiftCardTransferDTO.getSysBrandId(), reqGiftCardTransferDTO.getMemberCode(),
                reqGiftCardTransferDTO.getGiftCardNo()));
        // Only an UN_USE card can be handed on; because the card moves to TRANSFER below, a second
        // transfer of the same card fails here until the first one is received or cancelled.
        if (card == null || !GiftCardStatusEnum.UN_USE.getCode().equals(card.getStatus())) {
            return ResponseData.fail("gift card not found or not unused");
        }
        GiftCardDefPO def = giftCardDefMapper.selectValid(card.getCardGiftDefinitionId(), card.getSysCompanyId(),
                card.getSysBrandId());
        // A null transferFriend flag counts as not allowed, because only Boolean.TRUE passes.
        if (def == null || !Boolean.TRUE.equals(def.getTransferFriend())) {
            return ResponseData.fail("gift card may not be transferred to a friend");
        }
        Date now = new Date();
        // The transfer row copies the card's details, so the receiver's preview in
        // getReceiveTransfer needs no card lookup.
        GiftCardTransferPO record = GiftCardTransferPO.builder()
                .sysCompanyId(card.getSysCompanyId())
                .sysBrandId(card.getSysBrandId())
                .transferMember(card.getMemberCode())
                .transferMemberName(card.getMemberName())
                .transferMemberPhone(card.getMemberPhone())
                .giftCardNo(card.getGiftCardNo())
                .cardGiftDefinitionId(card.getCardGiftDefinitionId())
                .giftCardName(card.getName())
                .denomination(card.getDenomination())
                .coverImg(card.getCoverImg())
                .validDate(card.getValidDate())
                .status(GiftCardTransferStatusEnum.wait_receive.getCode())
                .recordNo(IdWorker.getIdStr())
                .transferDate(now)
                .valid(true)
                .build();
        // The insert fills the generated id into record, and that id is returned below for the
        // receiver's link.
        giftCardTransferMapper.insert(record);
        // Marking the card TRANSFER keeps it out of transfer and transfer2Storage while the
        // hand-over is pending; the rollback setting undoes the insert above if this update fails.
        card.setStatus(GiftCardStatusEnum.TRANSFER.getCode());
        card.setLastTransferDate(now);
        giftCardMapper.updateById(card);
        return ResponseData.success(new ResGiftCardTransferDTO(card.getCardGiftId(), record.getCardGiftTransferRecordId()));
    }

    /**
     * Looks up by record id alone, with no status filter, so received or cancelled records are
     * shown too; the member fields describe the giver.
     */
    @Override
    public ResponseData<ResGiftCardReceiveDTO> getReceiveTransfer(Long transferRecordId) {
        GiftCardTransferPO record = giftCardTransferMapper.selectOne(Wrappers.<GiftCardTransferPO>lambdaQuery()
                .eq(GiftCardTransferPO::getCardGiftTransferRecordId, transferRecordId)
                .eq(GiftCardTransferPO::getValid, true));
        if (record == null) {
            return ResponseData.fail("transfer record not found");
        }
        return ResponseData.success(ResGiftCardReceiveDTO.builder()
                .sysCompanyId(record.getSysCompanyId())
                .sysBrandId(record.getSysBrandId())
                .memberCode(record.getTransferMember())
                .memberName(record.getTransferMemberName())
                .name(record.getGiftCardName())
                .giftCardNo(record.getGiftCardNo())
                .coverImg(record.getCoverImg())
                .transferDate(new SimpleDateFormat(GiftCardConstants.TIME_FORMAT).format(record.getTransferDate()))
                .build());
    }

    /**
     * Completes a pending transfer; the giver, card number and record id must all match the one
     * wait_receive row.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResponseData receiveTransfer(ReqGiftCardReceiveDTO reqGiftCardReceiveDTO) {
        GiftCardTransferPO record = giftCardTransferMapper.selectOne(pendingTransfer(
                reqGiftCardReceiveDTO.getSysCompanyId(), reqGiftCardReceiveDTO.getSysBrandId(),
                reqGiftCardReceiveDTO.getTransferMemberCode(), reqGiftCardReceiveDTO.getGiftCardNo())
                .eq(GiftCardTransferPO::getCardGiftTransferRecordId, reqGiftCardReceiveDTO.getTransferRecordId()));
        if (record == null) {
            return ResponseData.fail("no pending transfer matches");
        }
        Date now = new Date();
        // The record is closed first; the card update below then finds the card under the giver's
        // member code, because ownership has not moved yet.
        record.setStatus(GiftCardTransferStatusEnum.RECEIVED.getCode());
        record.setReceiveMember(reqGiftCardReceiveDTO.getReceiveMember());
        record.setReceiveDate(now);
        giftCardTransferMapper.updateById(record);
        // The update only sets the fields given in the builder. The card gets the receiver as
        // owner and returns to UN_USE, and the giver is kept as purchaserMemberCode.
        giftCardMapper.update(GiftCardPO.builder()
                        .memberCode(reqGiftCardReceiveDTO.getReceiveMember())
                        .status(GiftCardStatusEnum.UN_USE.getCode())
                        .sendType(GiftCardSendTypeEnum.RECEIVE_TRANSFER.getCode())
                        .purchaserMemberCode(record.getTransferMember())
                        .lastTransferDate(now)
                        .build(),
                memberCard(record.getSysCompanyId(), record.getSysBrandId(), record.getTransferMember(),
                        record.getGiftCardNo()));
        return ResponseData.success(null);
    }

    /**
     * Builds a card's detail view, including its balance change records. The definition may be
     * missing, in which case explanation is null.
     */
    @Override
    public ResponseData<ResGiftCardInfoDTO> getGiftCardInfo(ReqGiftCardInfoDTO reqGiftCardInfoDTO) {
        GiftCardPO card = giftCardMapper.selectOne(memberCard(reqGiftCardInfoDTO.getSysCompanyId(),
                reqGiftCardInfoDTO.getSysBrandId(), reqGiftCardInfoDTO.getMemberCode(),
                reqGiftCardInfoDTO.getGiftCardNo()));
        if (card == null) {
            return ResponseData.fail("gift card not found");
        }
        GiftCardDefPO def = giftCardDefMapper.selectValid(card.getCardGiftDefinitionId(), card.getSysCompanyId(),
                card.getSysBrandId());
        // Change records are matched only by card number, not by company or brand, and come newest
        // first.
        List<ResGiftCardTransferRecordBO> records = giftCardRecordMapper.selectList(
                Wrappers.<GiftCardRecordPO>lambdaQuery()
                        .eq(GiftCardRecordPO::getGiftCardNo, card.getGiftCardNo())
                        .eq(GiftCardRecordPO::getValid, true)
                        .orderByDesc(GiftCardRecordPO::getCardGiftRecordId))
                .stream()
                .map(record -> ResGiftCardTransferRecordBO.builder()
                        .giftCardNo(record.getGiftCardNo())
                        .chageAmount(record.getAmount())
                        .remark(record.getRemark())
                        .changeDate(record.getCreateDate())
                        .type(record.getType())
                        .build())
                .collect(Collectors.toList());
        return ResponseData.success(ResGiftCardInfoDTO.builder()
                .giftCardNo(card.getGiftCardNo())
                .name(card.getName())
                .coverImg(card.getCoverImg())
                .balance(card.getBalance())
                .validDate(card.getValidDate())
                .explanation(def == null ? null : def.getExplanation())
                .transferRecordList(records)
                .build());
    }

    /**
     * Pages the purchase rows that paied writes, one for each paid card, newest first.
     */
    @Override
    public ResponseData<Page<ResGiftCardPurchaseHisDTO>> getGiftCardPurchaseHistory(ReqGiftCardMemberDTO reqGiftCardMemberDTO) {
        Page<GiftCardPurchasePO> page = giftCardPurchaseMapper.selectPage(
                new Page<>(reqGiftCardMemberDTO.getPageNumber(), reqGiftCardMemberDTO.getPageSize()),
                Wrappers.<GiftCardPurchasePO>lambdaQuery()
                        .eq(GiftCardPurchasePO::getSysCompanyId, reqGiftCardMemberDTO.getSysCompanyId())
                        .eq(GiftCardPurchasePO::getSysBrandId, reqGiftCardMemberDTO.getSysBrandId())
                        .eq(GiftCardPurchasePO::getMemberCode, reqGiftCardMemberDTO.getMemberCode())
                        .eq(GiftCardPurchasePO::getValid, true)
                        .orderByDesc(GiftCardPurchasePO::getCardGiftPurchaseHistoryId));
        return ResponseData.success((Page<ResGiftCardPurchaseHisDTO>) page.convert(purchase -> ResGiftCardPurchaseHisDTO.builder()
                .giftCardNo(purchase.getGiftCardNo())
                .name(purchase.getGiftCardName())
                .coverImg(purchase.getCoverImg())
                .denomination(purchase.getDenomination())
                .validDate(purchase.getValidDate())
                .purchaseDate(purchase.getCreateDate())
                .payAmount(purchase.getPayAmount())
                .remark(purchase.getRemark())
                .build()));
    }

    /**
     * Pages the transfers where the member was either the giver or the receiver.
     */
    @Override
    public ResponseData<Page<ResGiftCardTransferRecordDTO>> getGiftCardTransferRecord(ReqGiftCardMemberDTO reqGiftCardMemberDTO) {
        String memberCode = reqGiftCardMemberDTO.getMemberCode();
        Page<GiftCardTransferPO> page = giftCardTransferMapper.selectPage(
                new Page<>(reqGiftCardMemberDTO.getPageNumber(), reqGiftCardMemberDTO.getPageSize()),
                Wrappers.<GiftCardTransferPO>lambdaQuery()
                        .eq(GiftCardTransferPO::getSysCompanyId, reqGiftCardMemberDTO.getSysCompanyId())
                        .eq(GiftCardTransferPO::getSysBrandId, reqGiftCardMemberDTO.getSysBrandId())
                        .and(member -> member.eq(GiftCardTransferPO::getTransferMember, memberCode)
                                .or().eq(GiftCardTransferPO::getReceiveMember, memberCode))
                        .eq(GiftCardTransferPO::getValid, true)
                        .orderByDesc(GiftCardTransferPO::getCardGiftTransferRecordId));
        return ResponseData.success((Page<ResGiftCardTransferRecordDTO>) page.convert(record -> ResGiftCardTransferRecordDTO.builder()
                .giftCardNo(record.getGiftCardNo())
                .name(record.getGiftCardName())
                .coverImg(record.getCoverImg())
                .denomination(record.getDenomination())
                .validDate(record.getValidDate())
                .transferDate(record.getTransferDate())
                .transfer(record.getTransferMemberName())
                .status(record.getStatus())
                .type(record.getType())
                .build()));
    }

    /**
     * Undoes a pending transfer. pendingTransfer matches on the giver, so only the giver's member
     * code finds the row, and once the transfer is received there is nothing left to cancel.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResponseData cancelTransfer(ReqGiftCardInfoDTO reqGiftCardInfoDTO) {
        GiftCardTransferPO record = giftCardTransferMapper.selectOne(pendingTransfer(
                reqGiftCardInfoDTO.getSysCompanyId(), reqGiftCardInfoDTO.getSysBrandId(),
                reqGiftCardInfoDTO.getMemberCode(), reqGiftCardInfoDTO.getGiftCardNo()));
        if (record == null) {
            return ResponseData.fail("no pending transfer of this gift card");
        }
        record.setStatus(GiftCardTransferStatusEnum.CANCEL.getCode());
        giftCardTransferMapper.updateById(record);
        // Returns the giver's card from TRANSFER to UN_USE; the other card fields are left out of
        // the update.
        giftCardMapper.update(GiftCardPO.builder().status(GiftCardStatusEnum.UN_USE.getCode()).build(),
                memberCard(record.getSysCompanyId(), record.getSysBrandId(), record.getTransferMember(),
                        record.getGiftCardNo()));
        return ResponseData.success(null);
    }

    /**
     * Gives a member one card for each definition id, as a recharge gift, and returns the new card
     * numbers joined by commas.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResponseData<String> storageGift(ReqStorageGiftDTO reqStorageGiftDTO) {
        List<GiftCardDefPO> defs = new ArrayList<>();
        // Every definition is checked before any card is inserted, so a missing id fails the call
        // with no cards written.
        for (Long definitionId : reqStorageGiftDTO.getCardGiftDefinitionIds()) {
            GiftCardDefPO def = giftCardDefMapper.selectValid(definitionId, reqStorageGiftDTO.getSysCompanyId(),
                    reqStorageGiftDTO.getSysBrandId());
            if (def == null) {
                return ResponseData.fail("gift card definition " + definitionId + " not found");
            }
            defs.add(def);
        }
        List<String> giftCardNos = new ArrayList<>();
        // A repeated id makes one card for each time it appears; with ids [7, 7], two cards of
        // definition 7 are created and the result is their two numbers separated by a comma.
        for (GiftCardDefPO def : defs) {
            GiftCardPO card = newCard(def, reqStorageGiftDTO.getMemberCode())
                    .sendType(GiftCardSendTypeEnum.RECHARGE_GIFT.getCode())
                    .sendBusinessId(reqStorageGiftDTO.getSendBusinessId())
                    .payStatus(PAID)
                    .remark(GiftCardConstants.STORAGE_GIFT_REMARK)
                    .build();
            giftCardMapper.insert(card);
            giftCardNos.add(card.getGiftCardNo());
        }
        return ResponseData.success(String.join(",", giftCardNos));
    }

    /**
     * Moves a card's whole balance onto the member's stored-value card and retires the gift card.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResponseData<RespTransfer2StorageDTO> transfer2Storage(ReqTransfer2StorageDTO reqTransfer2StorageDTO) {
        GiftCardPO card = giftCardMapper.selectOne(memberCard(reqTransfer2StorageDTO.getSysCompanyId(),
                reqTransfer2StorageDTO.getSysBrandId(), reqTransfer2StorageDTO.getMemberCode(),
                reqTransfer2StorageDTO.getGiftCardNo()));
        // A card with zero balance is refused, so a second call on the same card fails here as
        // well as on its EXPIRED status.
        if (card == null || !GiftCardStatusEnum.UN_USE.getCode().equals(card.getStatus())
                || card.getBalance().signum() <= 0) {
            return ResponseData.fail("gift card not found, not unused or without balance");
        }
        GiftCardDefPO def = giftCardDefMapper.selectValid(card.getCardGiftDefinitionId(), card.getSysCompanyId(),
                card.getSysBrandId());
        if (def == null || !Boolean.TRUE.equals(def.getTransferStorageCard())) {
            return ResponseData.fail("gift card may not be transferred to the stored-value card");
        }
        // the member's stored-value card is the member card
        String storageCardNo = card.getMemberCode();
        // One record number ties the gift card record to the recharge record, where it is stored
        // as serialNumber.
        String recordNo = GiftCardConstants.TRANSFER_STORAGE_RECORD_PREFIX + IdWorker.getIdStr();
        BigDecimal amount = card.getBalance();
        Date now = new Date();
        // The change record takes the full balance, with nothing left over (restAmount zero).
        giftCardRecordMapper.insert(GiftCardRecordPO.builder()
                .sysCompanyId(card.getSysCompanyId())
                .sysBrandId(card.getSysBrandId())
                .type(GiftCardRecordTypeEnum.TRANSFER_2_STORAGE.getCode())
                .giftCardNo(card.getGiftCardNo())
                .memberCode(card.getMemberCode())
                .storageCardNo(storageCardNo)
                .recordNo(recordNo)
                .amount(amount)
                .restAmount(BigDecimal.ZERO)
                .cardGiftDefinitionId(card.getCardGiftDefinitionId())
                .remark(GiftCardRecordTypeEnum.TRANSFER_2_STORAGE.getMessage())
                .createDate(now)
                .valid(true)
                .build());
        // The balance goes in as rechargeMoney with no bonus; for example, a balance of 50.00
        // gives a recharge of 50.0 and giveMoney 0.
        mbrRechargeRecordMapper.insert(MbrRechargeRecordPO.builder()
                .sysCompanyId(card.getSysCompanyId())
                .sysBrandId(card.getSysBrandId())
                .cardNo(storageCardNo)
                .serialNumber(recordNo)
                .rechargeMoney(amount.doubleValue())
                .giveMoney(0D)
                .paymentDate(now)
                .createDate(now)
                .valid(true)
                .build());
        // Zeroing the balance and setting EXPIRED keeps the card from being transferred or moved
        // to storage again.
        card.setBalance(BigDecimal.ZERO);
        card.setStatus(GiftCardStatusEnum.EXPIRED.getCode());
        giftCardMapper.updateById(card);
        return ResponseData.success(new RespTransfer2StorageDTO(storageCardNo, recordNo, now, amount));
    }

    /**
     * Creates an unpaid order card for a definition that is on sale. This is the same rule
     * getOpenToBuyGiftCardList uses: LISTED status and a validDate later than now.
     */
    @Override
    public ResponseData<String> saveCreateOrder(ReqGiftCardInfoDTO reqGiftCardInfoDTO) {
        GiftCardDefPO def = giftCardDefMapper.selectValid(reqGiftCardInfoDTO.getCardGiftDefinitionId(),
                reqGiftCardInfoDTO.getSysCompanyId(), reqGiftCardInfoDTO.getSysBrandId());
        if (def == null || !GiftCardDefinitionStatusEnum.LISTED.getCode().equals(def.getStatus())
                || !def.getValidDate().after(new Date())) {
            return ResponseData.fail("gift card definition is not on sale");
        }
        // The card stays out of getMyGiftCard until paied marks it paid.
        GiftCardPO card = newCard(def, reqGiftCardInfoDTO.getMemberCode())
                .memberName(reqGiftCardInfoDTO.getMemberName())
                .memberPhone(reqGiftCardInfoDTO.getMomberPhone())
                .sendType(GiftCardSendTypeEnum.PURCHASE.getCode())
                .payStatus(UNPAID)
                .build();
        giftCardMapper.insert(card);
        // cardGiftId is filled in by the insert; callers pass it back to paied as giftCardId.
        return ResponseData.success(String.valueOf(card.getCardGiftId()));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResponseData<String> paied(ReqGiftCardInfoDTO reqGiftCardInfoDTO) {
        // Company and brand narrow the lookup only when they are given; the card id alone is
        // always required.
        GiftCardPO card = giftCardMapper.selectOne(Wrappers.<GiftCardPO>lambdaQuery()
                .eq(GiftCardPO::getCardGiftId, reqGiftCardInfoDTO.getGiftCardId())
                .eq(reqGiftCardInfoDTO.getSysCompanyId() != null, GiftCardPO::getSysCompanyId, reqGiftCardInfoDTO.getSysCompanyId())
                .eq(reqGiftCardInfoDTO.getSysBrandId() != null, GiftCardPO::getSysBrandId, reqGiftCardInfoDTO.getSysBrandId())
                .eq(GiftCardPO::getValid, true));
        // A card that is already paid is refused, so a repeated call cannot write a second
        // purchase row.
        if (card == null || !UNPAID.equals(card.getPayStatus())) {
            return ResponseData.fail("gift card not found or already paid");
        }
        card.setPayStatus(PAID);
        giftCardMapper.updateById(card);
        // The purchase row records the card's sellPrice as the amount paid.
        giftCardPurchaseMapper.insert(GiftCardPurchasePO.builder()
                .sysCompanyId(card.getSysCompanyId())
                .sysBrandId(card.getSysBrandId())
                .giftCardNo(card.getGiftCardNo())
                .giftCardName(card.getName())
                .memberCode(card.getMemberCode())
                .memberName(card.getMemberName())
                .memberPhone(card.getMemberPhone())
                .denomination(card.getDenomination())
                .coverImg(card.getCoverImg())
                .payAmount(card.getSellPrice())
                .cardGiftDefinitionId(card.getCardGiftDefinitionId())
                .validDate(card.getValidDate())
                .createDate(new Date())
                .valid(true)
                .build());
        return ResponseData.success(card.getGiftCardNo());
    }

    /**
     * Finds a card by id alone, with no member or company filter.
     */
    @Override
    public ResponseData<ResGiftCardListDTO> getGiftCardById(String giftCardId) {
        GiftCardPO card = giftCardMapper.selectOne(Wrappers.<GiftCardPO>lambdaQuery()
                .eq(GiftCardPO::getCardGiftId, giftCardId)
                .eq(GiftCardPO::getValid, true));
        return card == null ? ResponseData.fail("gift card not found") : ResponseData.success(toListDTO(card));
    }

    /**
     * The member's valid card with that number, of that company and brand where they are given.
     */
    private LambdaQueryWrapper<GiftCardPO> memberCard(Long sysCompanyId, Long sysBrandId, String memberCode,
                                                      String giftCardNo) {
        // Member code and card number are always matched. This wrapper locates the card for
        // transfer, receiveTransfer, cancelTransfer, getGiftCardInfo and transfer2Storage.
        return Wrappers.<GiftCardPO>lambdaQuery()
                .eq(sysCompanyId != null, GiftCardPO::getSysCompanyId, sysCompanyId)
                .eq(sysBrandId != null, GiftCardPO::getSysBrandId, sysBrandId)
                .eq(GiftCardPO::getMemberCode, memberCode)
                .eq(GiftCardPO::getGiftCardNo, giftCardNo)
                .eq(GiftCardPO::getValid, true);
    }

    /**
     * The valid wait_receive transfer of that card by that giver, of that company and brand.
     */
    private LambdaQueryWrapper<GiftCardTransferPO> pendingTransfer(Long sysCompanyId, Long sysBrandId,
                                                                   String transferMember, String giftCardNo) {
        // Unlike memberCard, company and brand are always in the filter. Because transfer blocks a
        // second hand-over while one is pending, each card has at most one wait_receive row for
        // selectOne to find.
        return Wrappers.<GiftCardTransferPO>lambdaQuery()
                .eq(GiftCardTransferPO::getSysCompanyId, sysCompanyId)
                .eq(GiftCardTransferPO::getSysBrandId, sysBrandId)
                .eq(GiftCardTransferPO::getTransferMember, transferMember)
                .eq(GiftCardTransferPO::getGiftCardNo, giftCardNo)
                .eq(GiftCardTransferPO::getStatus, GiftCardTransferStatusEnum.wait_receive.getCode())
                .eq(GiftCardTransferPO::getValid, true);
    }

    /**
     * A new unused card of the definition for the member, with a new card number.
     */
    private GiftCardPO.GiftCardPOBuilder newCard(GiftCardDefPO def, String memberCode) {
        // The balance starts equal to the denomination. Callers add the send type, pay status and
        // other fields before calling build.
        return GiftCardPO.builder()
                .sysCompanyId(def.getSysCompanyId())
                .sysBrandId(def.getSysBrandId())
                .name(def.getName())
                .giftCardNo(def.getCardNoPrefix() + IdWorker.getIdStr())
                .coverImg(def.getCoverImg())
                .denomination(def.getDenomination())
                .balance(def.getDenomination())
                .sellPrice(def.getSellPrice())
                .memberCode(memberCode)
                .cardGiftDefinitionId(def.getCardGiftDefinitionId())
                .status(GiftCardStatusEnum.UN_USE.getCode())
                .validDate(def.getValidDate())
                .createDate(new Date())
                .valid(true);
    }

    /**
     * Builds a list row for a card. It reads the definition for the two transfer flags and the
     * pending transfer for its record id, which is null when no hand-over is waiting.
     */
    private ResGiftCardListDTO toListDTO(GiftCardPO card) {
        GiftCardDefPO def = giftCardDefMapper.selectValid(card.getCardGiftDefinitionId(), card.getSysCompanyId(),
                card.getSysBrandId());
        GiftCardTransferPO pending = giftCardTransferMapper.selectOne(pendingTransfer(card.getSysCompanyId(),
                card.getSysBrandId(), card.getMemberCode(), card.getGiftCardNo()));
        return ResGiftCardListDTO.builder()
                .name(card.getName())
                .giftCardNo(card.getGiftCardNo())
                .coverImg(card.getCoverImg())
                .denomination(card.getDenomination())
                .balance(card.getBalance())
                .validDate(card.getValidDate())
                .cardGiftDefinitionId(card.getCardGiftDefinitionId())
                .transferFriend(def == null ? null : def.getTransferFriend())
                .transferStorageCard(def == null ? null : def.getTransferStorageCard())
                .transferRecordId(pending == null ? null : pending.getCardGiftTransferRecordId())
                .sellPrice(card.getSellPrice())
                .build();
    }
}
