/*
 * Checks order screens through MockMvc against rows inserted by JDBC, all tagged with a
 * per-instance prefix so list filters see only this test's data. It covers redirects to the
 * platform address built from the "BLB" config value, and order list rows filled in with product,
 * channel, distributor and supply names. It also checks that a supplier's list is limited to its
 * own products, the order form with its payments, and linking an expert's order to the distributor
 * the expert was upgraded to. JSON replies are decoded as UTF-8 into plain maps and lists.
 */
package com.synefen.models.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.synefen.common.constants.GlobalConfig;
import com.synefen.test.WebTestBase;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.RequestBuilder;

/** Links out to the platform, the order list, the order form with its payments, the order-company links. */
public class OrderScreensTest extends WebTestBase {

    /**
     * nanoTime makes the prefix differ between test instances, so order numbers and names filtered
     * by it match only rows made here.
     */
    private final String no = "OS" + System.nanoTime();

    /**
     * Adds an order of 100 for the product, numbered prefix plus product type so that orders of
     * different types in one test get distinct numbers, and returns its new id.
     */
    private long order(long productId, String productType, String webUserId) {
        return insert("INSERT INTO order_form (order_number, product_id, product_type, web_user_id, fcy, order_date)"
                + " VALUES (?, ?, ?, ?, 100, NOW())", no + productType, productId, productType, webUserId);
    }

