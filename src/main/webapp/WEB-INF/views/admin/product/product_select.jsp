<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>选择产品</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>选择产品</h2>
<p><a href="${adminPath}/productRelation/listView?relationId=${fn:escapeXml(relationIds)}&type=${fn:escapeXml(type)}">返回</a></p>
<form id="filter">
    <input type="hidden" name="relationIds" value="${fn:escapeXml(relationIds)}">
    <input type="hidden" name="type" value="${fn:escapeXml(type)}">
    <label>产品名称 <input name="likeValue"></label>
    <button type="submit">查询</button>
    <button type="button" id="assign">分配所选产品</button>
</form>
<p id="msg"></p>
<table id="list"></table>
<script>
var f = document.getElementById('filter');
var table = App.table('list', '/productRelation/listData', [
    {title: '选择', render: function (r) { return '<input type="checkbox" name="productId" value="' + r.id + '">'; }},
    {field: 'name', title: '产品'}, {field: 'productType', title: '产品类型'}], 'filter');
document.getElementById('assign').onclick = function () {
    var ids = Array.prototype.map.call(document.querySelectorAll('#list input:checked'), function (c) { return c.value; });
    App.send('POST', '/productRelation/edit', {productIds: ids.join(','), relationIds: f.relationIds.value, type: f.type.value})
        .then(function (r) { App.show(r, 'msg'); table.reload(); });
};
</script>
</body>
</html>
