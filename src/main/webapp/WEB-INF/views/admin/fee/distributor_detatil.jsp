<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>分销商费用明细</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>分销商费用明细：${company.companyName}</h2>
<p><a href="${adminPath}/fee/initDistributorList">返回</a></p>
<form id="filter"><input type="hidden" name="sysCompany.id" value="${company.id}">
    <label>结算月份 <input name="settleMonth" placeholder="yyyy-MM"></label> <button type="submit">查询</button></form>
<table id="list"></table>
<script>
App.table('list', '/fee/getDetatilListData', [
    {field: 'settleMonth', title: '结算月份'}, {field: 'fee', title: '应结算'}, {field: 'settledFee', title: '已结算'},
    {field: 'unsettledFee', title: '未结算'}, {field: 'status', title: '状态'}, {field: 'remarks', title: '备注'}
], 'filter');
</script>
</body>
</html>
