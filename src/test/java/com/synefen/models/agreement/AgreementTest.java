/*
 * Exercises the agreement and fee-tier endpoints end to end. Each test creates a fresh company in
 * setUp and posts agreements as JSON under the admin session. It then checks both the JSON answers
 * and the rows left in agreement, agreement_fee and agreement_file through jdbc. The helpers tier,
 * agreement and add build the request bodies, so a test only names products, ranges and
 * calculation methods. The last test calls the services directly to check fee lookups against the
 * stored tiers.
 */
package com.synefen.models.agreement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.synefen.models.agreement.dto.AgreementFeeDto;
import com.synefen.models.agreement.service.AgreementFeeService;
import com.synefen.models.agreement.service.AgreementService;
import com.synefen.test.WebTestBase;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Agreements with fee tiers and files, on MariaDB. */
public class AgreementTest extends WebTestBase {

    /**
     * Each form screen's JSP is this prefix plus list, add, append, view, terminate or renew and
     * .jsp.
     */
    private static final String VIEW_PREFIX = "/WEB-INF/views/admin/agreement/agreement_form_";

    /**
     * Used only by serviceCallsAnswerFromTheTables, which bypasses HTTP.
     */
    @Autowired
    private AgreementService agreementService;
    @Autowired
    private AgreementFeeService agreementFeeService;

    private MockHttpSession admin;
    private String name;
    private long companyId;

    @Before
    public void setUp() throws Exception {
        admin = admin();
        // nanoTime makes the company name unique, so the list filter by companyName finds only
        // this test's company.
        name = "协议机构" + System.nanoTime();
        // The generated id goes into every agreement body built by agreement().
        companyId = insert("INSERT INTO sys_company (company_name, subsidiary_name, company_type, distribution_level) VALUES (?, '本部', 2, '1')", name);
    }

