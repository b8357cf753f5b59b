<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>本公司费用结算</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>本公司费用结算：${company.companyName}</h2>
<form id="filter"><label>结算月份 <input name="settleMonth" placeholder="yyyy-MM"></label> <button type="submit">查询</button></form>
<table id="list"></table>
<script>
App.table('list', '/fee/company/getDistributorListData', [
    {field: 'settleMonth', title: '结算月份'}, {field: 'fee', title: '应结算'}, {field: 'settledFee', title: '已结算'},
    {field: 'unsettledFee', title: '未结算'}, {field: 'status', title: '状态'}, {field: 'remarks', title: '备注'},
    {title: '操作', render: function (r) { return '<a href="' + App.base + '/fee/company/getDetatilList/' + r.id + '">明细</a>'; }}
], 'filter');
</script>
</body>
</html>
