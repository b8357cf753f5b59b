/*
 * Drives the /productRelation endpoints through MockMvc with a distributor session to check how
 * products are assigned to companies. The fixture adds an on-shelf insurance product linked to
 * DISTRIBUTOR_ID, an on-shelf risk product, an off-shelf training product, and a child and
 * grandchild distributor under company 2. The tests cover four areas: the screens forward to their
 * JSPs, a child's candidate list follows its parent's products, assignments are listed, and
 * deleting a link cascades to descendants and agreement fees. link() seeds rows and links() counts
 * them.
 */
package com.synefen.models.product;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;

import com.synefen.test.WebTestBase;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/** Products assigned to companies through productRelation. */
public class ProductRelationAssignTest extends WebTestBase {

    /**
     * CHILD is a level-2 distributor under company 2, and GRANDCHILD a level-3 distributor under
     * CHILD.
     */
    static final long INS = 9100001, RISK = 9100002, TRAIN = 9100003, CHILD = 9100010, GRANDCHILD = 9100011;

    MockHttpSession session;

    @Before
    public void rows() throws Exception {
        // Status 1 marks a product as on shelf. TRAIN is seeded with status 0.
        jdbc.update("INSERT INTO product_ins (id, name, supplier_id, status) VALUES (?, 'PRA保险', 1, 1)", INS);
        jdbc.update("INSERT INTO product_risk (id, name, status) VALUES (?, 'PRA风评', 1)", RISK);
        jdbc.update("INSERT INTO product_train (id, name, status) VALUES (?, 'PRA培训', 0)", TRAIN);
        // Here parent_ids has no trailing comma: "2" for CHILD and "2,<CHILD>" for GRANDCHILD.
        jdbc.update("INSERT INTO sys_company (id, company_name, company_type, distribution_level, parent_id, parent_ids)"
                + " VALUES (?, 'PRA二级', 2, '2', 2, '2'), (?, 'PRA三级', 2, '3', ?, ?)", CHILD, GRANDCHILD, CHILD, "2," + CHILD);
        // Only INS starts out linked to the signed-in side's company, as a type-1 (distributor)
        // relation.
        link(INS, DISTRIBUTOR_ID, 1);
        // The one session that every request in this class uses.
        session = distributor();
    }

    /**
     * Inserts a product_relation row with no fee. The type code says what kind of company the
     * relation id is.
     */
    void link(long product, long company, int type) {
        jdbc.update("INSERT INTO product_relation (product_id, relation_id, type) VALUES (?, ?, ?)", product, company, type);
    }

    /**
     * Counts every relation between the product and company, whatever their type.
     */
    int links(long product, long company) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM product_relation WHERE product_id = ? AND relation_id = ?",
                Integer.class, product, company);
    }

    @Test
    public void screensOpen() throws Exception {
        // Each pair is a path under /productRelation and the JSP it must forward to. Only view
        // resolution is checked, not page content.
        String[][] screens = {{"/listView?relationId=2&type=1", "product_relation"},
                {"/listViewFee?productRelationId=1&relationId=2&type=1", "product_relation_fee"},
                {"/listViewShare?type=1", "product_relation_share"}, {"/list?type=1&relationIds=2", "product_select"},
                {"/list/companyToProductList?companyId=2&level=1", "product_company_list_one"},
                {"/list/openProductSetFeeOne?companyId=2&productIds=1", "product_fee_data_one"},
                {"/list/openProductList?companyId=2&level=1", "product_change_list_one"}};
        for (String[] s : screens) {
            mvc.perform(get(url("/productRelation" + s[0])).session(session))
                    .andExpect(forwardedUrl("/WEB-INF/views/admin/product/" + s[1] + ".jsp"));
        }
    }

    @Test
    public void childSeesParentsOnShelfProductsGetsThemAssignedAndListed() throws Exception {
        // CHILD's candidate list holds INS, which its parent has, but not RISK, which the parent
        // lacks.
        mvc.perform(get(url("/productRelation/listData?type=1&relationIds=" + CHILD)).session(session))
                .andExpect(content().string(allOf(containsString("PRA保险"), not(containsString("PRA风评")))));
        // Both ids go in one comma-separated parameter. RISK is saved for CHILD as well, as the
        // count below shows.
        mvc.perform(post(url("/productRelation/edit")).session(session)
                .param("productIds", INS + "," + RISK).param("relationIds", "" + CHILD).param("type", "1"))
                .andExpect(content().string(containsString("\"success\":true")));
        assertEquals(1, links(RISK, CHILD));
        // Both assigned products are now listed for CHILD.
        mvc.perform(get(url("/productRelation/listViewData?type=1&relationId=" + CHILD)).session(session))
                .andExpect(content().string(allOf(containsString("\"total\":2"), containsString("PRA风评"))));
        // INS drops out of the candidates once CHILD has it.
        mvc.perform(get(url("/productRelation/listData?type=1&relationIds=" + CHILD)).session(session))
                .andExpect(content().string(not(containsString("PRA保险"))));
    }

    @Test
    public void assigningToTheUsersOwnCompanyAnswersNothing() throws Exception {
        // Asking candidates for the user's own company gives an empty body.
        mvc.perform(get(url("/productRelation/listData?type=1&relationIds=" + DISTRIBUTOR_ID)).session(session))
                .andExpect(content().string(""));
    }

    @Test
    public void productIdAndNameGivesInsurersProductsWithTypeAndId() throws Exception {
        // RISK is linked to the supplier with type 4. Insurance ids come back prefixed "6_" and
        // risk ids "7_".
        link(RISK, SUPPLIER_ID, 4);
        mvc.perform(get(url("/productRelation/getProductIdAndName?type=1&companyId=" + SUPPLIER_ID)).session(session))
                .andExpect(content().string(allOf(containsString("\"idAndType\":\"6_" + INS + "\""),
                        containsString("\"idAndType\":\"7_" + RISK + "\""))));
        // For the distributor, only its own INS link is listed and RISK is not.
        mvc.perform(get(url("/productRelation/getProductIdAndName?type=2&companyId=" + DISTRIBUTOR_ID)).session(session))
                .andExpect(content().string(allOf(containsString("6_" + INS), not(containsString("7_" + RISK)))));
    }

    @Test
    public void deletingADistributorsLinkDropsDescendantsLinksAndAgreementFees() throws Exception {
        // The chain under company 2 gets the same product, and a channel gets it too, so the
        // cascade can be checked both ways.
        link(INS, CHILD, 1);
        link(INS, GRANDCHILD, 1);
        link(INS, CHANNEL_ID, 2);
        jdbc.update("INSERT INTO agreement (id, company_id, status) VALUES (9100020, 2, '1')");
        // product_id is written as a string in agreement_fee.
        jdbc.update("INSERT INTO agreement_fee (agreement_id, product_id, fee_rate) VALUES (9100020, ?, 0.2)", "" + INS);
        mvc.perform(delete(url("/productRelation/delete/" + INS + "/" + DISTRIBUTOR_ID)).session(session))
                .andExpect(content().string(containsString("\"success\":true")));
        // Deleting company 2's link removes the links of both descendants, leaves the channel's
        // link, and drops the fees of company 2's agreement for INS.
        assertEquals(0, links(INS, DISTRIBUTOR_ID) + links(INS, CHILD) + links(INS, GRANDCHILD));
        assertEquals(1, links(INS, CHANNEL_ID));
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM agreement_fee WHERE agreement_id = 9100020", Integer.class));
    }
}
