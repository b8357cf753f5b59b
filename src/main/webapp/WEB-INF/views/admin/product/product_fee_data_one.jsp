<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>产品费率</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>产品费率</h2>
<p>公司 ${fn:escapeXml(company.companyName)}（ID ${fn:escapeXml(companyId)}），产品 ${fn:escapeXml(productIds)}</p>
<table>
    <tr><th>产品</th><th>费率</th></tr>
    <c:forEach items="${plst}" var="p"><tr><td>${fn:escapeXml(p.name)}</td><td>${p.fee}</td></tr></c:forEach>
</table>
</body>
</html>
