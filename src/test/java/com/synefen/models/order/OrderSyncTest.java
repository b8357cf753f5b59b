/*
 * Checks how saving an order links it to companies. The fixture seeds a small distributor tree, a
 * supplier and a channel, with their areas and their links to one product. Each test builds an
 * order with order(), and often a payment with payment(), then passes them to
 * OrderFormService.saveOrderFormOrPayment. links() reads back the order_company_relation rows as
 * sorted "type:company" strings. Some tests then call the order, payment and relation query
 * methods on the saved rows. The last test runs a GreenMail SMTP server so that the export call's
 * mail can be counted.
 */
package com.synefen.models.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baomidou.mybatisplus.plugins.Page;
import com.google.common.collect.ImmutableMap;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.synefen.models.order.entity.OrderCompanyRelation;
import com.synefen.models.order.entity.OrderForm;
import com.synefen.models.order.entity.OrderPayment;
import com.synefen.models.order.service.OrderCompanyRelationService;
import com.synefen.models.order.service.OrderFormService;
import com.synefen.models.order.service.OrderPaymentService;
import com.synefen.test.WebTestBase;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Order sync and the other order calls on the program's beans. */
public class OrderSyncTest extends WebTestBase {

    // distributors D1 (level 1, not on the product), D2 (level 2), D3 (level 3, share link), DF (other area);
    // supplier S, channel C; all in area 110000/110100 except DF; product 70700
    static final long D1 = 70701, D2 = 70702, D3 = 70703, S = 70704, C = 70705, DF = 70706, PRODUCT = 70700;

    /**
     * The services under test, injected from the application context. Each test reads the rows
     * they write through the base class's jdbc.
     */
    @Autowired OrderFormService orderFormService;
    @Autowired OrderPaymentService orderPaymentService;
    @Autowired OrderCompanyRelationService relationService;

    @Before
    public void fixture() {
        // D1 and DF are level-1 roots, D2 sits under D1 and D3 under D2. Each parent_ids value
        // lists the ancestors with a trailing comma. Only D3 has a share identifier, which the
        // shared-link test sends in place of a company id.
        jdbc.update("INSERT INTO sys_company (id, company_name, company_type, distribution_level, parent_id, parent_ids, share_identifier) VALUES"
                + " (70701, 'OS-D1', 2, '1', NULL, '', NULL), (70702, 'OS-D2', 2, '2', 70701, '70701,', NULL),"
                + " (70703, 'OS-D3', 2, '3', 70702, '70701,70702,', 'SHR-70703'), (70704, 'OS-S', 1, NULL, NULL, NULL, NULL),"
                + " (70705, 'OS-C', 4, NULL, NULL, NULL, NULL), (70706, 'OS-DF', 2, '1', NULL, '', NULL)");
        // D3 is bound to province and city, D2 and S to the province only, and C to zeros. DF is
        // in another province, and D1 has no area rows at all.
        jdbc.update("INSERT INTO sys_area_relation (company_id, type, province, citytype, city) VALUES (70703, 2, 110000, 110100, 0),"
                + " (70702, 2, 110000, 0, 0), (70704, 1, 110000, 0, 0), (70705, 4, 0, 0, 0), (70706, 2, 120000, 0, 0)");
        // In product_relation, distributors carry type 1 and a fee, S carries type 4 and C type 2.
        // D1 has no row, so it never qualifies for PRODUCT. These codes differ from those in
        // order_company_relation, where the expected links use 1 for S, 2 for distributors and 4
        // for C.
        jdbc.update("INSERT INTO product_relation (product_id, relation_id, type, fee) VALUES (70700, 70702, 1, 2.00),"
                + " (70700, 70703, 1, 3.00), (70700, 70706, 1, 1.00), (70700, 70704, 4, NULL), (70700, 70705, 2, NULL)");
    }

    /**
     * Builds an unsaved order for PRODUCT, product type "6", placed in D3's province and city. The
     * sign and distributorId arguments choose how the service finds the distributor: the "PSS"
     * sign with no distributor, a share identifier, or a company id as a string.
     */
    static OrderForm order(String number, String sign, String distributorId, String buyer) {
        OrderForm o = new OrderForm();
        o.setOrderNumber(number);
        o.setSign(sign);
        o.setDistributorId(distributorId);
        o.setWebUserId(buyer);
        o.setProductId(PRODUCT);
        o.setProductType("6");
        o.setProvince("110000");
        o.setCity("110100");
        o.setDistrict("110101");
        return o;
    }

