<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>登录</title><%@ include file="include/head.jsp" %></head>
<body>
<h2>保险产品分销管理后台</h2>
<c:if test="${not empty error}"><p class="msg error">${error}</p></c:if>
<form method="post" action="${adminPath}/login">
    <label>用户名 <input name="username" required></label>
    <label>密码 <input name="password" type="password" required></label>
    <button type="submit">登录</button>
</form>
</body>
</html>
