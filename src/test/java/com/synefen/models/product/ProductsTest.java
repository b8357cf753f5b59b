/*
 * Saves insurance, risk and training products through their /edit endpoints as an admin, then runs
 * a shared list, form, up/down and delete sequence on each. addType seeds one type per product
 * type code, "6", "7" and "8", at ids type, type + 1 and type + 2, and clears ProductTypeUtil's
 * cache around each test. The tests also check the refusals for a duplicate name, a blank name and
 * a repeated supplier.
 */
package com.synefen.models.product;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.synefen.models.product.util.ProductTypeUtil;
import com.synefen.test.WebTestBase;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Insurance, risk-assessment and training products, with their refusals. */
public class ProductsTest extends WebTestBase {

    private MockHttpSession admin;
    /**
     * Base id of the seeded types. The risk product uses type + 1 and the training product type +
     * 2.
     */
    private long type;

    @Before
    public void addType() throws Exception {
        ProductTypeUtil.clear();
        admin = admin();
        type = 990001L;
        jdbc.update("INSERT INTO product_type (id, type, type_name, type_level) VALUES (?, '6', 'zp责任', '1'),"
                + " (?, '7', 'zp风评', '1'), (?, '8', 'zp培训', '1')", type, type + 1, type + 2);
    }

    @After
    public void clearTypeCache() {
        ProductTypeUtil.clear();
    }

    private String call(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request.session(admin)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    private long idOf(String table, String name) {
        // Expects exactly one product with the given name in the table.
        return jdbc.queryForObject("SELECT id FROM " + table + " WHERE name = ?", Long.class, name);
    }

    /** list, form chain, upDown and delete of a product the app saved */
    private void listFormUpDownDelete(String path, String table, long id, long typeId) throws Exception {
        // Filtering by name "zp" and status "0" must list the product with its type's name, read
        // from product_type.
        assertThat(call(get(url(path + "/list")).param("name", "zp").param("status", "0")), containsString("\"typeName\":\"" + jdbc
                .queryForObject("SELECT type_name FROM product_type WHERE id = ?", String.class, typeId) + "\""));
        Map<String, Object> model = mvc.perform(get(url(path + "/form")).session(admin).param("id", "" + id))
                .andReturn().getModelAndView().getModel();
        // Compares a boxed long, so the form model must hold responsibilityType1 as a Long equal
        // to typeId.
        assertEquals(typeId, model.get("responsibilityType1"));
        // upDown/<id>/1 sets status to 1.
        assertThat(call(post(url(path + "/upDown/" + id + "/1"))), containsString("\"success\":true"));
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT status FROM " + table + " WHERE id = ?", Integer.class, id));
        assertThat(call(delete(url(path + "/delete/" + id))), containsString("\"success\":true"));
        // Unlike product types, a deleted product's row is removed entirely.
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE id = ?", Integer.class, id));
    }

    private MockHttpServletRequestBuilder ins(String name) {
        // Both the responsibility type and the trade type point at the same seeded type.
        return post(url("/productIns/edit")).param("name", name).param("supplier.id", "" + SUPPLIER_ID).param("productType", "6")
                .param("responsibilityType.id", "" + type).param("tradeType.id", "" + type).param("label", "zp标签");
    }

    @Test
    public void insuranceProduct() throws Exception {
        String answer = call(ins("zp保险"));
        long id = idOf("product_ins", "zp保险");
        // The save answer carries the new id, as a string, in "data".
        assertThat(answer, containsString("\"data\":\"" + id + "\""));
        // The list shows the supplier's company name.
        assertThat(call(get(url("/productIns/list")).param("name", "zp保")), containsString("\"companyName\":\"示例保险公司\""));
        // A second save under the same name is refused, and so is a blank name.
        assertThat(call(ins("zp保险")), containsString("产品名称已存在"));
        assertThat(call(ins(" ")), containsString("产品名称不能为空"));
        listFormUpDownDelete("/productIns", "product_ins", id, type);
    }

    private MockHttpServletRequestBuilder risk(String... suppliers) {
        // Each supplier string becomes a repeated supplier_ids parameter.
        return post(url("/productRisk/edit")).param("name", "zp风评").param("productType", "7").param("province", "江苏")
                .param("city", "南京").param("venueName", "zp场馆").param("responsibilityType.id", "" + (type + 1))
                .param("supplier_ids", suppliers);
    }

    @Test
    public void riskProductWithSuppliers() throws Exception {
        // The same supplier twice is refused. A blank entry next to a real one is accepted.
        assertThat(call(risk("1", "1")), containsString("供应商不能重复"));
        assertThat(call(risk("1", "")), containsString("\"success\":true"));
        long id = idOf("product_risk", "zp风评");
        // Saving writes one type-4 product_relation row for supplier 1.
        assertEquals(Integer.valueOf(1), jdbc.queryForObject(
                "SELECT COUNT(*) FROM product_relation WHERE product_id = ? AND relation_id = 1 AND type = 4", Integer.class, id));
        Map<String, Object> model = mvc.perform(get(url("/productRisk/form")).session(admin).param("id", "" + id))
                .andReturn().getModelAndView().getModel();
        // The form model carries the chosen supplier ids in cList and the company entities in
        // companyList.
        assertEquals(Arrays.asList(SUPPLIER_ID), model.get("cList"));
        assertThat(model.get("companyList").toString(), containsString("SysCompany"));
        // supplierCnt holds the suppliers' names, not a number.
        assertThat(call(get(url("/productRisk/list")).param("name", "zp")), containsString("\"supplierCnt\":\"示例保险公司\""));
        listFormUpDownDelete("/productRisk", "product_risk", id, type + 1);
    }

    @Test
    public void trainingProduct() throws Exception {
        // The course fields are filled in along with the name, supplier and type, and the save
        // must succeed.
        assertThat(call(post(url("/productTrain/edit")).param("name", "zp培训").param("supplier.id", "" + SUPPLIER_ID)
                .param("productType", "8").param("responsibilityType.id", "" + (type + 2)).param("trainingObject", "员工")
                .param("curriculum", "安全").param("courseArrangement", "2课时")), containsString("\"success\":true"));
        listFormUpDownDelete("/productTrain", "product_train", idOf("product_train", "zp培训"), type + 2);
    }
}
