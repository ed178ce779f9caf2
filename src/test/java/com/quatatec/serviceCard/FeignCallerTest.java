/*
 * Base for tests that boot the whole service on port 18080 and call it over HTTP through two Feign
 * clients, as another service would. Each test instance takes its own company id from the clock.
 * The definition method writes a gift card definition row for that company straight through the
 * mapper, so subclasses seed data without the API and then query by that company. The ok and
 * refused methods check the ResponseData envelope that every client call returns, and ok also
 * unwraps its payload.
 */
package com.quatatec.serviceCard;

import com.quatatec.serviceCard.enums.GiftCardDefinitionStatusEnum;
import com.quatatec.serviceCard.interfaces.GiftCardDefStandardServiceFeign;
import com.quatatec.serviceCard.interfaces.GiftCardStandardServiceFeign;
import com.quatatec.serviceCard.mapper.GiftCardDefMapper;
import com.quatatec.serviceCard.models.po.giftCard.GiftCardDefPO;
import com.quatatec.utils.responseinfo.ResponseData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Import;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Starts the service and calls it as another service would, through the Feign clients, which
 * resolve the service name to this service's port.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = {
        "server.port=18080",
        "spring.cloud.discovery.client.simple.instances.service-card[0].uri=http://localhost:18080"})
@Import(FeignCallerTest.Caller.class)
abstract class FeignCallerTest {

    // Registers just the two listed Feign clients in the test context, so subclasses can autowire
    // them as callers.
    @TestConfiguration
    @EnableFeignClients(clients = {GiftCardDefStandardServiceFeign.class, GiftCardStandardServiceFeign.class})
    static class Caller {
    }

    // Shared by every test; rows are kept apart by company, not by brand.
    static final Long BRAND = 1L;

    /**
     * A company of each test's own, so that rows of other tests and earlier runs never match.
     */
    final Long company = System.nanoTime();

    @Autowired
    GiftCardDefMapper giftCardDefMapper;

    // validDate is validDays from now, so a negative count gives a definition already out of date
    // (-1 puts it one day back); transferable sets both transfer flags; callers read the new id
    // from the returned object after insert fills it in.
    GiftCardDefPO definition(GiftCardDefinitionStatusEnum status, long validDays, boolean transferable) {
        GiftCardDefPO def = GiftCardDefPO.builder()
                .sysCompanyId(company).sysBrandId(BRAND)
                .name("Tea card").coverImg("tea.png").cardNoPrefix("TEA").explanation("For tea")
                .denomination(new BigDecimal("100.00")).sellPrice(new BigDecimal("90.00"))
                .transferFriend(transferable).transferStorageCard(transferable)
                .status(status.getCode()).validDate(Date.from(Instant.now().plus(Duration.ofDays(validDays))))
                .createDate(new Date()).valid(true)
                .build();
        giftCardDefMapper.insert(def);
        return def;
    }

    // On any code other than SUCCESS_CODE the test fails with the server's message, which shows
    // why the call was refused.
    static <T> T ok(ResponseData<T> response) {
        assertEquals(ResponseData.SUCCESS_CODE, response.getCode(), response.getMessage());
        return response.getData();
    }

    // Only the code is checked; the message and data may be anything.
    static void refused(ResponseData<?> response) {
        assertEquals(ResponseData.FAIL_CODE, response.getCode());
    }
}
