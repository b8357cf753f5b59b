<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>供应商对账报表</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>供应商对账报表</h2>
<p><a href="${adminPath}/supplierReport/form">新增</a></p>
<table id="list"></table>
<script>
App.table('list', '/supplierReport/list', [{field: 'name', title: '产品名称'}, {field: 'productType', title: '产品类型'}]);
</script>
</body>
</html>