    /**
     * As the tests below use it, type 4 ties the channel, 2 a distributor and 1 the supplier;
     * companyId may be null for a link that has no company yet.
     */
    private void link(long orderId, Long companyId, int type) {
        jdbc.update("INSERT INTO order_company_relation (order_form_id, company_id, type) VALUES (?, ?, ?)", orderId, companyId, type);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> json(RequestBuilder request) throws Exception {
        // Decoding as UTF-8 keeps the Chinese names and messages intact for the string asserts.
        return new ObjectMapper().readValue(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), Map.class);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> rows(RequestBuilder request) throws Exception {
        return (List<Map<String, Object>>) json(request).get("rows");
    }

    @Test
    public void platformLinksRedirectToTheAbsoluteBlbUrls() throws Exception {
        // The prefix must be absolute, starting with http; admin paths end in sup_admin, and a
        // supplier's path ends in its company id.
        String api = GlobalConfig.getConfig("BLB") + "api/";
        assertTrue(api.startsWith("http"));
        MockHttpSession admin = admin();
        mvc.perform(get(url("/agreementForm/insList")).session(admin)).andExpect(redirectedUrl(api + "myPolicy/findOrderList/sup_admin"));
        mvc.perform(get(url("/orderForm/insList")).session(admin)).andExpect(redirectedUrl(api + "myPolicy/findOrderList/sup_admin"));
        mvc.perform(get(url("/orderForm/insList")).session(supplier())).andExpect(redirectedUrl(api + "myPolicy/findOrderList/" + SUPPLIER_ID));
        mvc.perform(get(url("/preservation/findApplyList")).session(admin)).andExpect(redirectedUrl(api + "myApply/findApplyList/sup_admin"));
        mvc.perform(get(url("/preservation/findPayList")).session(admin)).andExpect(redirectedUrl(api + "myApply/findPayList/sup_admin"));
        mvc.perform(get(url("/preservation/findSettlementList")).session(admin)).andExpect(redirectedUrl(api + "myApply/findSettlementPayList/sup_admin"));
        mvc.perform(get(url("/report/findReportList")).session(admin)).andExpect(redirectedUrl(api + "myClaim/findReportList/sup_admin"));
    }

    @Test
    public void orderListRowsGainChannelDistributorLevelsAndSupplyNames() throws Exception {
        long ins = insert("INSERT INTO product_ins (name, supplier_id) VALUES (?, ?)", no + "保险", SUPPLIER_ID);
        long risk = insert("INSERT INTO product_risk (name, supplier_id) VALUES (?, ?)", no + "风评", SUPPLIER_ID);
        long level2 = insert("INSERT INTO sys_company (company_name, company_type, distribution_level, parent_id) VALUES (?, 2, '2', ?)", no + "二级", DISTRIBUTOR_ID);
        jdbc.update("INSERT INTO product_relation (product_id, relation_id, type) VALUES (?, ?, 4)", ins, SUPPLIER_ID);
        // The insurance order (type 6) gets a channel link and first- and second-level distributor
        // links, while the risk order (type 7) gets only a supplier link.
        long insOrder = order(ins, "6", "1");
        link(insOrder, CHANNEL_ID, 4);
        link(insOrder, DISTRIBUTOR_ID, 2);
        link(insOrder, level2, 2);
        link(order(risk, "7", "1"), SUPPLIER_ID, 1);

        mvc.perform(get(url("/orderForm")).session(admin())).andExpect(forwardedUrl("/WEB-INF/views/admin/order/order_form_list.jsp"));
        // Filtering by the prefix returns exactly these two orders, and rows are picked by
        // productType rather than by position.
        List<Map<String, Object>> rows = rows(get(url("/orderForm/list")).session(admin()).param("orderNumber", no));
        assertEquals(2, rows.size());
        Map<String, Object> row = rows.stream().filter(r -> "6".equals(r.get("productType"))).findFirst().get();
        assertEquals(String.valueOf(insOrder), row.get("id"));
        assertEquals(no + "保险", row.get("productName"));
        assertEquals("示例渠道", row.get("channel"));
        assertEquals("一级分销商", row.get("distributorFirst"));
        assertEquals(no + "二级", row.get("distributorSecond"));
        // With no third-level distributor the field is an empty string, not null.
        assertEquals("", row.get("distributorThird"));
        // The insurance order's supply name differs from the risk order's, which is the seeded
        // supplier's company name.
        assertEquals("示例保险公司总部", row.get("supply"));
        row = rows.stream().filter(r -> "7".equals(r.get("productType"))).findFirst().get();
        assertEquals("示例保险公司", row.get("supply"));
    }

    @Test
    public void aSupplierSeesOnlyTheOrdersOfItsOwnProducts() throws Exception {
        long other = insert("INSERT INTO sys_company (company_name, company_type) VALUES (?, 1)", no + "别家");
        order(insert("INSERT INTO product_ins (name, supplier_id) VALUES (?, ?)", no, SUPPLIER_ID), "6", "1");
        // The training product (type 8) belongs to another supplier company, so the supplier's
        // list leaves it out while the admin's list has both orders.
        order(insert("INSERT INTO product_train (name, supplier_id) VALUES (?, ?)", no, other), "8", "1");

        List<Map<String, Object>> rows = rows(get(url("/orderForm/list")).session(supplier()).param("orderNumber", no));
        assertEquals(1, rows.size());
        assertEquals("6", rows.get(0).get("productType"));
        assertEquals(2, rows(get(url("/orderForm/list")).session(admin()).param("orderNumber", no)).size());
    }

    @Test
    public void orderFormShowsTheOrderAndItsPaymentsLeavingOutRemainingNumberZero() throws Exception {
        long id = order(insert("INSERT INTO product_ins (name, supplier_id) VALUES (?, ?)", no, SUPPLIER_ID), "6", "1");
        String payment = "INSERT INTO order_payment (order_form_id, pay_serial_number, remaining_number, actual_payment) VALUES (?, ?, ?, 50)";
        // One payment has remaining_number 1 and one has 0; only the first is expected in the
        // payment list.
        jdbc.update(payment, id, no + "-1", 1);
        jdbc.update(payment, id, no + "-0", 0);

        // Opened in the supplier's session, since the order's product belongs to SUPPLIER_ID; the
        // model attribute is read as a map.
        Map<?, ?> form = (Map<?, ?>) mvc.perform(get(url("/orderForm/form")).session(supplier()).param("id", String.valueOf(id)))
                .andExpect(forwardedUrl("/WEB-INF/views/admin/order/order_form_add.jsp"))
                .andReturn().getModelAndView().getModel().get("orderForm");
        assertEquals(no + "6", form.get("orderNumber"));
        assertEquals(no, form.get("productName"));
        List<Map<String, Object>> rows = rows(get(url("/orderForm/getOrderPaymentListData")).session(supplier()).param("orderFormId", String.valueOf(id)));
        assertEquals(1, rows.size());
        assertEquals(no + "-1", rows.get(0).get("paySerialNumber"));
    }

    /** An expert (a sys_user with a platform user id) and an order of theirs whose distributor link has no company yet */
    private long[] expertOrder(long product, String name) {
        // The modulo keeps the platform user id below one billion, and nanoTime makes the two
        // experts' ids differ.
        long webUserId = System.nanoTime() % 1_000_000_000L;
        long expert = insert("INSERT INTO sys_user (login_name, password, real_name, web_user_id) VALUES (?, 'x', ?, ?)", no + name, name, webUserId);
        long id = order(product, "6", String.valueOf(webUserId));
        link(id, null, 2);
        // Returned as {sys_user id, platform user id, order id}; the affiliation path takes the
        // last two.
        return new long[] {expert, webUserId, id};
    }

    @Test
    public void affiliationLinksTheUpgradedExpertsDistributorAndRefusesOtherwise() throws Exception {
        long product = insert("INSERT INTO product_ins (name, supplier_id) VALUES (?, ?)", no, SUPPLIER_ID);
        jdbc.update("INSERT INTO product_relation (product_id, relation_id, type) VALUES (?, ?, 4)", product, SUPPLIER_ID);
        long[] plain = expertOrder(product, "专家甲"), upgraded = expertOrder(product, "专家乙");
        // relate_to_terminal holds the second expert's sys_user id, which ties that expert to this
        // level-1 distributor; the first expert has no such company.
        long company = insert("INSERT INTO sys_company (company_name, company_type, distribution_level, relate_to_terminal) VALUES (?, 2, '1', ?)", no, String.valueOf(upgraded[0]));
        link(upgraded[2], CHANNEL_ID, 4);
        MockHttpSession admin = admin();

        // Three entries come back, the first naming the seeded supplier, although only the null
        // distributor link and the channel link were inserted for this order.
        List<Map<String, Object>> links = rows(get(url("/orderCompany/listData")).session(admin).param("orderForm.id", String.valueOf(upgraded[2])));
        assertEquals(3, links.size());
        assertEquals("示例保险公司", ((Map<?, ?>) links.get(0).get("sysCompany")).get("companyName"));

        // The first expert has no company, so the call fails and the message names that expert.
        Map<String, Object> result = json(post(url("/orderCompany/affiliation/" + plain[1] + "/" + plain[2])).session(admin));
        assertEquals(false, result.get("success"));
        assertEquals("专家未升级成分销商，请先升级专家名称:专家甲", result.get("msg"));

        String affiliation = url("/orderCompany/affiliation/" + upgraded[1] + "/" + upgraded[2]);
        assertEquals(true, json(post(affiliation).session(admin)).get("success"));
        // Success fills the type-2 link's company_id with the expert's company.
        assertEquals(Long.valueOf(company), jdbc.queryForObject("SELECT company_id FROM order_company_relation WHERE order_form_id = ? AND type = 2", Long.class, upgraded[2]));

        // Repeating the call once the link has a company is refused.
        result = json(post(affiliation).session(admin));
        assertEquals(false, result.get("success"));
        assertEquals("分销商关联已订单", result.get("msg"));
    }
}
