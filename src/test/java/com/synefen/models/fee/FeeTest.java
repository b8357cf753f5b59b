/*
 * Exercises fee settlements end to end against the database. Settlements are made through
 * FeeSettlementService, a second-level distributor is added by JDBC when a test needs it, and the
 * admin and company screens are called through MockMvc. Helpers either assert the forwarded view
 * and return one model attribute, or read a JSON page of rows and pick out one company's row. The
 * checks cover per-type totals and lists, filters by month and parent, screens chosen by company
 * type, company users seeing only their own rows, child sums on a settlement, and the service's
 * sum and month queries.
 */
package com.synefen.models.fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synefen.core.entity.SysCompany;
import com.synefen.models.fee.entity.FeeSettlement;
import com.synefen.models.fee.service.FeeSettlementService;
import com.synefen.models.fee.service.IFeeSettlementMonthService;
import com.synefen.test.WebTestBase;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/** Fee settlements in MariaDB, through the controllers and services. */
public class FeeTest extends WebTestBase {

    private static final long SUB_ID = 9100001L; // a level-2 distributor under the seeded one

    @Autowired
    private FeeSettlementService feeSettlementService;

    @Autowired
    private IFeeSettlementMonthService feeSettlementMonthService;

    /**
     * Builds a settlement for the company and month from decimal strings, saves it through the
     * service and returns the id the save leaves on the entity. Without an id the save adds a row;
     * the last test passes an existing id to change settledFee instead.
     */
    private Long settle(long companyId, String month, String fee, String settled) {
        FeeSettlement s = new FeeSettlement();
        s.setSysCompany(new SysCompany(companyId));
        s.setSettleMonth(month);
        s.setFee(new BigDecimal(fee));
        s.setSettledFee(new BigDecimal(settled));
        feeSettlementService.saveFeesettOrChild(s);
        return s.getId();
    }

    private void subDistributor() {
        // Inserts SUB_ID as company type 2, level '2', with DISTRIBUTOR_ID as parent; every test
        // that needs this child calls it first.
        jdbc.update("INSERT INTO sys_company (id, company_name, company_type, distribution_level, parent_id, parent_ids)"
                + " VALUES (?, '费用测试二级分销商', 2, '2', ?, '2,')", SUB_ID, DISTRIBUTOR_ID);
    }

    /**
     * Runs a GET in the session, fails unless it forwards to that admin view, and returns the
     * named model attribute; tests that only need the forward check ignore the result.
     */
    private Object model(MockHttpSession s, String path, String view, String attr) throws Exception {
        return mvc.perform(get(url(path)).session(s)).andExpect(forwardedUrl("/WEB-INF/views/admin/" + view + ".jsp"))
                .andReturn().getModelAndView().getModel().get(attr);
    }

    private JSONArray rows(MockHttpSession s, String path) throws Exception {
        // pageSize 1000 keeps every row on the first page, so a missing row means it was filtered
        // out, not paged out.
        String json = mvc.perform(get(url(path)).session(s).param("pageSize", "1000")).andReturn().getResponse().getContentAsString();
        return JSON.parseObject(json).getJSONArray("rows");
    }

    /** the one row of a company */
    private JSONObject row(JSONArray rows, long companyId) {
        // Compares companyId as strings, so it matches whether the JSON holds a number or text;
        // the assert fails the test on a second match, and null comes back when nothing matches.
        JSONObject found = null;
        for (int i = 0; i < rows.size(); i++) {
            if (String.valueOf(companyId).equals(rows.getJSONObject(i).getString("companyId"))) {
                assertEquals(null, found);
                found = rows.getJSONObject(i);
            }
        }
        return found;
    }

    @Test
    public void totalsAreZeroWithoutSettlementsAndSumTheTypesCompanies() throws Exception {
        // Clears every settlement so the zero case does not depend on rows already in the table.
        jdbc.update("DELETE FROM fee_settlement");
        MockHttpSession admin = admin();
        assertEquals("0.00", ((Map<?, ?>) model(admin, "/fee/initSupplierSideList", "fee/supplier_list", "map")).get("totalFee").toString());
        settle(SUPPLIER_ID, "2031-01", "100.50", "40.00");
        settle(DISTRIBUTOR_ID, "2031-01", "7.00", "0");
        Map<?, ?> map = (Map<?, ?>) model(admin, "/fee/initSupplierSideList", "fee/supplier_list", "map");
        // Only the supplier's settlement counts on the supplier side: 100.50 total, 40.00 settled,
        // 100.50 - 40.00 = 60.50 unsettled. The distributor's 7.00 shows only on its own list, and
        // the channel side stays 0.00, always with two decimals.
        assertEquals("100.50 40.00 60.50", map.get("totalFee") + " " + map.get("settledFee") + " " + map.get("unsettledFee"));
        assertEquals("7.00", ((Map<?, ?>) model(admin, "/fee/initDistributorList", "fee/distributor_list", "map")).get("totalFee").toString());
        assertEquals("0.00", ((Map<?, ?>) model(admin, "/fee/initResourceSideList", "fee/resource_side_list", "map")).get("totalFee").toString());
    }

