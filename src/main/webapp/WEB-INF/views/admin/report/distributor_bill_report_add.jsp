<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>分销商对账报表</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>新增分销商对账报表</h2>
<p><a href="${adminPath}/distributorReport">返回</a></p>
</body>
</html>
