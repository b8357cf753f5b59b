/*
 * Drives the statement endpoints as the administrator against bills written straight into the
 * database. Before each test, one agreement, one order and four supplier bills are inserted, two
 * inside March and two just outside it. Each test then checks that only the March pair is
 * totalled, settled, toggled or released. Requests go through send, which parses the JSON reply,
 * and results are read back with row.
 */
package com.synefen.models.statements;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.synefen.test.WebTestBase;

import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/** Statements over the bills of a month range (product type 6, agreement type ST, March 2031). */
public class StatementsTest extends WebTestBase {

    /**
     * SAVE adds company 1, the supplier, while the batch test sends the period alone so that every
     * company is covered.
     */
    private static final String PERIOD = "\"productType\":\"6\",\"type\":\"ST\",\"startDate\":\"2031-03\",\"endDate\":\"2031-03\"";
    private static final String SAVE = "{\"companyId\":1," + PERIOD + "}";

    private MockHttpSession admin;
    /**
     * Set before each test; every bill and the cleanup refer to these ids.
     */
    private long agreement, order;

    /**
     * Each bill carries fcy 100, fixed cost 10, variable cost 2 and cost 5, so the expected totals
     * are multiples of these.
     */
    private void bill(long company, String orderDate) {
        jdbc.update("INSERT INTO bill (company_id, order_id, agreement_id, order_date, fcy, fixed_cost, variable_cost, cost)"
                + " VALUES (?, ?, ?, ?, 100, 10, 2, 5)", company, order, agreement, orderDate);
    }

    /**
     * Every request sent here carries the admin session, and the body is parsed whatever the
     * status code.
     */
    private JsonNode send(MockHttpServletRequestBuilder request) throws Exception {
        return new ObjectMapper().readTree(mvc.perform(request.session(admin)).andReturn().getResponse().getContentAsString());
    }

