<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>供应商对账报表</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>新增供应商对账报表</h2>
<p><a href="${adminPath}/supplierReport">返回</a></p>
</body>
</html>
