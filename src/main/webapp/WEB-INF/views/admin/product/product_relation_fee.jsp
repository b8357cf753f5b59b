<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>分区费率</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>分区费率</h2>
<p><a href="${adminPath}/productRelation/listView?relationId=${fn:escapeXml(relationId)}&type=${fn:escapeXml(type)}&leve=${fn:escapeXml(leve)}">返回</a></p>
<form id="filter">
    <input type="hidden" name="productRelationId" value="${fn:escapeXml(productRelationId)}">
    <input type="hidden" name="relationId" value="${fn:escapeXml(relationId)}">
</form>
<p id="msg"></p>
<table id="list"></table>
<script>
var leve = '${fn:escapeXml(leve)}', rows = {};
var table = App.table('list', '/productRelation/listViewFeeData', [
    {field: 'name', title: '产品'}, {field: 'taxScopeStart', title: '价税范围起'}, {field: 'taxScopeEnd', title: '价税范围止'},
    {field: 'feeRate', title: '协议费率'}, {field: 'rangeFee', title: '分区费率'},
    {title: '设置', render: function (r) {
        rows[r.agreementFeeId] = r;
        return '<input size="6" id="fee' + r.agreementFeeId + '"> <button type="button" onclick="save(\'' + r.agreementFeeId + '\')">保存</button>';
    }}], 'filter');
function save(id) {
    var r = rows[id];
    App.send('POST', '/productRelation/saveRangeFee', {fee: document.getElementById('fee' + id).value, productRelationId: r.productRelationId,
        agreementFeeId: id, taxScopeStart: r.taxScopeStart, taxScopeEnd: r.taxScopeEnd, leve: leve, productId: r.productId})
        .then(function (res) { App.show(res, 'msg'); table.reload(); });
}
</script>
</body>
</html>