    private JsonNode postJson(String path, String json) throws Exception {
        return send(post(url(path)).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Counts come back as text, so assertions compare with strings such as "2".
     */
    private String row(String sql, Object... args) {
        return jdbc.queryForObject(sql, String.class, args);
    }

    /** two bills of March, one just before and one just after it */
    @Before
    public void bills() throws Exception {
        admin = admin();
        agreement = insert("INSERT INTO agreement (company_id, type) VALUES (1, 'ST')");
        order = insert("INSERT INTO order_form (product_type) VALUES ('6')");
        // The second date is the last second of March and the third the last second of February.
        // The range must therefore take in the whole end day and leave out both neighbours.
        for (String date : new String[]{"2031-03-01", "2031-03-31 23:59:59", "2031-02-28 23:59:59", "2031-04-01"}) {
            bill(SUPPLIER_ID, date);
        }
    }

    @Test
    public void screensSaveAndList() throws Exception {
        for (String[] screen : new String[][]{{"", "statements/statements_form_list"}, {"/add", "statements/statements_form_add"},
                {"/addBatch", "statements/statements_form_add_batch"}}) {
            mvc.perform(get(url("/statementsForm" + screen[0])).session(admin))
                    .andExpect(forwardedUrl("/WEB-INF/views/admin/" + screen[1] + ".jsp"));
        }
        // The query value reaches the bill list view as the string model attribute "7".
        mvc.perform(get(url("/statementsForm/subListView?settleId=7")).session(admin))
                .andExpect(forwardedUrl("/WEB-INF/views/admin/bill/bill_form_list.jsp")).andExpect(model().attribute("settleId", "7"));

        assertEquals(true, postJson("/statementsForm/save", SAVE).get("success").asBoolean());
        String id = row("SELECT id FROM statements WHERE type = 'ST'");
        // Only the two March bills take the new statement's id, in date order.
        assertEquals("2031-03-01,2031-03-31", row("SELECT GROUP_CONCAT(DATE(order_date) ORDER BY order_date) FROM bill WHERE settle_id = ?", id));
        assertEquals("2", row("SELECT COUNT(*) FROM bill WHERE agreement_id = ? AND settle_id IS NULL", agreement));

        JsonNode first = send(get(url("/statementsForm/list?type=ST"))).get("rows").get(0);
        // The expected row has the seeded company name, the administrator's display name, a fee
        // cycle built as start~end, and status 0 for a fresh statement.
        assertEquals("示例保险公司|平台管理员|2031-03~2031-03|0", first.get("companyName").asText() + "|"
                + first.get("createByName").asText() + "|" + first.get("feeCycle").asText() + "|" + first.get("status").asText());
    }

    @Test
    public void calcTotalsTheMonthsBillsAndGivesARowWithoutBills() throws Exception {
        JsonNode totals = postJson("/statementsForm/calc", SAVE).get("data");
        // Two March bills give fcy 2 × 100 = 200, fixed 2 × 10 = 20, variable 2 × 2 = 4, total
        // cost 20 + 4 = 24 and expense 2 × 5 = 10, with none checked and both unchecked.
        assertEquals("2|200.0|20.0|4.0|24.0|10.0|0|2", totals.get("sumCount") + "|" + totals.get("totalFcy") + "|"
                + totals.get("totalFixedCost") + "|" + totals.get("totalVariableCost") + "|" + totals.get("totalCost") + "|"
                + totals.get("totalExpense") + "|" + totals.get("checkCount") + "|" + totals.get("uncheckCount"));
        // Only the type value contains "ST", so this asks for type ST-none, which no agreement
        // has. A data row still comes back, with zero count and 0.0 sums.
        JsonNode none = postJson("/statementsForm/calc", SAVE.replace("ST", "ST-none")).get("data");
        assertEquals("0|0.0|0.0", none.get("sumCount") + "|" + none.get("totalFcy") + "|" + none.get("totalCost"));
    }

    /** not in the test's transaction, so that the refused save really rolls back; the rows are removed after */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public void secondSaveOverSettledBillsIsRefusedAndWritesNothing() throws Exception {
        // Without the class transaction, the set-up rows are committed too, so the finally block
        // removes every row this test made.
        try {
            assertEquals(true, postJson("/statementsForm/save", SAVE).get("success").asBoolean());
            String id = row("SELECT id FROM statements WHERE type = 'ST'");
            // The March bills already carry a settle id, so the second save is refused.
            assertEquals(false, postJson("/statementsForm/save", SAVE).get("success").asBoolean());
            assertEquals("1", row("SELECT COUNT(*) FROM statements WHERE type = 'ST'"));
            // Still one statement and both bills still point at it, so the refused save left no
            // partial writes.
            assertEquals("2", row("SELECT COUNT(*) FROM bill WHERE settle_id = ?", id));
        } finally {
            jdbc.update("DELETE FROM statements WHERE type = 'ST'");
            jdbc.update("DELETE FROM bill WHERE agreement_id = ?", agreement);
            jdbc.update("DELETE FROM agreement WHERE id = ?", agreement);
            jdbc.update("DELETE FROM order_form WHERE id = ?", order);
        }
    }

    @Test
    public void modifyStatusTogglesWithTheBillsAndOnlyUnsettledIsDeleted() throws Exception {
        postJson("/statementsForm/save", SAVE);
        String id = row("SELECT id FROM statements WHERE type = 'ST'");
        // Yields status|settle time set (1 or 0)|update_by or -|distinct verification values of
        // the linked bills. A single value in the last field means all the bills agree.
        String state = "SELECT CONCAT(s.status, '|', s.settle_time IS NOT NULL, '|', COALESCE(s.update_by, '-'), '|',"
                + " GROUP_CONCAT(DISTINCT b.verification)) FROM statements s JOIN bill b ON b.settle_id = s.id WHERE s.id = ?";

        // Passing 0 moves the statement to status 1, stamps the settle time and updater, and marks
        // each bill verified, after which delete is refused.
        assertEquals(true, send(put(url("/statementsForm/modifyStatus/" + id + "/0"))).get("success").asBoolean());
        assertEquals("1|1|1|1", row(state, id));
        assertEquals(false, send(delete(url("/statementsForm/delete/" + id))).get("success").asBoolean());
        assertEquals("1", row("SELECT COUNT(*) FROM statements WHERE id = ?", id));

        // Passing 1 reverses this: status 0, settle time and updater cleared, bills back to 0.
        send(put(url("/statementsForm/modifyStatus/" + id + "/1")));
        assertEquals("0|0|-|0", row(state, id));
        assertEquals(true, send(delete(url("/statementsForm/delete/" + id))).get("success").asBoolean());
        // After the delete, neither the statement nor any bill carrying its id remains.
        assertEquals("0|0", row("SELECT CONCAT((SELECT COUNT(*) FROM statements WHERE id = ?), '|', COUNT(*)) FROM bill WHERE settle_id = ?", id, id));
    }

    @Test
    public void batchCalcTotalsAllCompaniesAndSavesOneStatementEach() throws Exception {
        bill(DISTRIBUTOR_ID, "2031-03-15");
        String period = "{" + PERIOD + "}";
        // 2 supplier bills + 1 distributor bill = 3.
        assertEquals(3, postJson("/statementsForm/calcBatch", period).get("data").get("sumCount").asInt());
        assertEquals(true, postJson("/statementsForm/saveBatch", period).get("success").asBoolean());
        // Only statements whose stored sum_count equals the number of bills linked to them are
        // counted, so the result also proves each link.
        assertEquals("1:2,2:1", row("SELECT GROUP_CONCAT(s.company_id, ':', s.sum_count ORDER BY s.company_id) FROM statements s"
                + " WHERE s.type = 'ST' AND (SELECT COUNT(*) FROM bill b WHERE b.settle_id = s.id) = s.sum_count"));
    }
}