    /**
     * The amount is parsed as a BigDecimal, so "10.00" keeps scale 2. The pay date is the current
     * time.
     */
    static OrderPayment payment(String serial, String amount) {
        OrderPayment p = new OrderPayment();
        p.setPaySerialNumber(serial);
        p.setActualPayment(new BigDecimal(amount));
        p.setPayDate(new Date());
        return p;
    }

    /** "type:company" of the order's links */
    List<String> links(OrderForm o) {
        // Sorting by type and then company_id makes the list order predictable. For the PSS order
        // it gives "1:70704", "2:70702", "2:70703", "4:70705".
        return jdbc.queryForList("SELECT CONCAT(type, ':', company_id) FROM order_company_relation WHERE order_form_id = ?"
                + " ORDER BY type, company_id", String.class, o.getId());
    }

    /**
     * With no distributor given, the expected links are D2 and D3 (D1 has no product link), plus S
     * and C.
     */
    @Test
    public void pssOrderLinksTheAreasHighestDistributorItsChainSuppliersAndChannels() {
        OrderForm o = order("OS-PSS-1", "PSS", null, "70780");
        orderFormService.saveOrderFormOrPayment(o, payment("OS-PAY-1", "10.00"));
        assertEquals(Arrays.asList("1:" + S, "2:" + D2, "2:" + D3, "4:" + C), links(o));

        // the query calls on these rows
        Long id = o.getId();
        // selectToHxxt returns rows as maps keyed by column name, so the order number is read
        // under "order_number".
        assertEquals("OS-PSS-1", orderFormService.selectToHxxt(ImmutableMap.of("id", id)).get(0).get("order_number"));
        assertTrue(orderFormService.findExport().stream().anyMatch(m -> id.equals(m.get("id"))));
        // The call returns 1 here, the count of rows it wrote for D2.
        assertEquals(1, orderFormService.insertExportMessage(D2, "专家甲", "OS-D2"));
        Map<String, Object> byOrder = ImmutableMap.of("orderFormId", id);
        // Each payment query finds the single payment saved with the order. Each filters on a
        // different key: order id, order number, supplier company, or an OrderPayment built from
        // the id.
        assertEquals(1, orderPaymentService.getOrderPaymentList(byOrder).size());
        assertEquals(1, orderPaymentService.selectToHxxt(byOrder).size());
        assertEquals(1, orderPaymentService.getInsuranceOrders(ImmutableMap.of("orderNumber", "OS-PSS-1")).size());
        assertEquals(1, orderPaymentService.getOrderPaymentListBySupplier(ImmutableMap.of("companyId", S)).size());
        assertEquals(1, orderPaymentService.findPage(new Page<>(1, 10), new OrderPayment(id)).getRecords().size());
        OrderCompanyRelation byOrderForm = new OrderCompanyRelation();
        byOrderForm.setOrderForm(new OrderForm(id));
        // All four links of the order: S, D2, D3 and C.
        assertEquals(4, relationService.findList(byOrderForm).size());
        // Type 2 narrows the relations to D2 and D3. The assertion expects D2 as the first record
        // of the page.
        byOrderForm.setType(2);
        assertEquals("OS-D2", relationService.findList(new Page<>(1, 10), byOrderForm).getRecords().get(0).getSysCompany().getCompanyName());
        assertEquals(4, relationService.selectToHxxt(byOrder).size());
        relationService.saveExpertOrder(ImmutableMap.of("id", id, "fcy", "88.50"));
        // compareTo ignores scale, so a stored 88.5 or 88.50 both pass.
        assertEquals(0, new BigDecimal("88.50").compareTo(orderFormService.selectById(id).getFcy()));
    }

    @Test
    public void sharedLinkOrderLinksTheLevel3DistributorAndItsChainWithinTheProductsDistributors() {
        // the seeded distributor 2 also sells the product; its id is only a substring of D3's parent_ids
        jdbc.update("INSERT INTO product_relation (product_id, relation_id, type, fee) VALUES (70700, ?, 1, 1.00)", DISTRIBUTOR_ID);
        // The distributor is given by D3's share identifier. No payment is sent, so only the order
        // is saved.
        OrderForm o = order("OS-SHR-1", null, "SHR-70703", "70781");
        orderFormService.saveOrderFormOrPayment(o, null);
        assertEquals(Arrays.asList("2:" + D2, "2:" + D3, "4:" + C), links(o)); // not D1, outside the product, nor 2

        // The map holds the level-2 and level-3 distributors' levels and their product fees as
        // strings, under the keys "erji" and "sanji" and their fee keys. The fees come from the
        // product_relation rows: 2.00 for D2 and 3.00 for D3.
        Map<String, String> fees = orderPaymentService.getFenXiaoByOrderNum("OS-SHR-1");
        assertEquals(ImmutableMap.of("erji", "2", "erjifee", "2.00", "sanji", "3", "sanjifee", "3.00"), fees);
        // An unknown order number still yields all four keys, each mapped to an empty string.
        assertEquals(ImmutableMap.of("erji", "", "erjifee", "", "sanji", "", "sanjifee", ""),
                orderPaymentService.getFenXiaoByOrderNum("OS-NONE"));
    }

