<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>账单</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>账单<c:if test="${not empty settleId}">（结算单 ${fn:escapeXml(settleId)}）</c:if></h2>
<p><a href="${adminPath}/index">首页</a> <a href="${adminPath}/statementsForm">结算单</a></p>
<form id="filter">
    <input type="hidden" name="settleId" value="${fn:escapeXml(settleId)}">
    <label>合作机构ID <input name="companyId" type="number"></label>
    <label>订单号 <input name="orderNumber"></label>
    <label>账单类型 <input name="type"></label>
    <label>核销状态 <input name="verification"></label>
    <button type="submit">查询</button>
</form>
<table id="bills"></table>
<script>
    App.table('bills', '/billForm/list', [
        {field: 'orderNumber', title: '订单号'},
        {field: 'companyName', title: '合作机构'},
        {field: 'subsidiaryName', title: '子公司'},
        {field: 'productName', title: '产品'},
        {field: 'type', title: '账单类型'},
        {title: '订单日期', render: function (r) { return (r.orderDate || '').substring(0, 10); }},
        {field: 'fcy', title: '订单金额'},
        {field: 'cost', title: '运费'},
        {field: 'fixedCost', title: '固定费用'},
        {field: 'variableCost', title: '代垫费'},
        {field: 'verification', title: '核销状态'},
        {field: 'settleId', title: '结算单'},
        {title: '操作', render: function (r) {
            return '<a href="' + App.url('/billForm/form?id=' + r.id) + '">查看</a> '
                + '<a href="' + App.url('/billForm/form?modify=1&id=' + r.id) + '">修改</a>';
        }}
    ], 'filter');
</script>
</body>
</html>
