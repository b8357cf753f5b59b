<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>资源方费用结算</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>资源方费用结算</h2>
<p>应结算合计 ${map.totalFee}，已结算 ${map.settledFee}，未结算 ${map.unsettledFee}（${map.settleCount} 笔）</p>
<form id="filter"><label>结算月份 <input name="settleMonth" placeholder="yyyy-MM"></label> <button type="submit">查询</button></form>
<table id="list"></table>
<script>
App.table('list', '/fee/getResourceSideListData', [
    {field: 'companyName', title: '公司'}, {field: 'subsidiaryName', title: '子公司'},
    {field: 'settleCount', title: '结算笔数'}, {field: 'totalFee', title: '应结算'},
    {field: 'settledFee', title: '已结算'}, {field: 'unsettledFee', title: '未结算'},
    {title: '操作', render: function (r) { return '<a href="' + App.base + '/fee/getDetatilList/' + r.companyId + '">明细</a>'; }}
], 'filter');
</script>
</body>
</html>
