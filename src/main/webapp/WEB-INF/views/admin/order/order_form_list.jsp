<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>订单</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>订单</h2>
<p><a href="${adminPath}/index">首页</a> <a href="${adminPath}/orderForm/insList">平台订单</a></p>
<form id="filter">
    订单号 <input name="orderNumber">
    产品类型 <select name="productType"><option value="">全部</option><option value="6">保险</option><option value="7">风评</option><option value="8">培训</option></select>
    <button type="submit">查询</button>
</form>
<table id="orders" border="1"></table>
<script>
    App.table('orders', '/orderForm/list', [
        {field: 'orderNumber', title: '订单号'},
        {field: 'productName', title: '产品'},
        {field: 'productType', title: '产品类型'},
        {field: 'fcy', title: '金额'},
        {field: 'orderDate', title: '订单日期'},
        {field: 'channel', title: '渠道'},
        {field: 'distributorFirst', title: '一级分销商'},
        {field: 'distributorSecond', title: '二级分销商'},
        {field: 'distributorThird', title: '三级分销商'},
        {field: 'supply', title: '供应商'},
        {title: '操作', render: function (row) { return '<a href="' + App.url('/orderForm/form?id=' + row.id) + '">查看</a>'; }}
    ], 'filter');
</script>
</body>
</html>
