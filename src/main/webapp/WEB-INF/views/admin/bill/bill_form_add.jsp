<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>账单</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>账单 ${fn:escapeXml(billForm.orderNumber)}</h2>
<p><a href="${adminPath}/billForm">账单列表</a></p>
<table>
    <tr><th>合作机构</th><td>${fn:escapeXml(billForm.companyName)} ${fn:escapeXml(billForm.subsidiaryName)}</td></tr>
    <tr><th>产品</th><td>${fn:escapeXml(billForm.productName)}</td></tr>
    <tr><th>账单类型</th><td>${fn:escapeXml(billForm.type)}</td></tr>
    <tr><th>订单日期</th><td><fmt:formatDate value="${billForm.orderDate}" pattern="yyyy-MM-dd"/></td></tr>
    <tr><th>付款日期</th><td><fmt:formatDate value="${billForm.payDate}" pattern="yyyy-MM-dd"/></td></tr>
    <tr><th>订单金额</th><td>${billForm.fcy}</td></tr>
    <tr><th>运费</th><td>${billForm.cost}</td></tr>
    <tr><th>固定费用</th><td>${billForm.fixedCost}</td></tr>
    <tr><th>核销状态</th><td>${fn:escapeXml(billForm.verification)}</td></tr>
    <tr><th>结算单</th><td>${billForm.settleId}</td></tr>
</table>
<form id="billForm">
    <input type="hidden" name="id" value="${billForm.id}">
    <label>代垫费 <input name="variableCost" type="number" step="0.01" value="${billForm.variableCost}"></label>
    <label>代垫费备注 <input name="variableRemarks" value="${fn:escapeXml(billForm.variableRemarks)}"></label>
    <label>备注 <input name="remarks" value="${fn:escapeXml(billForm.remarks)}"></label>
    <c:if test="${modify == '1'}"><button type="submit">保存</button></c:if>
</form>
<p id="msg"></p>
<script>App.form('billForm', '/billForm/save', 'msg', App.fields);</script>
</body>
</html>