    @Test
    public void companyListsHaveOneRowPerCompanyOfTheTypeUnderParentIdWhenSet() throws Exception {
        subDistributor();
        settle(SUB_ID, "2031-01", "10", "0");
        settle(SUB_ID, "2031-02", "5", "5");
        MockHttpSession admin = admin();
        JSONArray all = rows(admin, "/fee/getDistributorListData");
        // Both months are summed into one row: count 2, fee 10 + 5 = 15.00, settled 0 + 5 = 5.00.
        assertEquals("2 15.00 5.00", row(all, SUB_ID).getString("settleCount") + " " + row(all, SUB_ID).get("totalFee") + " " + row(all, SUB_ID).get("settledFee"));
        assertTrue(row(all, DISTRIBUTOR_ID) != null);
        assertEquals(null, row(all, SUPPLIER_ID));
        // With settleMonth only the 2031-02 settlement is summed, giving 5.00.
        assertEquals("5.00", row(rows(admin, "/fee/getDistributorListData?settleMonth=2031-02"), SUB_ID).get("totalFee").toString());
        // parentID keeps only the children of DISTRIBUTOR_ID, which here is SUB_ID alone.
        JSONArray children = rows(admin, "/fee/getDistributorListData?parentID=" + DISTRIBUTOR_ID);
        assertEquals(1, children.size());
        assertTrue(row(children, SUB_ID) != null);
        assertTrue(row(rows(admin, "/fee/getSupplierListData"), SUPPLIER_ID) != null);
        assertTrue(row(rows(admin, "/fee/getResourceSideListData"), CHANNEL_ID) != null);
    }

    @Test
    public void detailScreenIsChosenByCompanyTypeAndListsTheCompanysSettlements() throws Exception {
        MockHttpSession admin = admin();
        // Each company id forwards to the detail view of its type; the helper fails the test on
        // any other view.
        model(admin, "/fee/getDetatilList/" + SUPPLIER_ID, "fee/supplier_detatil", "company");
        model(admin, "/fee/getDetatilList/" + CHANNEL_ID, "fee/resource_side_detatil", "company");
        SysCompany company = (SysCompany) model(admin, "/fee/getDetatilList/" + DISTRIBUTOR_ID, "fee/distributor_detatil", "company");
        assertEquals("一级分销商", company.getCompanyName());
        subDistributor();
        Long id = settle(SUB_ID, "2031-03", "8", "1");
        settle(DISTRIBUTOR_ID, "2031-03", "9", "1");
        // Filtered by SUB_ID, the list holds only that company's settlement, not the distributor's
        // one of the same month. It shows unsettled 8 - 1 = 7.00, with the id returned as text.
        JSONArray rows = rows(admin, "/fee/getDetatilListData?sysCompany.id=" + SUB_ID);
        assertEquals(1, rows.size());
        assertEquals(id + " 7.00", rows.getJSONObject(0).getString("id") + " " + rows.getJSONObject(0).get("unsettledFee"));
    }

    @Test
    public void feeListScreenIsChosenByTheSignedInCompanysType() throws Exception {
        // Here the view follows the signed-in user's company rather than a path id, and the
        // company attribute is that user's own.
        model(supplier(), "/fee/company/initFeeList", "fee/company/supplier_list", "company");
        model(channel(), "/fee/company/initFeeList", "fee/company/resource_side_list", "company");
        SysCompany company = (SysCompany) model(distributor(), "/fee/company/initFeeList", "fee/company/distributor_list", "company");
        assertEquals(Long.valueOf(DISTRIBUTOR_ID), company.getId());
    }

    @Test
    public void aCompanyUsersListsHoldOnlyItsOwnRows() throws Exception {
        subDistributor();
        // The child's settlement is there so the distributor's list must be seen to leave out rows
        // of its child company.
        settle(SUB_ID, "2031-04", "3", "0");
        // Each pair is a company-side list path and the company id whose rows it must hold, in the
        // same order as the sessions below.
        String[][] cases = {{"/fee/company/getSupplyListData", "" + SUPPLIER_ID}, {"/fee/company/getDistributorListData", "" + DISTRIBUTOR_ID},
                {"/fee/company/getResourceSideListData", "" + CHANNEL_ID}};
        MockHttpSession[] users = {supplier(), distributor(), channel()};
        for (int i = 0; i < 3; i++) {
            Long id = settle(Long.parseLong(cases[i][1]), "2031-04", "1", "0");
            JSONArray rows = rows(users[i], cases[i][0]);
            // Ids are written as quoted strings in the JSON, so the new settlement's id is
            // searched with quotes; every row must then carry the user's own company id.
            assertTrue(rows.toJSONString().contains("\"" + id + "\""));
            for (int r = 0; r < rows.size(); r++) {
                assertEquals(cases[i][1], rows.getJSONObject(r).getString("companyId"));
            }
        }
    }

