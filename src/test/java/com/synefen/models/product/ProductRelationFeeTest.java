/*
 * Saves a company's fee on a product and its fee tiers, checked against the parent company. The
 * seed gives company 2, which is signed in, PRODUCT at fee 5, plus one agreement tier from 0 to
 * 100 at rate 0.2. CHILD, under company 2, links PRODUCT and OTHER with no fee. saveFee and
 * saveRangeFee post to the endpoints, answer() returns the body, and tierFee() reads back what was
 * stored.
 */
package com.synefen.models.product;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.synefen.test.WebTestBase;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** A company's fee on a product and its fee tiers, checked against the parent's. */
public class ProductRelationFeeTest extends WebTestBase {

    /**
     * Fixed relation ids let the tests post a link id directly.
     */
    static final long PRODUCT = 9200001, OTHER = 9200002, CHILD = 9200010, PARENT_LINK = 9200030, CHILD_LINK = 9200031,
            OTHER_LINK = 9200032, TIER = 9200040;

    MockHttpSession session;

    @Before
    public void rows() throws Exception {
        jdbc.update("INSERT INTO product_ins (id, name, status) VALUES (?, 'PRF保险', 1), (?, 'PRF其他', 1)", PRODUCT, OTHER);
        jdbc.update("INSERT INTO sys_company (id, company_name, company_type, distribution_level, parent_id, parent_ids)"
                + " VALUES (?, 'PRF二级', 2, '2', 2, '2')", CHILD);
        // Company 2 holds PRODUCT at fee 5 but has no link to OTHER, so OTHER has no parent fee to
        // check against.
        jdbc.update("INSERT INTO product_relation (id, product_id, relation_id, type, fee) VALUES (?, ?, 2, 1, 5),"
                + " (?, ?, ?, 1, NULL), (?, ?, ?, 1, NULL)", PARENT_LINK, PRODUCT, CHILD_LINK, PRODUCT, CHILD, OTHER_LINK, OTHER, CHILD);
        jdbc.update("INSERT INTO agreement (id, company_id, status) VALUES (9200020, 2, '1')");
        // The agreement tier's product_id is stored as a string.
        jdbc.update("INSERT INTO agreement_fee (id, agreement_id, product_id, tax_scope_start, tax_scope_end, fee_rate)"
                + " VALUES (?, 9200020, ?, 0, 100, 0.2)", TIER, "" + PRODUCT);
        session = distributor();
    }

