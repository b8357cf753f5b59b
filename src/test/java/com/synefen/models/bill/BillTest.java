/*
 * Drives the bill screens through MockMvc as the admin. A bill row seeded by JDBC must appear in
 * the filtered list, load into the edit form and, once saved, carry status 1 and the posted
 * remarks. A distributor session is then refused both the form and the save, and a save without an
 * id must fail. Results are checked in the JSON replies, the view model and the table itself.
 */
package com.synefen.models.bill;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.synefen.models.bill.dto.BillDto;
import com.synefen.test.WebTestBase;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

/** Bills put in the table are listed, shown and saved (validated, status 1). */
public class BillTest extends WebTestBase {

    /**
     * Sends a GET when json is null and otherwise a POST with a JSON body, both in the given
     * session, and parses the reply text into a tree so fields like success, total and rows can be
     * read.
     */
    private JsonNode body(String path, MockHttpSession session, String json) throws Exception {
        return new ObjectMapper().readTree(mvc.perform(json == null ? get(url(path)).session(session)
                : post(url(path)).session(session).contentType(MediaType.APPLICATION_JSON).content(json))
                .andReturn().getResponse().getContentAsString());
    }

    @Test
    public void billIsListedShownAndSaved() throws Exception {
        MockHttpSession admin = admin();
        // Status starts as '0' so the later check can show that the save set it to 1; the
        // generated id is then read back by the unique order number.
        jdbc.update("INSERT INTO bill (company_id, order_number, fcy, status) VALUES (?, 'BT-B1', 100, '0')", SUPPLIER_ID);
        long id = jdbc.queryForObject("SELECT id FROM bill WHERE order_number = 'BT-B1'", Long.class);

        mvc.perform(get(url("/billForm")).session(admin)).andExpect(forwardedUrl("/WEB-INF/views/admin/bill/bill_form_list.jsp"));
        JsonNode page = body("/billForm/list?orderNumber=BT-B1", admin, null);
        assertEquals(1, page.get("total").asInt());
        // The row's companyName comes from SUPPLIER_ID, the company the bill was inserted with.
        assertEquals("示例保险公司", page.get("rows").get(0).get("companyName").asText());

        BillDto shown = (BillDto) mvc.perform(get(url("/billForm/form")).session(admin).param("id", "" + id).param("modify", "1"))
                .andExpect(forwardedUrl("/WEB-INF/views/admin/bill/bill_form_add.jsp"))
                .andReturn().getModelAndView().getModel().get("billForm");
        assertEquals("BT-B1", shown.getOrderNumber());

        // Only the id and remarks are posted; reading both columns through one CONCAT proves in a
        // single query that the status became 1 and the remarks were stored.
        JsonNode saved = body("/billForm/save", admin, "{\"id\":\"" + id + "\",\"variableRemarks\":\"代垫BT\"}");
        assertEquals(true, saved.get("success").asBoolean());
        assertEquals("1|代垫BT", jdbc.queryForObject("SELECT CONCAT(status, '|', variable_remarks) FROM bill WHERE id = ?", String.class, id));

        // a user without the bill permissions can neither open nor save it
        MockHttpSession other = distributor();
        mvc.perform(get(url("/billForm/form")).session(other).param("id", "" + id)).andExpect(forwardedUrl("/WEB-INF/views/error/403.jsp"));
        mvc.perform(post(url("/billForm/save")).session(other).contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":\"" + id + "\",\"variableRemarks\":\"他人\"}")).andExpect(forwardedUrl("/WEB-INF/views/error/403.jsp"));
        // The remarks still hold the admin's value, so the refused save wrote nothing.
        assertEquals("代垫BT", jdbc.queryForObject("SELECT variable_remarks FROM bill WHERE id = ?", String.class, id));
    }

    @Test
    public void saveWithoutIdFailsValidation() throws Exception {
        // With no id in the body the save answers success false.
        assertEquals(false, body("/billForm/save", admin(), "{\"variableRemarks\":\"x\"}").get("success").asBoolean());
    }
}