    private JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        // The body is decoded as UTF-8 explicitly, because MockHttpServletResponse otherwise
        // defaults to ISO-8859-1 and the Chinese messages compared later would not match.
        return new ObjectMapper().readTree(mvc.perform(request.session(admin)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    private JsonNode postJson(String path, String json) throws Exception {
        return call(post(url(path)).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /** a tier of product 1_{product}: calcMethod 1 with rate 0.1, or 2 with fixed amount 5 */
    private static String tier(String product, int start, int end, String calcMethod) {
        // Both feeRate and fixedAmount are always sent; which one survives storage depends on
        // calcMethod, as the listData test shows. For example, tier("9001", 0, 100, "1") covers 0
        // to 100 with calcMethod 1.
        return String.format("{\"idAndType\":\"1_%s\",\"taxRate\":6,\"taxScopeStart\":%d,\"taxScopeEnd\":%d,"
                + "\"fixedCost\":1,\"calcMethod\":\"%s\",\"feeRate\":0.1,\"fixedAmount\":5}", product, start, end, calcMethod);
    }

    private String agreement(String extra, String... tiers) {
        // extra is spliced right after the opening brace, so it must end with a comma, as the id
        // and remarks pairs in the save test do.
        return "{" + extra + "\"companyId\":" + companyId + ",\"status\":\"1\",\"type\":\"1\",\"startDate\":\"2026-01-01\","
                + "\"endDate\":\"2099-12-31\",\"agreementFeeDto\":[" + String.join(",", tiers) + "]}";
    }

    /** adds an agreement of the test company through agreementFee/add and answers its id */
    private long add(String... tiers) throws Exception {
        JsonNode r = postJson("/agreementFee/add", agreement("", tiers));
        assertTrue(r.toString(), r.get("success").asBoolean());
        // The company's newest agreement is taken as the one just added. This holds because the
        // company is new in each test.
        return jdbc.queryForObject("SELECT MAX(id) FROM agreement WHERE company_id = ?", Long.class, companyId);
    }

    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    @Test
    public void addedAgreementIsListedWithItsCompanyAndOpensInEveryScreen() throws Exception {
        // The second tier starts at 101 and ends at 0. serviceCallsAnswerFromTheTables shows such
        // a tier matching an amount of 500, so 0 acts as an open upper end.
        long id = add(tier("9001", 0, 100, "1"), tier("9001", 101, 0, "2"));
        assertEquals(2, count("SELECT COUNT(*) FROM agreement_fee WHERE agreement_id = ?", id));

        // The subsidiary name comes from the sys_company row inserted in setUp.
        JsonNode row = call(get(url("/agreementForm/list")).param("companyName", name)).get("rows").get(0);
        assertEquals(String.valueOf(id), row.get("id").asText());
        assertEquals(name, row.get("companyName").asText());
        assertEquals("本部", row.get("subsidiaryName").asText());

        mvc.perform(get(url("/agreementForm")).session(admin)).andExpect(forwardedUrl(VIEW_PREFIX + "list.jsp"));
        mvc.perform(get(url("/agreementForm/form")).session(admin)).andExpect(forwardedUrl(VIEW_PREFIX + "add.jsp"));
        // id=0 picks the append view, while a real id reopens the add view with agreementDto in
        // the model.
        mvc.perform(get(url("/agreementForm/form?id=0")).session(admin)).andExpect(forwardedUrl(VIEW_PREFIX + "append.jsp"));
        mvc.perform(get(url("/agreementForm/form?id=" + id)).session(admin))
                .andExpect(forwardedUrl(VIEW_PREFIX + "add.jsp")).andExpect(model().attributeExists("agreementDto"));
        mvc.perform(get(url("/agreementForm/form?modify=view&id=" + id)).session(admin)).andExpect(forwardedUrl(VIEW_PREFIX + "view.jsp"));
        mvc.perform(get(url("/agreementForm/form/terminate?id=" + id)).session(admin))
                .andExpect(forwardedUrl(VIEW_PREFIX + "terminate.jsp")).andExpect(model().attributeExists("agreementDto"));
        mvc.perform(get(url("/agreementForm/form/renew?id=" + id)).session(admin)).andExpect(forwardedUrl(VIEW_PREFIX + "renew.jsp"));
    }

    @Test
    public void addRefusesOverlapsMissingTierFieldsAndASecondActiveAgreement() throws Exception {
        // 0–100 and 100–200 share the boundary 100 and are refused as overlapping, whereas 0–100
        // and 101–200 in the save test pass.
        JsonNode r = postJson("/agreementFee/add", agreement("", tier("9002", 0, 100, "1"), tier("9002", 100, 200, "1")));
        assertEquals("范围重叠", r.get("msg").asText());
        r = postJson("/agreementFee/add", agreement("", tier("9002", 0, 100, "1").replace("\"fixedCost\":1,", "")));
        assertEquals("固定成本不能为空", r.get("msg").asText());
        // Neither refused request may leave an agreement behind.
        assertEquals(0, count("SELECT COUNT(*) FROM agreement WHERE company_id = ?", companyId));

        add(tier("9002", 0, 100, "1"));
        // With one agreement already stored for the company, a second add is refused and none of
        // its tiers for product 9003 are written.
        r = postJson("/agreementFee/add", agreement("", tier("9003", 0, 100, "1")));
        assertFalse(r.get("success").asBoolean());
        assertEquals(1, count("SELECT COUNT(*) FROM agreement WHERE company_id = ?", companyId));
        assertEquals(0, count("SELECT COUNT(*) FROM agreement_fee WHERE product_id = '9003'"));
    }

    @Test
    public void saveUpdatesTheAgreementAndReplacesItsTiers() throws Exception {
        long id = add(tier("9004", 0, 100, "1"), tier("9004", 101, 200, "1"));
        // Saving with the id replaces both old tiers with the single new one and changes remarks.
        JsonNode r = postJson("/agreementFee/save", agreement("\"id\":" + id + ",\"remarks\":\"改过\",", tier("9005", 0, 50, "2")));
        assertTrue(r.toString(), r.get("success").asBoolean());
        assertEquals("改过", jdbc.queryForObject("SELECT remarks FROM agreement WHERE id = ?", String.class, id));
        assertEquals(1, count("SELECT COUNT(*) FROM agreement_fee WHERE agreement_id = ?", id));
        // A calcMethod 2 tier stores its fixedAmount of 5 in fee_rate. compareTo is used because
        // BigDecimal.equals also compares scale, so 5.00 would not equal 5.
        assertEquals(0, jdbc.queryForObject("SELECT fee_rate FROM agreement_fee WHERE agreement_id = ? AND product_id = '9005'",
                BigDecimal.class, id).compareTo(new BigDecimal(5)));
    }

    @Test
    public void tiersAreListedZeroedByCalcMethodAndDeleted() throws Exception {
        // A product_ins row with the tier's product id lets listData answer the product name.
        jdbc.update("INSERT INTO product_ins (id, name, status) VALUES (9006, '协议测试险', 1)");
        long id = add(tier("9006", 0, 100, "1"), tier("9006", 101, 200, "2"));
        JsonNode rows = call(get(url("/agreementFee/listData")).param("agreementId", String.valueOf(id))).get("rows");
        assertEquals("协议测试险", rows.get(0).get("productName").asText());
        assertEquals("1_9006", rows.get(0).get("idAndType").asText());
        // Assumes the tiers come back in insert order: the calcMethod 1 row shows a zero
        // fixedAmount and the calcMethod 2 row a zero feeRate. signum ignores scale.
        assertEquals(0, rows.get(0).get("fixedAmount").decimalValue().signum());
        assertEquals(0, rows.get(1).get("feeRate").decimalValue().signum());
        assertEquals(5, rows.get(1).get("fixedAmount").intValue());

        // selectOne reads its query from a JSON body even on GET.
        JsonNode one = call(get(url("/agreementFee/selectOne")).contentType(MediaType.APPLICATION_JSON).content("{\"agreementId\":" + id + "}"));
        assertEquals(String.valueOf(companyId), one.get("companyId").asText());

        // Deleting the first tier by id leaves one.
        assertTrue(call(delete(url("/agreementFee/delete")).param("ids", rows.get(0).get("id").asText())).get("success").asBoolean());
        assertEquals(1, count("SELECT COUNT(*) FROM agreement_fee WHERE agreement_id = ?", id));
    }

    @Test
    public void terminatedAgreementIsRenewedOnlyToADateNotBeforeToday() throws Exception {
        long id = add(tier("9007", 0, 100, "1"));
        assertTrue(postJson("/agreementForm/terminate", "{\"id\":" + id + ",\"stopAgreeReason\":\"到期不续\"}").get("success").asBoolean());
        assertEquals("2", jdbc.queryForObject("SELECT status FROM agreement WHERE id = ?", String.class, id));

        // A renewal ending in the past is refused, and the agreement keeps status 2.
        assertFalse(postJson("/agreementForm/renew", "{\"id\":" + id + ",\"endDate\":\"2020-01-01\"}").get("success").asBoolean());
        assertEquals("2", jdbc.queryForObject("SELECT status FROM agreement WHERE id = ?", String.class, id));

        // A later end date brings the agreement back to status 1, stores the new end date and
        // picture, and keeps the stop reason. CONCAT_WS reads all four columns in one query.
        assertTrue(postJson("/agreementForm/renew", "{\"id\":" + id + ",\"endDate\":\"2100-06-30\",\"picture\":\"77\"}").get("success").asBoolean());
        assertEquals("1|2100-06-30|77|到期不续", jdbc.queryForObject(
                "SELECT CONCAT_WS('|', status, end_date, picture, stop_agree_reason) FROM agreement WHERE id = ?", String.class, id));
    }

    @Test
    public void uploadedFileIsDownloadedByTheAnsweredId() throws Exception {
        // nanoTime makes the content unique, so the byte comparisons cannot match a file from an
        // earlier run.
        byte[] bytes = ("协议正文 " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        // The upload answers the new agreement_file id in data, and both download routes take that
        // id.
        String key = call(multipart(url("/agreementForm/uploadAll")).file(new MockMultipartFile("files", "协议.pdf", "application/pdf", bytes)))
                .get("data").asText();
        assertEquals("协议.pdf", jdbc.queryForObject("SELECT file_name FROM agreement_file WHERE id = ?", String.class, Long.valueOf(key)));
        assertArrayEquals(bytes, mvc.perform(get(url("/agreementForm/download/" + key)).session(admin)).andReturn().getResponse().getContentAsByteArray());
        // This route is called without the admin session and without the url() prefix.
        assertArrayEquals(bytes, mvc.perform(get("/wps/download/" + key)).andReturn().getResponse().getContentAsByteArray());
        // The next id is assumed to have no file, which gives the fixed error text.
        assertEquals("error:can't get the file name! 不能获取文件名", mvc.perform(get("/wps/download/" + (Long.valueOf(key) + 1)))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    @Test
    public void uploadThatCannotBeWrittenFailsAndRecordsNoFile() throws Exception {
        // Overriding transferTo(Path) makes storing the upload fail, so the test sees how a write
        // error is answered.
        MockMultipartFile file = new MockMultipartFile("files", "未写入.pdf", "application/pdf", new byte[] {1}) {
            @Override
            public void transferTo(Path dest) throws IOException {
                throw new IOException("disk full");
            }
        };
        assertFalse(call(multipart(url("/agreementForm/uploadAll")).file(file)).get("success").asBoolean());
        // No agreement_file row may remain for a file that was never written.
        assertEquals(0, count("SELECT COUNT(*) FROM agreement_file WHERE file_name = '未写入.pdf'"));
    }

    @Test
    public void serviceCallsAnswerFromTheTables() throws Exception {
        long id = add(tier("9008", 0, 100, "1"), tier("9008", 101, 0, "2"));
        // Amount 50 falls in the 0–100 calcMethod 1 tier and answers its rate of 0.1. productId is
        // given as a Long here and as a String below, and both are accepted.
        assertEquals(0, agreementService.getFeeOtherRate(ImmutableMap.of("companyId", companyId, "productId", 9008L, "amount", 50))
                .compareTo(new BigDecimal("0.1")));
        // Looked up by agreement id instead of company, amount 500 lands in the open-ended
        // calcMethod 2 tier and answers 5.
        assertEquals(0, agreementService.getFeeOtherRate(ImmutableMap.of("agreementId", id, "productId", "9008", "amount", 500))
                .compareTo(new BigDecimal(5)));
        // String parameters are accepted here too, and this agreement comes first in the answer.
        assertEquals(Long.valueOf(id), agreementService.findListByProduct(ImmutableMap.of("productId", "9008", "companyId", String.valueOf(companyId))).get(0).getId());

        AgreementFeeDto query = new AgreementFeeDto();
        query.setAgreementId(id);
        // agreeFeeDetail answers both tiers in the idAndType form, here 1_9008.
        List<AgreementFeeDto> tiers = agreementFeeService.agreeFeeDetail(query);
        assertEquals(2, tiers.size());
        assertEquals("1_9008", tiers.get(0).getIdAndType());
    }
}