    /**
     * The body is decoded as UTF-8 so the non-ASCII refusal messages compare correctly.
     */
    String answer(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request.session(session)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    String saveFee(long link, String fee, long product) throws Exception {
        // The product parameter is spelled productID here, unlike productId in saveRangeFee.
        return answer(post(url("/productRelation/saveFee")).param("id", "" + link).param("fee", fee).param("productID", "" + product));
    }

    String saveRangeFee(String fee, String leve) throws Exception {
        // Posts for CHILD's link by default.
        return saveRangeFee(CHILD_LINK, fee, leve);
    }

    String saveRangeFee(long link, String fee, String leve) throws Exception {
        // Every call posts the same 0–100 band under the TIER agreement fee. The level parameter
        // is left out when leve is null.
        MockHttpServletRequestBuilder request = post(url("/productRelation/saveRangeFee")).param("fee", fee).param("productRelationId", "" + link)
                .param("agreementFeeId", "" + TIER).param("taxScopeStart", "0").param("taxScopeEnd", "100").param("productId", "" + PRODUCT);
        // Leaving leve out checks that the level sent does not change the check.
        return answer(leve == null ? request : request.param("leve", leve));
    }

    BigDecimal tierFee() {
        // queryForObject fails if CHILD_LINK has more than one tier row, so this read also checks
        // that a repeated save replaced the row.
        return jdbc.queryForObject("SELECT fee FROM product_relation_feerate WHERE product_relation_id = ?", BigDecimal.class, CHILD_LINK);
    }

    @Test
    public void feeIsStoredAtScale2AndRefusedAboveOrWithoutTheParentsFee() throws Exception {
        // A fee of 3.456 is accepted and stored rounded to scale 2, as 3.46.
        assertEquals(true, saveFee(CHILD_LINK, "3.456", PRODUCT).contains("\"success\":true"));
        assertEquals(new BigDecimal("3.46"), jdbc.queryForObject("SELECT fee FROM product_relation WHERE id = ?", BigDecimal.class, CHILD_LINK));
        // 5.01 exceeds company 2's fee of 5 and is refused.
        assertEquals(true, saveFee(CHILD_LINK, "5.01", PRODUCT).contains("费率大于上级费率"));
        // OTHER has no fee on the parent side, so any fee is refused.
        assertEquals(true, saveFee(OTHER_LINK, "1", OTHER).contains("上级费率为空"));
        assertEquals(true, saveFee(PARENT_LINK, "1", PRODUCT).contains("无权设置该费率")); // its own link, not a child's
        // The refused call on company 2's own link leaves its fee at 5, which reads back as 5.00.
        assertEquals(new BigDecimal("5.00"), jdbc.queryForObject("SELECT fee FROM product_relation WHERE id = ?", BigDecimal.class, PARENT_LINK));
    }

    @Test
    public void tierBelowTheAgreementRateIsSavedAndListed() throws Exception {
        // 0.2 equals the agreement rate and is refused. 0.15 is below it, is accepted, and reads
        // back at scale 4, as 0.1500.
        assertEquals(true, saveRangeFee("0.2", "2").contains("\"success\":false"));
        assertEquals(true, saveRangeFee("0.15", "2").contains("\"success\":true"));
        assertEquals(new BigDecimal("0.1500"), tierFee());
        // A second save for the same tier overwrites the first: tierFee still finds one row, now
        // 0.1200.
        assertEquals(true, saveRangeFee("0.12", "2").contains("\"success\":true"));
        assertEquals(new BigDecimal("0.1200"), tierFee());
        // The (?s) flag lets "." match across newlines. The listing must show one tier with
        // rangeFee 0.12.
        assertEquals(true, answer(get(url("/productRelation/listViewFeeData?productRelationId=" + CHILD_LINK + "&relationId=" + CHILD)))
                .matches("(?s).*\"total\":1.*\"rangeFee\":0.12.*"));
    }

    @Test
    public void level3TierIsCheckedAgainstTheParentsTierWhateverLevelIsSent() throws Exception {
        // the signed-in company made level 2 under a level-1 company, so its child is level 3
        jdbc.update("INSERT INTO sys_company (id, company_name, company_type, distribution_level) VALUES (9200012, 'PRF一级', 2, '1')");
        // Company 2 is moved under the new level-1 company, and CHILD's level is then set to 3.
        jdbc.update("UPDATE sys_company SET distribution_level = '2', parent_id = 9200012 WHERE id = 2");
        jdbc.update("UPDATE sys_company SET distribution_level = '3' WHERE id = ?", CHILD);
        // Company 2's own tier on the same band, at 0.1, becomes the ceiling for CHILD.
        jdbc.update("INSERT INTO product_relation_feerate (product_relation_id, agreement_fee_id, tax_scope_start, tax_scope_end, fee)"
                + " VALUES (?, ?, 0, 100, 0.1)", PARENT_LINK, TIER);
        // 0.1 equals the parent's tier and is refused, whether the level is left out or sent as
        // "2".
        assertEquals(true, saveRangeFee("0.1", null).contains("费率大于或者等于上级费率"));
        assertEquals(true, saveRangeFee("0.1", "2").contains("费率大于或者等于上级费率"));
        // 0.08 is below the parent's 0.1 and is accepted.
        assertEquals(true, saveRangeFee("0.08", "3").contains("\"success\":true"));
        // As with saveFee, a tier on company 2's own link is refused.
        assertEquals(true, saveRangeFee(PARENT_LINK, "0.05", "2").contains("无权设置该费率")); // its own link, not a child's
    }
}
