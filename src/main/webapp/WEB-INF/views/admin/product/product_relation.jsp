<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>分配产品</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>分配产品</h2>
<p><a href="${adminPath}/index">首页</a></p>
<form id="filter">
    <label>公司ID <input name="relationId" value="${fn:escapeXml(relationId)}"></label>
    <label>分销等级 <input name="leve" value="${fn:escapeXml(leve)}"></label>
    <label>关联类型 <input name="type" value="${fn:escapeXml(type)}"></label>
    <label>产品名称 <input name="likeValue"></label>
    <button type="submit">查询</button>
    <button type="button" id="assign">分配产品</button>
</form>
<p id="msg"></p>
<table id="list"></table>
<script>
var f = document.getElementById('filter');
var table = App.table('list', '/productRelation/listViewData', [
    {field: 'name', title: '产品'}, {field: 'productType', title: '产品类型'}, {field: 'fee', title: '费率'},
    {title: '操作', render: function (r) {
        return '<input size="6" id="fee' + r.id + '"> <button type="button" onclick="saveFee(\'' + r.id + '\',\'' + r.productId + '\')">设置费率</button> '
            + '<a href="' + App.url('/productRelation/listViewFee?' + App.query({productRelationId: r.id, relationId: r.relationId, type: r.type, leve: f.leve.value})) + '">分区费率</a> '
            + '<button type="button" onclick="drop(\'' + r.productId + '\',\'' + r.relationId + '\')">删除</button>';
    }}], 'filter');
function saveFee(id, productId) {
    App.send('POST', '/productRelation/saveFee', {id: id, fee: document.getElementById('fee' + id).value, productID: productId})
        .then(function (r) { App.show(r, 'msg'); table.reload(); });
}
function drop(productId, relationId) {
    App.send('DELETE', '/productRelation/delete/' + productId + '/' + relationId).then(function (r) { App.show(r, 'msg'); table.reload(); });
}
document.getElementById('assign').onclick = function () {
    location.href = App.url('/productRelation/list?' + App.query({type: f.type.value, relationIds: f.relationId.value}));
};
</script>
</body>
</html>
