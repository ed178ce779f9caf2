/*
 * Declarative Feign client for member gift card operations on the card service: listing owned
 * cards, transferring and receiving, card details, purchase and transfer history, storage gifts,
 * transfer to stored value, and order creation and payment. Each method maps to one POST or GET
 * under /giftCardRpc and returns the server's ResponseData envelope. Most calls send a validated
 * JSON DTO body, while getReceiveTransfer and getGiftCardById pass a single id as a query
 * parameter. The transfer flow spans several calls: transfer, then getReceiveTransfer and
 * receiveTransfer with a transfer record id, or cancelTransfer. Ordering is enforced by the
 * server, not by this interface.
 */
package com.quatatec.serviceCard.interfaces;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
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
import com.quatatec.utils.responseinfo.ResponseData;

import io.swagger.annotations.Api;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * This client shares the service and base path with the definition client but is rooted at
 * /giftCardRpc; its own contextId keeps the two clients' beans apart.
 */
@FeignClient(value = "${feign.client.service-card.name}", contextId = "giftCardRpc", path = "${feign.client.service-card.path}/giftCardRpc")
@Api(tags = "礼品卡RPC接口")
public interface GiftCardStandardServiceFeign {

    /**
     * Returns one page of the member's cards, with paging and filters taken from the request body.
     */
    @PostMapping("/getMyGiftCard")
    ResponseData<Page<ResGiftCardListDTO>>  getMyGiftCard(@RequestBody @Validated ReqGiftCardDTO reqGiftCardDTO);

    @PostMapping("/transfer")
    ResponseData<ResGiftCardTransferDTO> transfer(@RequestBody @Validated ReqGiftCardTransferDTO reqGiftCardTransferDTO);

    /**
     * POST mapping that still sends the record id as a query parameter, not as a body.
     */
    @PostMapping("/getReceiveTransfer")
    ResponseData<ResGiftCardReceiveDTO> getReceiveTransfer(@RequestParam("transferRecordId") Long transferRecordId);

    /**
     * Raw ResponseData: callers get no typed payload and should read only the status.
     */
    @PostMapping("/receiveTransfer")
    ResponseData receiveTransfer(@RequestBody  @Validated ReqGiftCardReceiveDTO reqGiftCardReceiveDTO);

    @PostMapping("/getGiftCardInfo")
    ResponseData<ResGiftCardInfoDTO> getGiftCardInfo(@RequestBody @Validated ReqGiftCardInfoDTO reqGiftCardInfoDTO);


    @PostMapping("/getGiftCardPurchaseHistory")
    ResponseData<Page<ResGiftCardPurchaseHisDTO>> getGiftCardPurchaseHistory(@RequestBody @Validated ReqGiftCardMemberDTO reqGiftCardMemberDTO);


    /**
     * Shares ReqGiftCardMemberDTO with the purchase history call; the path alone selects which
     * history comes back.
     */
    @PostMapping("/getGiftCardTransferRecord")
    ResponseData<Page<ResGiftCardTransferRecordDTO>> getGiftCardTransferRecord(@RequestBody @Validated ReqGiftCardMemberDTO reqGiftCardMemberDTO);

    /**
     * Takes the same card info DTO as getGiftCardInfo, so its NotNull fields must be filled to
     * cancel.
     */
    @PostMapping("/cancelTransfer")
    ResponseData cancelTransfer(@RequestBody @Validated ReqGiftCardInfoDTO reqGiftCardInfoDTO);

    /**
     * Payload is a String, unlike the DTO results of the other calls.
     */
    @PostMapping("/storageGift")
    ResponseData<String> storageGift(@RequestBody @Validated  ReqStorageGiftDTO reqStorageGiftDTO);

    /**
     * Result arrives as RespTransfer2StorageDTO.
     */
    @PostMapping("/transfer2Storage")
    ResponseData<RespTransfer2StorageDTO> transfer2Storage(@RequestBody @Validated  ReqTransfer2StorageDTO reqTransfer2StorageDTO);

    @RequestMapping(value = "/saveCreateOrder", method = RequestMethod.POST,produces = "application/json")
    public ResponseData<String> saveCreateOrder(@RequestBody ReqGiftCardInfoDTO reqGiftCardInfoDTO);

    /**
     * Same DTO and String result as saveCreateOrder, but sent to the paied path.
     */
    @RequestMapping(value = "/paied", method = RequestMethod.POST,produces = "application/json")
    public ResponseData<String> paied(@RequestBody ReqGiftCardInfoDTO reqGiftCardInfoDTO);

    /**
     * The id travels as a String query parameter, although the DTO holds giftCardId as a Long.
     */
    @RequestMapping(value = "/getGiftCardById", method = RequestMethod.GET,produces = "application/json")
    public ResponseData<ResGiftCardListDTO> getGiftCardById(@RequestParam("giftCardId") String giftCardId);


}
