<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>费率设置</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>费率设置</h2>
<p>公司ID ${fn:escapeXml(companyId)}，级别 ${fn:escapeXml(level)}，上级 ${fn:escapeXml(parentId)}，产品 ${fn:escapeXml(productIds)}</p>
<p><a href="${adminPath}/productRelation/list/openProductSetFeeOne?companyId=${fn:escapeXml(companyId)}&productIds=${fn:escapeXml(productIds)}">产品费率</a></p>
<table>
    <tr><th>产品</th><th>费率</th></tr>
    <c:forEach items="${plst}" var="p"><tr><td>${fn:escapeXml(p.name)}</td><td>${p.fee}</td></tr></c:forEach>
</table>
</body>
</html>
