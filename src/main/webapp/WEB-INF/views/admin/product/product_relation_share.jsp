<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>本公司产品</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>本公司产品</h2>
<p><a href="${adminPath}/index">首页</a></p>
<form id="filter">
    <input type="hidden" name="relationId" value="${relationId}">
    <input type="hidden" name="type" value="${fn:escapeXml(type)}">
    <label>产品名称 <input name="likeValue"></label>
    <button type="submit">查询</button>
</form>
<table id="list"></table>
<script>
App.table('list', '/productRelation/listViewData', [
    {field: 'name', title: '产品'}, {field: 'productType', title: '产品类型'}, {field: 'fee', title: '费率'}], 'filter');
</script>
</body>
</html>