    @Test
    public void subDistributorListHoldsTheChildCompanies() throws Exception {
        subDistributor();
        settle(SUB_ID, "2031-05", "12.5", "2.5");
        MockHttpSession distributor = distributor();
        model(distributor, "/fee/company/initDistributorListByID", "fee/company/subdistributor_list", "map");
        // The signed-in distributor's child list has the one child, with 12.5 - 2.5 = 10.00
        // unsettled.
        JSONArray rows = rows(distributor, "/fee/company/getDistributorListDataByID");
        assertEquals(1, rows.size());
        assertEquals("10.00", row(rows, SUB_ID).get("unsettledFee").toString());
    }

    @Test
    public void detailShowsTheSettlementAndItsChildSums() throws Exception {
        Long id = settle(DISTRIBUTOR_ID, "2031-06", "30", "0");
        // Two child rows give childCount 2, totalFcy 100 + 200 = 300.00 and totalFee 10 + 20 =
        // 30.00.
        jdbc.update("INSERT INTO fee_settlement_child (fee_settlement_id, fcy, fee) VALUES (?, 100, 10), (?, 200, 20)", id, id);
        MockHttpSession distributor = distributor();
        FeeSettlement fee = (FeeSettlement) model(distributor, "/fee/company/getDetatilList/" + id, "fee/company/distributor_detatil", "fee");
        assertEquals("2031-06", fee.getSettleMonth());
        Map<?, ?> feeMap = (Map<?, ?>) model(distributor, "/fee/company/getDetatilList/" + id, "fee/company/distributor_detatil", "feeMap");
        assertEquals("一级分销商 2 300.00 30.00", feeMap.get("companyName") + " " + feeMap.get("childCount") + " " + feeMap.get("totalFcy") + " " + feeMap.get("totalFee"));
        Long other = settle(SUPPLIER_ID, "2031-06", "40", "0"); // another company's settlement is not shown
        // Asking for another company's settlement still returns a model, but with no fee attribute
        // in it.
        assertEquals(null, mvc.perform(get(url("/fee/company/getDetatilList/" + other)).session(distributor())).andReturn().getModelAndView().getModel().get("fee"));
    }

    @Test
    public void feeServiceCallsAnswerFromTheTables() throws Exception {
        subDistributor();
        // checkData returns true for a settlement with no fields set.
        assertTrue(feeSettlementService.checkData(new FeeSettlement(), new StringBuffer()));
        Long id = settle(SUB_ID, "2031-07", "50", "0");
        settle(SUB_ID, "2031-08", "20", "0");
        FeeSettlement paid = new FeeSettlement();
        paid.setId(id);
        paid.setSettledFee(new BigDecimal("50"));
        // Saving with an existing id changes that row's settledFee instead of adding a row, so the
        // count below stays 2.
        feeSettlementService.saveFeesettOrChild(paid);
        jdbc.update("INSERT INTO fee_settlement_child (fee_settlement_id, fcy, fee) VALUES (?, 400, 40)", id);
        jdbc.update("INSERT INTO fee_settlement_month (company_id, settle_month, fee, settled_fee) VALUES (?, '2031-07', 50, 50)", SUB_ID);
        Map<String, Object> cons = new HashMap<>();
        cons.put("companyId", SUB_ID);
        Map<String, Object> sums = feeSettlementService.findFeeSettlementTongJi(cons);
        // Sums over both SUB_ID settlements: 50 + 20 = 70.00 fee, and 50.00 settled after the
        // update.
        assertEquals("2 70.00 50.00", sums.get("settleCount") + " " + sums.get("totalFee") + " " + sums.get("settledFee"));
        cons.put("settleMonth", "2031-07");
        // With settleMonth added, the child sums cover the 2031-07 settlement's one child: 400 fcy
        // and 40 fee.
        sums = feeSettlementService.findFeeSettlementSubTongJi(cons);
        assertEquals("1 400.00 40.00", sums.get("childCount") + " " + sums.get("totalFcy") + " " + sums.get("totalFee"));
        // Month totals come from fee_settlement_month; the service gets the conditions copied into
        // a new map.
        Map<Object, Object> month = feeSettlementMonthService.selectByCons(new HashMap<>(cons));
        assertEquals("50.00 50.00", month.get("totalFee") + " " + month.get("settledFee"));
        cons.put("companyId", CHANNEL_ID);
        // A company with no month row still gets totalFee 0.00 rather than null.
        assertEquals("0.00", feeSettlementMonthService.selectByCons(new HashMap<>(cons)).get("totalFee").toString());
    }
}
