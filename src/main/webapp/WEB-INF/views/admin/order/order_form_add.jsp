<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>订单详情</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>订单详情</h2>
<p><a href="${adminPath}/orderForm">订单列表</a></p>
<table border="1">
    <tr><th>订单号</th><td><c:out value="${orderForm.orderNumber}"/></td><th>平台订单ID</th><td><c:out value="${orderForm.webOrderFormId}"/></td></tr>
    <tr><th>产品</th><td><c:out value="${orderForm.productName}"/></td><th>产品类型</th><td><c:out value="${orderForm.productType}"/></td></tr>
    <tr><th>购买人</th><td><c:out value="${orderForm.webUserId}"/></td><th>分销商</th><td><c:out value="${orderForm.distributorId}"/></td></tr>
    <tr><th>地区</th><td><c:out value="${orderForm.province} ${orderForm.city} ${orderForm.district}"/></td><th>金额</th><td><c:out value="${orderForm.fcy}"/></td></tr>
    <tr><th>订单日期</th><td><c:out value="${orderForm.orderDate}"/></td><th>来源</th><td><c:out value="${orderForm.sign}"/></td></tr>
    <tr><th>项目名称</th><td><c:out value="${orderForm.projectName}"/></td><th>环节</th><td><c:out value="${orderForm.step}"/></td></tr>
</table>
<c:if test="${not empty orderForm}">
<h3>付款明细</h3>
<table id="payments" border="1"></table>
<h3>关联公司</h3>
<table id="companies" border="1"></table>
<p><button type="button" id="affiliation">关联专家升级后的分销商</button> <span id="msg"></span></p>
<script>
    App.table('payments', '/orderForm/getOrderPaymentListData?orderFormId=${orderForm.id}', [
        {field: 'paySerialNumber', title: '支付流水号'},
        {field: 'payCode', title: '支付编号'},
        {field: 'payDate', title: '支付日期'},
        {field: 'paymentMethod', title: '付款方式'},
        {field: 'remainingNumber', title: '期数'},
        {field: 'currentPayable', title: '本期应付'},
        {field: 'actualPayment', title: '实际支付'},
        {field: 'remarks', title: '备注'}
    ]);
    var companies = App.table('companies', '/orderCompany/listData?orderForm.id=${orderForm.id}', [
        {field: 'type', title: '类型（1供应商 2分销商 4渠道）'},
        {title: '公司', render: function (row) { return row.sysCompany ? row.sysCompany.companyName : ''; }},
        {title: '分销等级', render: function (row) { return row.sysCompany ? row.sysCompany.distributionLevel : ''; }}
    ]);
    document.getElementById('affiliation').onclick = function () {
        App.send('POST', '/orderCompany/affiliation/${fn:escapeXml(orderForm.webUserId)}/${orderForm.id}').then(function (r) {
            App.show(r, 'msg');
            companies.reload();
        });
    };
</script>
</c:if>
</body>
</html>
