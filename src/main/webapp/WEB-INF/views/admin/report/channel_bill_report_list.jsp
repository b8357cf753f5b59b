<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>渠道对账报表</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>渠道对账报表</h2>
<p><a href="${adminPath}/channelReport/form">新增</a></p>
<table id="list"></table>
<script>
App.table('list', '/channelReport/list', [{field: 'name', title: '产品名称'}, {field: 'productType', title: '产品类型'}]);
</script>
</body>
</html>
