<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>公司产品</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>公司产品</h2>
<p>公司ID ${fn:escapeXml(companyId)}，级别 ${fn:escapeXml(level)}，上级 ${fn:escapeXml(parentId)}</p>
<p><a href="${adminPath}/productRelation/list/openProductList?companyId=${fn:escapeXml(companyId)}&level=${fn:escapeXml(level)}&parentId=${fn:escapeXml(parentId)}">费率设置</a></p>
<table>
    <tr><th>产品</th><th>费率</th></tr>
    <c:forEach items="${list}" var="p"><tr><td>${fn:escapeXml(p.name)}</td><td>${p.fee}</td></tr></c:forEach>
</table>
</body>
</html>
