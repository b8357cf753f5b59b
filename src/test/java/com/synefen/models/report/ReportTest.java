/*
 * Opens each of the three bill report screens as the user of the matching company and checks its
 * page view, its JSON list and its form view. The cases and users arrays are parallel and are
 * walked by one index.
 */
package com.synefen.models.report;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;

import com.synefen.test.WebTestBase;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/** The channel, distributor and supplier reconciliation reports, each as the user its permissions name. */
public class ReportTest extends WebTestBase {

    @Test
    public void reportScreensOpenAndTheirListsAnswerAPage() throws Exception {
        String[][] cases = {{"channelReport", "channel"}, {"distributorReport", "distributor"}, {"supplierReport", "supplier"}};
        // Must stay in the same order as cases: channel, distributor, supplier.
        MockHttpSession[] users = {channel(), distributor(), supplier()};
        for (int i = 0; i < cases.length; i++) {
            // For the supplier case this gives /WEB-INF/views/admin/report/supplier_bill_report_,
            // to which list.jsp or add.jsp is appended.
            String view = "/WEB-INF/views/admin/report/" + cases[i][1] + "_bill_report_";
            mvc.perform(get(url("/" + cases[i][0])).session(users[i])).andExpect(forwardedUrl(view + "list.jsp"));
            // An empty first page is expected: total 0, page 1, ten per page, no rows.
            mvc.perform(get(url("/" + cases[i][0] + "/list")).session(users[i]))
                    .andExpect(content().string("{\"total\":0,\"pageNo\":1,\"pageSize\":10,\"rows\":[]}"));
            mvc.perform(get(url("/" + cases[i][0] + "/form")).session(users[i])).andExpect(forwardedUrl(view + "add.jsp"));
        }
    }
}