    @Test
    public void distributorWithoutAreasIsKeptByItsParentsArea() {
        // The parent_ids chain puts this level-3 distributor under D2, and it has no area rows.
        jdbc.update("INSERT INTO sys_company (id, company_name, company_type, distribution_level, parent_id, parent_ids)"
                + " VALUES (70707, 'OS-D3B', 2, '3', 70702, '70701,70702,')"); // no areas; D2's area is 110000
        jdbc.update("INSERT INTO product_relation (product_id, relation_id, type, fee) VALUES (70700, 70707, 1, 3.00)");
        OrderForm o = order("OS-D3B-1", null, "70707", "70784");
        orderFormService.saveOrderFormOrPayment(o, null);
        // The expected list keeps the new company together with D2 and C, with no link to D1.
        assertEquals(Arrays.asList("2:" + D2, "2:70707", "4:" + C), links(o));
    }

    @Test
    public void distributorFailingTheAreaCheckIsNotLinkedAndARepeatedSerialUpdatesThePayment() {
        // DF's province, 120000, differs from the order's 110000, so only the channel C is linked.
        OrderForm o = order("OS-DF-1", null, String.valueOf(DF), "70782");
        orderFormService.saveOrderFormOrPayment(o, payment("OS-PAY-2", "10.00"));
        assertEquals(Collections.singletonList("4:" + C), links(o));
        // DISTRIBUTOR_ID also ends up with only the channel link.
        OrderForm root = order("OS-DF-2", null, String.valueOf(DISTRIBUTOR_ID), "70783"); // no areas, no parent
        orderFormService.saveOrderFormOrPayment(root, null);
        assertEquals(Collections.singletonList("4:" + C), links(root));

        // Reusing serial OS-PAY-2 with the order's id, and no order, must update the existing
        // payment row rather than add a second one. The query therefore expects a single 20.00.
        OrderPayment again = payment("OS-PAY-2", "20.00");
        again.setOrderFormId(o.getId());
        orderFormService.saveOrderFormOrPayment(null, again);
        // BigDecimal.equals compares scale, so the column must come back as 20.00 and not as 20.0
        // or 20.
        assertEquals(Collections.singletonList(new BigDecimal("20.00")), jdbc.queryForList(
                "SELECT actual_payment FROM order_payment WHERE order_form_id = ?", BigDecimal.class, o.getId()));
    }

    @Test
    public void blankBuyerWritesNothing() {
        // A buyer of only whitespace must leave both tables untouched. The two counts are summed
        // so that one assertion covers both.
        orderFormService.saveOrderFormOrPayment(order("OS-BLANK-1", "PSS", null, " "), payment("OS-PAY-3", "1.00"));
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT (SELECT COUNT(*) FROM order_form WHERE order_number = 'OS-BLANK-1')"
                + " + (SELECT COUNT(*) FROM order_payment WHERE pay_serial_number = 'OS-PAY-3')", Integer.class));
    }

    @Test
    public void exportOrderForAnExpertWithoutADistributorSendsOneMail() {
        // An order row written directly, with no distributor, for the expert export path.
        jdbc.update("INSERT INTO order_form (id, web_order_form_id, order_number, province, city, district)"
                + " VALUES (70790, 70790, 'OS-EXP', '110000', '110100', '110101')");
        // The assertions only pass if the application's mail sender delivers to port 2525.
        // Stopping the server in finally frees the port even when an assertion fails.
        GreenMail mail = new GreenMail(new ServerSetup(2525, null, "smtp"));
        mail.start();
        try {
            assertTrue(orderFormService.updateExportOrderForm(70790L, 70791L, PRODUCT, "OS-项目", "2"));
            // Waits up to 5000 ms for one message, then checks that exactly one arrived.
            assertTrue(mail.waitForIncomingEmail(5000, 1));
            assertEquals(1, mail.getReceivedMessages().length);
        } finally {
            mail.stop();
        }
        // This lookup takes the product before the expert id (70791), the reverse of
        // updateExportOrderForm's order, and finds the one row the export wrote.
        assertEquals(1, orderFormService.selectByRiskActivityIDAndProductID(70790L, PRODUCT, 70791L, "2"));
    }
}
